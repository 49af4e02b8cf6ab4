/*
 * Loads categories from the app data manager, discards them, and always returns true.
 */
package app.splash

class FavoriteCheckCoroutine(val viewModel: SplashPresenter) {

    suspend fun invokeSuspend(): Boolean {
        viewModel.appDataManager.getCategories()
        return true
    }
}
