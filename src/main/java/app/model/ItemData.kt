package app.model

/** One tab of the home bottom bar: its title, its icons (plain and selected) and whether it is selected. */
data class ItemData(
    val title: String,
    val iconRes: Int,
    val altIconRes: Int,
    var selected: Boolean = false
)
