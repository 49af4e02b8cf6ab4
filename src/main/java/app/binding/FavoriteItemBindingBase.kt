package app.binding

/** The base of the draw tab's picture binding: the picture and its holder. */
typealias FavoriteItemBindingBase = ItemBaseBinding
