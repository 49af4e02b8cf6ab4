// Stand-ins for Firebase Messaging internals (not served; obfuscated com.google.firebase.messaging.*):
// i_2.c is the shared messaging state (none here); q_2.a is the message encoder.
package com.google.firebase.messaging

import encoding.StreamEncoder

class i_2 private constructor() {
    companion object {
        @JvmField
        var c: Any? = null
    }
}

class q_2 private constructor() {
    companion object {
        @JvmField
        val a: StreamEncoder = StreamEncoder { value, stream -> stream.write(value.toString().toByteArray(Charsets.UTF_8)) }
    }
}
