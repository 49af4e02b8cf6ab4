package databinding

/** The topics screen's binding (activity_favorite) under the name the screen imports. */
typealias ActivityFavoriteBinding = app.binding.RecyclerBindingBase
