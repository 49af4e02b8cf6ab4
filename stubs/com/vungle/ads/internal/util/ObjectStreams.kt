// Stand-ins for Vungle's object-stream provider (ads SDK, not served; obfuscated
// com.vungle.ads.internal.util.l_2 / m_2): m_2.a reads Java objects from the stream given.
package com.vungle.ads.internal.util

import java.io.InputStream
import java.io.ObjectInputStream

fun interface l_2 {
    fun provideObjectInputStream(inputStream: InputStream): ObjectInputStream
}

class m_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(inputStream: InputStream): ObjectInputStream = ObjectInputStream(inputStream)
    }
}
