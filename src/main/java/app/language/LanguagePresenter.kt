package app.language

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import app.locale.LocaleUtils
import app.sticker.StickerEventHandler
import com.ar.privivik.anime.drawsketch.picture.paper.R

class LanguagePresenter(mActivity: AppCompatActivity, mView: LanguageActivityHolder) : BasePresenter<LanguageActivityHolder>(mActivity, mView) {

    // The list of models for all languages
    lateinit var lstLanguage: ArrayList<LanguageModel>
    lateinit var adapter: LanguageAdapter
    lateinit var completeFirstOpenApp: ObservableBoolean
    /** The chosen language's code: the current one at first, then the tapped row's. */
    var currentLanguage: String = ""
    var isFromSettings = false

    override fun onInit() {
        // Check if the activity is from settings
        val intent = activity.intent
        if (intent != null) {
            // A missing extra counts as coming from settings. Only a null intent leaves
            // isFromSettings false.
            isFromSettings = intent.getBooleanExtra("IS_FROM_SETTINGS", true)
        }

        // Get the current language from locale utils
        currentLanguage = LocaleUtils.getCurrentLanguage()

        // Initialize the list of language models
        lstLanguage = ArrayList()

        // List order matters: index 1, English, is the row the adapter highlights when nothing is
        // selected. Each status is true only for the code equal to the current language.
        lstLanguage.add(LanguageModel(
            "Spanish",
            LocaleUtils.getLocalizedName("Spanish"),
            "es",
            ContextCompat.getDrawable(
                StickerEventHandler.appContext,
                R.drawable.ic_flag_spanish
            ),
            LocaleUtils.getCurrentLanguage() == "es"
        ))

        lstLanguage.add(LanguageModel(
            "English",
            LocaleUtils.getLocalizedName("English"),
            "en",
            ContextCompat.getDrawable(
                StickerEventHandler.appContext,
                R.drawable.ic_flag_english
            ),
            LocaleUtils.getCurrentLanguage() == "en"
        ))

        lstLanguage.add(LanguageModel(
            "French",
            LocaleUtils.getLocalizedName("French"),
            "fr",
            ContextCompat.getDrawable(
                StickerEventHandler.appContext,
                R.drawable.ic_flag_french
            ), LocaleUtils.getCurrentLanguage() == "fr"
        ))

        lstLanguage.add(LanguageModel(
            "Hindi",
            LocaleUtils.getLocalizedName("Hindi"),
            "hi",
            ContextCompat.getDrawable(
                StickerEventHandler.appContext,
                R.drawable.ic_flag_hindi
            ),
            LocaleUtils.getCurrentLanguage() == "hi"
        ))

        lstLanguage.add(LanguageModel(
            "Portuguese",
            LocaleUtils.getLocalizedName("Portuguese"),
            "pt",
            ContextCompat.getDrawable(
                StickerEventHandler.appContext,
                R.drawable.ic_flag_portuguese
            ),
            LocaleUtils.getCurrentLanguage() == "pt"
        ))

        // Initialize the observable boolean
        completeFirstOpenApp = ObservableBoolean(false)

        // If not from settings, reset all statuses
        if (!isFromSettings) {
            // Mark all languages as unselected
            for (language in lstLanguage) {
                // Outside settings no row starts checked. The adapter's hasSelection is then
                // false, and the tap hint shows on English.
                language.status = false
            }
        }

        // Set up the adapter for the RecyclerView
        adapter = LanguageAdapter(activity)
        // Statuses must be final before setData, because setData derives hasSelection from them
        // once; later changes to status do not update it.
        adapter.listener = LanguageSelectionListener(this)

        // Submit the list of languages to the adapter
        adapter.setData(lstLanguage)
    }

}
