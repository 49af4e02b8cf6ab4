/*
 * Shows the language list in a RecyclerView, one row per LanguageModel. setData swaps in a new
 * list and recomputes hasSelection. onBindViewHolder reads both through the holder's adapter
 * reference to set each row's check icon, background and tap animation. It also attaches an
 * ItemClickListener that carries the adapter, position and item.
 */
package app.language

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import ui.favorites.ItemClickListener
import app.tracking.hide
import app.tracking.show
import com.airbnb.lottie.LottieAnimationView
import com.ar.privivik.anime.drawsketch.picture.paper.R

class LanguageAdapter(context: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    var listener: LanguageSelectionListener? = null

    /**
     * True when any item in the last non-empty list given to setData has status set, which hides
     * the tap hint on row 1. An empty list leaves the old value in place.
     */
    var hasSelection = false

    // The list to display
    var items: List<LanguageModel> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(languages: List<LanguageModel>) {
        // Update the list of languages
        if (languages.isNotEmpty()) {
            this.items = languages
            hasSelection = languages.any { it.status }
        } else {
            this.items = languages
        }

        // The whole list is replaced, so every row is rebound instead of being diffed.
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        // The holder's adapter is this adapter, as set in onCreateViewHolder, so this reads the
        // current list.
        val item = viewHolder.adapter.items[position]
        viewHolder.binding.avatarImage.setImageDrawable(item.iconDrawable)
        viewHolder.binding.titleText.text = item.nameLanguage
        viewHolder.binding.descriptionText.text = item.nameCountry

        val lottieAnimationView: LottieAnimationView = viewHolder.binding.animationTap
        val container = viewHolder.binding.root

        // position to check
        if (position == 1) {
            if (!viewHolder.adapter.hasSelection) {
                lottieAnimationView.show()
                container.setBackgroundResource(R.drawable.bg_item_radius_8_stroke)
            } else {
                lottieAnimationView.hide()
                container.setBackgroundResource(R.drawable.bg_item_radius_8_stroke_un_select)
            }
        } else {
            lottieAnimationView.hide()
            container.setBackgroundResource(R.drawable.bg_item_radius_8_stroke_un_select)
        }

        // A selected row overrides the branch above: it hides the animation and takes the
        // unselected background, so the highlight never lands on a checked row.
        if (item.status) {
            viewHolder.binding.selectedIcon.setImageResource(R.drawable.ic_checked)
            lottieAnimationView.hide()
            container.setBackgroundResource(R.drawable.bg_item_radius_8_stroke_un_select)
        } else {
            viewHolder.binding.selectedIcon.setImageResource(R.drawable.ic_un_checked)
        }

        // A new listener is created on each bind, so it holds the position and item of this
        // binding.
        container.setOnClickListener(ItemClickListener(viewHolder.adapter, position, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LanguageViewHolder(this, DataBindingUtil.inflate(inflater, R.layout.layout_item_language, parent,false))
    }

    override fun getItemCount(): Int {
       return if (items.isNotEmpty()) items.size else 0
    }
}
