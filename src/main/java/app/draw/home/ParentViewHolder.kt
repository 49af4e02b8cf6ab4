/*
 * Carries one parent row's binding, group, capped category sublist, child adapter and position.
 * All are assigned in ParentAdapter.onBindViewHolder, and the lateinit fields throw if read before
 * the first bind.
 */
package app.draw.home

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDrawParentBinding
import entity.Category2
import entity.ItemCategories

class ParentViewHolder(
    val adapter: ParentAdapter,
    val binding: ItemDrawParentBinding
) : RecyclerView.ViewHolder(binding.root) {
    lateinit var categoryAdapterRef: ObservableField<ChildAdapter>
    lateinit var lstCategories: List<Category2>
    lateinit var itemCategories: ItemCategories
    var itemPosition: kotlin.Int = 0
}
