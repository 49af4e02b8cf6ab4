/*
 * On a tap, checks each row against the tapped row's key, stores that key as the current language
 * and refreshes the adapter.
 */
package app.language

/** A tapped language row: it becomes the only checked row and the language to save. */
class LanguageSelectionListener(val presenter: LanguagePresenter) {
    fun onSelected(position: Int, item: LanguageModel) {
        for (language in presenter.lstLanguage) {
            language.status = language.keyLanguage == item.keyLanguage
        }
        presenter.currentLanguage = item.keyLanguage
        presenter.adapter.setData(presenter.lstLanguage)
    }
}
