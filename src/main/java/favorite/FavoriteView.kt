package favorite

/** The view of the favourites tab (FavoriteFragment) as its presenter knows it. */
interface FavoriteView
