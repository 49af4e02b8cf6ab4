/*
 * Keeps a row's data binding and its owning adapter, from which onBindViewHolder reads items.
 */
package app.language

import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBinding

class LanguageViewHolder(
    val adapter: LanguageAdapter,
    val binding: LanguageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
