/*
 * Holds one child row's binding plus the category and position that ChildAdapter assigns on each
 * bind.
 */
package app.draw.home

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBaseBinding
import entity.Category2

class ChildViewHolder(
    val adapter: ChildAdapter,
    val binding: ItemBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    lateinit var categories: Category2
    var itemPosition: Int = 0
}
