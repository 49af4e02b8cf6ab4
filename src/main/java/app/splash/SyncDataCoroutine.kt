package app.splash

import app.data.AppDataRepository

class SyncDataCoroutine(private val presenter: SplashPresenter) {
    suspend fun run() {
        val dataRepository = presenter.appDataManager as AppDataRepository
        // Runs update, clear, then save. selectedItems are saved only after clearItems has run.
        dataRepository.updateItems(presenter.pendingItems)
        dataRepository.clearItems()
        val selectedItems = presenter.selectedItems
        dataRepository.saveItems(selectedItems)
    }
}
