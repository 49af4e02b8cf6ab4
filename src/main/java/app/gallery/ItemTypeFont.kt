/*
 * Selectable font entry; the two-argument constructor sets text to empty.
 */
package app.gallery

import android.graphics.Typeface

data class ItemTypeFont(@JvmField var text: String, @JvmField val font: Typeface?, @JvmField var selected: Boolean) {

    constructor(font: Typeface?, status: Boolean) : this("", font, status)
}
