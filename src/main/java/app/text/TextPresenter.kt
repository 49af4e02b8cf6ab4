/*
 * Builds the font choices once, at init. The rows are bound through an adapter whose taps go to
 * ItemActionHandler kind 5.
 */
package app.text

import adapter.TextHost
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import app.base.BasePresenter
import app.base.ItemAdapter
import app.booth.ItemActionHandler
import app.gallery.ItemTypeFont
import app.util.TypefaceCache
import com.ar.privivik.anime.drawsketch.picture.paper.R

/**
 * The text screen's presenter: the font list (the default font, then the fonts in assets/fonts)
 * and the font picked, which the text field takes. A tap on a font goes to ItemActionHandler.
 */
class TextPresenter(activity: AppCompatActivity, host: TextHost) : BasePresenter<TextHost>(activity, host) {
    val font = ObservableField<Typeface>()
    val listFont: MutableList<ItemTypeFont> = ArrayList()
    val adapterHolder = ObservableField<ItemAdapter<*>>()

    override fun onInit() {
        // Only the default font starts selected, and font is set to it, so the text field starts
        // in Typeface.DEFAULT.
        listFont.add(ItemTypeFont(Typeface.DEFAULT, true))
        // Each name is read from assets/fonts. A new font needs both its file there and its name
        // in FONTS, and the list order follows FONTS.
        for (name in FONTS) listFont.add(ItemTypeFont(TypefaceCache.loadTypeface(activity, "fonts/$name"), false))
        font.set(listFont[0].font)
        val adapter = ItemAdapter<ItemTypeFont>(activity, listFont, R.layout.item_write_text)
        adapter.callback = ItemActionHandler(this, 5)
        adapterHolder.set(adapter)
    }

    companion object {
        val FONTS = listOf("Arvo-Regular.ttf", "ComingSoon.ttf", "CarroisGothicSC-Regular.ttf")
    }
}
