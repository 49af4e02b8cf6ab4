package app.content

import android.graphics.drawable.Drawable

/** One how-to page of the tutorial: its picture and its text. */
class ContentModel(@JvmField val icon: Drawable?, @JvmField val title: String)
