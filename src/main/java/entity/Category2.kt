package entity

/**
 * One picture of a catalogue category, as stored (Gson JSON) in the `categories` column of
 * ITEM_CATEGORIES; name is the picture's URL.
 */
data class Category2(
    val isPremium: Boolean,
    val position: Int,
    val name: String,
    var isFavorite: Boolean
)
