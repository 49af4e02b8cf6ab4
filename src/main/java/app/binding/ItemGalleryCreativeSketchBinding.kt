/*
 * A binding with no views or variables. It only registers itself on the root view, reports nothing
 * pending and rejects every variable, so executeBindings has nothing to apply.
 */
package app.binding

import android.view.View
import com.ar.privivik.anime.drawsketch.picture.paper.R

/**
 * The binding the mapper names for item_gallery_creative_sketch (a picture in a frame). No screen
 * inflates that layout, so it has nothing to bind.
 */
class ItemGalleryCreativeSketchBinding(view: View) : CardBinding(view, null) {
    init {
        view.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
