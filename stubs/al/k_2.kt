// Stand-in for OkHttp's Handshake (obfuscated al.k_2): e lazily gives the peer certificates.
package al

class k_2(@JvmField val e: Provider?) {
    fun interface Provider {
        fun a(): Any?
    }
}
