package app.databinding

/** The draw tab's bindings under the names its adapters and fragment use. */
typealias ItemDrawParentBinding = app.binding.RecyclerBinding
typealias ItemDrawParentBindingImpl = app.binding.BoothItemBinding
typealias ItemDrawChildBinding = app.binding.ItemBaseBinding
typealias ItemDrawChildBindingImpl = app.binding.FavoriteItemBinding
typealias ScrollBindingImpl = app.binding.HomeDrawBinding
