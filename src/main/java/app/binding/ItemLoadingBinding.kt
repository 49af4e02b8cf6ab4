package app.binding

/** The loading row's binding (item_loading_recycler, ShimmerBinding) under the name the list screens give it. */
typealias ItemLoadingBinding = CheckableBindingBase
