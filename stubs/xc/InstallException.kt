// Stand-in for Play Core's InstallException under its obfuscated name (xc.a_2): the error code.
package xc

class InstallException(@JvmField val errorCode: Int) : RuntimeException("Install Error($errorCode)")
