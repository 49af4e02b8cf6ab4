// Stand-in for an R8-merged flow collector under its obfuscated name
// (androidx.compose.ui.platform.n_2): kind 1 ends the splash sync, whose steps have already kept
// each category they built (see app.splash.FavoriteItemSaver); it takes them and keeps nothing.
package jk

import kotlinx.coroutines.flow.FlowCollector

class DiscardingCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
