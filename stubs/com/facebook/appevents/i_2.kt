// Stands in for two of the app's binding adapters that R8 moved under com.facebook.appevents.i_2:
// h loads a picture (URL, asset or file path) into an image view through the served Glide; i shows
// a category's name in the language the screen is shown in (English name when it has none).
package com.facebook.appevents

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import entity.ItemCategories

class i_2 private constructor() {
    companion object {
        @JvmStatic
        fun h(view: ImageView, path: String?) {
            Glide.with(view).load(path).into(view)
        }

        @JvmStatic
        fun i(view: TextView, category: ItemCategories?) {
            if (category == null) return
            val name = when (view.resources.configuration.locales[0].language) {
                "hi" -> category.nameHi
                "es" -> category.nameEs
                "pt" -> category.namePt
                "fr" -> category.nameFr
                else -> null
            }
            view.text = if (name.isNullOrEmpty()) category.name else name
        }
    }
}
