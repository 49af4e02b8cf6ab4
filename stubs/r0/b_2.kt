// Stand-in for Compose's GlobalSnapshot (obfuscated r0.b_2): snapshot 1, nothing invalid.
package r0

class b_2 : c_2(1, e_2.g)
