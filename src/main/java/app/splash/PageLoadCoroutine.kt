/*
 * Replaces the presenter's old favorites with a fresh load, adds each name to imageSet, and always
 * returns true.
 */
package app.splash

class PageLoadCoroutine(
    val source: SplashPresenter) {

    suspend fun invokeSuspend(): Boolean {
        source.run {
            lstFavoriteOld = appDataManager.getFavorites()

            for (item in lstFavoriteOld) {
                imageSet.add(item.name)
            }

        }
        return true
    }

}
