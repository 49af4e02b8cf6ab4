// Stands in for an obfuscated class under com.facebook.appevents.i_2 that R8 filled with unrelated
// members: loadImage loads a picture (URL, asset or file path) into an image view through the
// served Glide; setCategoryName shows a category's name in the language the screen is shown in
// (English name when it has none); b and f stand in for the Facebook SDK's app-event store
// (analytics, not served): nothing is sent, b records what it was given, f keeps the events
// persisted for a token-and-app pair.
package com.facebook.appevents

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.a1_2
import com.bumptech.glide.Glide
import entity.ItemCategories

class i_2 private constructor() {
    companion object {
        private val stored = ArrayList<Any?>()
        private val persisted = LinkedHashMap<b_2, MutableList<e_2>>()

        @JvmStatic
        fun loadImage(view: ImageView, path: String?) {
            Glide.with(view).load(path).into(view)
        }

        @JvmStatic
        fun setCategoryName(view: TextView, category: ItemCategories?) {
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

        @JvmStatic
        fun b(value: a1_2?): Int {
            stored.add(value)
            return stored.size
        }

        @JvmStatic
        fun f(pair: b_2, events: t_2) {
            synchronized(persisted) { persisted.getOrPut(pair) { ArrayList() }.addAll(events.events) }
        }
    }
}
