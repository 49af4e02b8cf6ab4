// Stand-in for an R8-merged class taking (value, int) (obfuscated androidx.appcompat.widget.m_2).
// With a ClipData it is ContentInfoCompat.Builder: c is the builder for that clip with source b,
// handing on to the served androidx.core one. Taking an int alone (kind 10), it is Compose's platform
// typeface adapter, which holds nothing.
package androidx.appcompat.widget

import android.content.ClipData
import viewcompat.ContentBuilder

class m_2(@JvmField val a: Any?, @JvmField val b: Int) {
    constructor(kind: Int) : this(null, kind)

    @JvmField
    val c: Any? = (a as? ClipData)?.let { ContentBuilder(it, b) }
}
