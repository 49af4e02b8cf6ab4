/*
 * Passes the booth presenter's itemCategories to appDataManager.updateCategory, suspending until
 * it returns.
 */
package app.booth

suspend fun loadCategoriesCoroutine(presenter: BoothPresenter) {
    presenter.appDataManager.updateCategory(presenter.itemCategories)
}
