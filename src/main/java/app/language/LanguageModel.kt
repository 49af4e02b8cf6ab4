/*
 * Holds one language row's names, code, flag icon and mutable selected status.
 */
package app.language

import android.graphics.drawable.Drawable

data class LanguageModel(
    val nameLanguage: String,
    val nameCountry: String,
    val keyLanguage: String,
    val iconDrawable: Drawable?,
    var status: Boolean
)
