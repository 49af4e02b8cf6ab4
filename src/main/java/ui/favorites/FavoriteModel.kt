package ui.favorites

/** A topic on the topics screen, and whether the user picked it. */
data class FavoriteModel(val name: String, var isSelected: Boolean = false)
