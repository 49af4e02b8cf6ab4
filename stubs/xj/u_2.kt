// Stand-in for Kotlin's Ref.IntRef under its obfuscated name (xj.u_2): the real class.
package xj

typealias u_2 = kotlin.jvm.internal.Ref.IntRef
