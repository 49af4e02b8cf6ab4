package favorites

/** The topics screen as its presenter sees it. */
interface FavoriteView
