// Stand-in for kotlinx-serialization-json's error helpers as the tree names them (obfuscated
// com.facebook.appevents.g_2): a builds the error for a non-finite number; k gives the nullable
// form of a serializer. l (the ads SDK's check that ads may be requested, renamed into the same
// class) answers no: no ad loads here.
package com.facebook.appevents

import android.content.Context
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

class g_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(output: String, value: Number): Throwable = SerializationException(
            "Unexpected special floating-point value $value. By default, non-finite floating point values " +
                "are prohibited because they do not conform JSON specification. Current output: $output"
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun k(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable

        @JvmStatic
        fun l(context: Context): Boolean = false

        /** The app's cached "native_all" ad (HomeActivity loads it once): none loads here. */
        @JvmField
        var c: com.google.android.gms.ads.nativead.NativeAd? = null
    }
}
