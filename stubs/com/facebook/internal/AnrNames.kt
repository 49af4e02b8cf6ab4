// Stand-ins for two Facebook SDK internals its ANR code uses (analytics SDK, not served; obfuscated
// com.facebook.internal.*): h0_2 (kind 3) picks the stored report files (.json) of a folder; j0_2.y()
// tells whether data processing is restricted, which no setting of this stand-in SDK asks for.
package com.facebook.internal

import java.io.File
import java.io.FilenameFilter

class h0_2(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.endsWith(".json")
}

class j0_2 private constructor() {
    companion object {
        @JvmStatic
        fun y(): Boolean = false
    }
}
