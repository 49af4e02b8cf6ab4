package app.splash

import app.data.AppDataRepository

class SyncDataCoroutine(private val presenter: SplashPresenter) {
    suspend fun run() {
        val dataRepository = presenter.appDataManager as AppDataRepository
        // Runs update, clear, then save. selectedItems are saved only after deleteFavorites has run.
        dataRepository.replaceCategories(presenter.pendingItems)
        dataRepository.deleteFavorites()
        val selectedItems = presenter.selectedItems
        dataRepository.insertFavorites(selectedItems)
    }
}
