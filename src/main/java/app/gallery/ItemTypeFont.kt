package app.gallery

import android.graphics.Typeface

data class ItemTypeFont(var text: String, val font: Typeface?, var status: Boolean) {

    /**
     * Builds an item with empty text, keeping only the font and status.
     */
    constructor(font: Typeface?, status: Boolean) : this("", font, status)
}
