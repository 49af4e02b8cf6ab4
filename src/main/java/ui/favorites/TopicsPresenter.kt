/*
 * Presenter for the topics screen: it turns the favorite_topics string array into selectable
 * models and binds them into a list; each tap toggles a model, redraws its row and recomputes
 * whether the screen's tick is enabled.
 */
package ui.favorites

import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import app.base.ItemAdapter
import app.base.ItemViewHolder
import app.binding.IconTextBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.favorite.FavoriteActivity
import favorites.FavoriteView

/**
 * The topics to pick from: a tap picks or unpicks a topic; the screen's tick is on while at least
 * one is picked.
 */
class TopicsPresenter(activity: AppCompatActivity, view: FavoriteView) : BasePresenter<FavoriteView>(activity, view) {
    /**
     * Built once; the selection lives in these model objects, which the adapter rows and the click
     * handler share.
     */
    val topics = activity.resources.getStringArray(R.array.favorite_topics).map { FavoriteModel(it) }

    val mAdapter = object : ItemAdapter<FavoriteModel>(activity, R.layout.layout_item_favorite) {
        override fun bindItem(holder: ItemViewHolder, position: Int) {
            super.bindItem(holder, position)
            // Reads topics, the same list onInit gives the adapter, by the row's position.
            val topic = topics[position]
            val row = holder.binding as IconTextBinding
            row.text.text = topic.name
            row.icon.setImageResource(if (topic.isSelected) R.drawable.ic_favorited else R.drawable.ic_favorite)
            row.root.setBackgroundResource(
                if (topic.isSelected) R.drawable.bg_item_radius_8_stroke else R.drawable.bg_item_radius_8_stroke_un_select
            )
            row.root.setOnClickListener { onTopicClicked(topic) }
        }
    }

    override fun onInit() {
        mAdapter.setItems(topics)
    }

    fun onTopicClicked(topic: FavoriteModel) {
        topic.isSelected = !topic.isSelected
        // indexOf compares by data-class equality (name and isSelected), after the flip.
        mAdapter.notifyItemChanged(topics.indexOf(topic))
        val tick = (view as FavoriteActivity).mBinding.ivTick
        // For example, picking one topic turns the tick on; unpicking it leaves none picked and
        // turns it off.
        tick.isEnabled = topics.any { it.isSelected }
        if (tick.isEnabled) tick.clearColorFilter() else tick.setColorFilter(DISABLED_TICK)
    }

    /**
     * toInt is needed because 0xFFBEBEBE exceeds Int.MAX_VALUE and so is a Long literal.
     */
    companion object {
        /** The tick's grey while no topic is picked (as the screen starts it). */
        const val DISABLED_TICK = 0xFFBEBEBE.toInt()
    }
}
