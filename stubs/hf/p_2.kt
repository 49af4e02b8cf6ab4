// Stand-in for an obfuscated DataStore helper (hf.p_2) built around one p2.h_2.
package hf

class p_2(@JvmField val handle: p2.h_2)
