/*
 * Routes list-item callbacks for six screens, with the constructor's kind deciding how owner and
 * the event value are cast, so one handler class serves booth pictures, saved creations, bottom
 * tabs, favourites, gallery categories and text fonts. onEvent handles every kind; onEventBegin
 * acts only for kinds 0, 1 and 3 (toggle a favourite, share a creation's file, remove a
 * favourite), and onEventEnd only for kind 1 (a delete dialog). Storage work runs as coroutine
 * objects started through ViewUtils.launch on scopes built with Dispatchers.IO. Screen updates
 * change the presenter's own list first, then write that same element back into the adapter's
 * items and notify just that row. The handler reads and writes state it does not own: the
 * BasePresenter.canClick gate, HomeState.isHomeSelected, the presenter's currentTab and updateJob,
 * and a static lastClickTime.
 */
package app.booth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.booth.BoothActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.creation.MyCreationActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.preview.PreviewActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.writetext.TextActivity
import com.google.gson.Gson
import com.nlbn.ads.util.AppOpenManager

import app.base.ItemAdapter
import androidx.appcompat.app.AlertDialog
import app.base.BasePresenter
import app.scope.ScopeFactory
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import creations.DeleteClickListener
import app.creation.ListViewModel
import creations.MyCreationModel
import entity.Category2
import entity.FavoriteEntity
import entity.ItemCategories
import app.view.ViewHelpers
import app.gallery.ItemTypeFont
import app.home.ViewPagerPresenter
import app.home.bottombar.BottomAdapter
import app.home.bottombar.BottomItem
import util.JsonHelper
import callbacks.DeferredCall
import app.state.HomeState
import app.text.TextPresenter
import app.tracking.ViewUtils
import app.util.Prefs
import app.binding.EditListBindingBase
import app.binding.ThreeTextBindingBase
import favorite.ExportImageCoroutine
import favorite.FavoriteFragment
import favorite.FavoritePresenter
import favorite.RemoveFavoriteCoroutine
import media.codec.CodecUtil
import ui.gallery.GalleryFragment
import ui.gallery.GalleryPresenter

import java.io.File
import java.util.Locale

/**
 * Holds no state besides owner and kind; every callback switches on kind and casts both arguments
 * on entry, so a handler must be built with the kind that matches its presenter and the adapter's
 * item type, or the first event throws ClassCastException.
 */
class ItemActionHandler(
    owner: BasePresenter<*>,
    kind: Int
) : CodecUtil() {
    val kind: Int = kind
    val owner: BasePresenter<*> = owner

    /**
     * Pairs by kind: 0 Category2/BoothPresenter, 1 MyCreationModel/ListViewModel, 2
     * BottomItem/ViewPagerPresenter, 3 FavoriteEntity/FavoritePresenter, 4
     * ItemCategories/GalleryPresenter, any other ItemTypeFont/TextPresenter. A null or mismatched
     * value throws.
     */
    override fun onEvent(index: Int, value: Any?) {
        when (kind) {
            0 -> {
                val item = value as Category2
                val presenter = owner as BoothPresenter
                // Only a non-empty name is uploaded: the loading view is shown first, and the IO
                // job gets the name as its image URL plus the presenter; ending the loading is
                // left to that job.
                if (BasePresenter.canClick() && item.name.length > 0) {
                    val imageUrl = item.name
                    (presenter.view as BoothActivity).showLoading()
                    ViewUtils.launch(ScopeFactory.create(Dispatchers.IO), null, 0,
                        LaunchBoothUploadCoroutine(imageUrl, presenter, null), 3)
                }
                return
            }
            1 -> {
                val item = value as MyCreationModel
                val file = item.file
                // A creation with no file opens nothing and only shows the custom toast, centred
                // and offset 50 px down.
                if (file == null) {
                    val activity = (owner as ListViewModel).activity
                    val toast = Toast(activity)
                    val view = activity.layoutInflater
                        .inflate(R.layout.layout_custom_toast,
                            activity.findViewById<ViewGroup>(R.id.toast_container))
                    toast.setGravity(Gravity.CENTER, 0, 50)
                    toast.setDuration(Toast.LENGTH_SHORT)
                    toast.setView(view)
                    toast.show()
                } else {
                    val context = (owner as ListViewModel).view as MyCreationActivity
                    val intent = Intent(context, PreviewActivity::class.java)
                    // The preview screen gets two extras: the whole model as a Gson JSON object
                    // string, and the file's canonical path.
                    intent.putExtra("KEY_INTENT_PREVIEW",
                        Gson().toJsonTree(item).asJsonObject.toString())
                    intent.putExtra("KEY_INTENT_PREVIEW_PATH", file.canonicalPath)
                    context.startActivity(intent)
                }
                return
            }
            2 -> {
                val item = value as BottomItem
                // Tapping the tab that is already selected does nothing.
                if (!item.selected) {
                    // Index 0 is home: its title becomes the app name, reload_native_home is
                    // posted on the default EventBus and isHomeSelected turns true. Indices 1 and
                    // 2 take the tapped item's title and clear the flag. Any other index skips the
                    // title and only moves the selection below.
                    if (index != 0) {
                        val text = item.title
                        if (index != 1) {
                            if (index == 2) {
                                HomeState.isHomeSelected = false
                                val presenter = owner as ViewPagerPresenter
                                val title = presenter.titleHome
                                title.set(text)
                            }
                        } else {
                            HomeState.isHomeSelected = false
                            val title = (owner as ViewPagerPresenter).titleHome
                            title.set(text)
                        }
                    } else {
                        val presenter = owner as ViewPagerPresenter
                        val title = presenter.titleHome
                        title.set(presenter.activity.getString(R.string.app_name))
                        EventBus.getDefault().post("reload_native_home")
                        HomeState.isHomeSelected = true
                    }
                    // Deselect the previous tab, then select the tapped one
                    val presenter = owner as ViewPagerPresenter
                    // currentTab still holds the old index until the last step, which is what lets
                    // the old item be found and cleared. Example, tab 0 to tab 2: item 0 gets
                    // selected=false and row 0 is redrawn, item 2 gets selected=true and row 2 is
                    // redrawn, then currentTab becomes 2.
                    val list = presenter.lstBottomHome
                    list[presenter.currentTab().get()].selected = false
                    val oldTabHolder = presenter.mAdapterBottomHome
                    val oldTabAdapter = oldTabHolder.get() as BottomAdapter?
                    if (oldTabAdapter != null) {
                        val oldTab = presenter.lstBottomHome[presenter.currentTab().get()]
                        val position = presenter.currentTab().get()
                        val oldTabItems = oldTabAdapter.items as MutableList<BottomItem>?
                        oldTabItems!!.set(position, oldTab)
                        oldTabAdapter.notifyItemChanged(position)
                    }
                    presenter.lstBottomHome[index].selected = true
                    val newTabHolder = presenter.mAdapterBottomHome
                    val newTabAdapter = newTabHolder.get() as BottomAdapter?
                    if (newTabAdapter != null) {
                        val newTab = presenter.lstBottomHome[index]
                        val newTabItems = newTabAdapter.items as MutableList<BottomItem>?
                        newTabItems!!.set(index, newTab)
                        newTabAdapter.notifyItemChanged(index)
                    }
                    presenter.currentTab().set(index)
                }
                return
            }
            3 -> {
                val item = value as FavoriteEntity
                val presenter = owner as FavoritePresenter
                // The click gate comes first, so a blocked tap shows no loading and starts
                // nothing.
                if (BasePresenter.canClick()) {
                    (presenter.view as FavoriteFragment).showLoading()
                    val imagePath = item.name
                    // An empty image path hides the loading shown just above and starts no export.
                    if (imagePath.length > 0) {
                        (presenter.view as FavoriteFragment).showLoading()
                        ViewUtils.launch(ScopeFactory.create(Dispatchers.IO), null, 0,
                            ExportImageCoroutine(imagePath, presenter, null), 3)
                    } else {
                        (presenter.view as FavoriteFragment).hideLoading()
                    }
                }
                return
            }
            4 -> {
                val item = value as ItemCategories
                val presenter = owner as GalleryPresenter
                if (BasePresenter.canClick()) {
                    val view = presenter.view
                    // JsonHelper.instance must already be set, because the !! throws on null
                    // before any screen is opened.
                    val gson = JsonHelper.instance
                    val json = gson!!.toJson(item)
                    // The booth screen receives the item JSON and its position joined by "~~~"
                    val extra = json + "~~~" + index
                    val fragment = view as GalleryFragment
                    val activity = fragment.activity
                    val marketActivity = activity as MarketActivity
                    val context = fragment.requireContext()
                    val intent = Intent(context, BoothActivity::class.java)
                    intent.putExtra(BoothActivity.KEY_DATA_BOOTH, extra)
                    fragment.startActivity(intent)
                    val categoryName = item.name
                    Prefs.getInstance()
                    // The analytics event named category stores the category name under the key
                    // sketch when Prefs.getInt(0, "TASK_SKETCH_OR_TRACE") returns 0, and under
                    // trace for any other value.
                    val eventKey = if (Prefs.getInt(0, "TASK_SKETCH_OR_TRACE") == 0) "sketch" else "trace"
                    val bundle = Bundle()
                    bundle.putString(eventKey, categoryName)
                    presenter.firebaseAnalytics.logEvent(bundle, "category")
                }
                return
            }
            else -> {
                val item = value as ItemTypeFont
                val adapter = owner as TextPresenter
                // A font is selected only when fonts.indexOf(font), the first position of an equal
                // entry, equals index. For that one font, the results list posts a DeferredCall
                // built from index and 5.
                val fonts = adapter.listFont
                val list = ArrayList<Unit>(fonts.size)
                for (font in fonts) {
                    val selected = fonts.indexOf(font) == index
                    font.selected = selected
                    if (selected) {
                        val fontList = ((adapter.view as TextActivity).mBinding as EditListBindingBase).resultsList
                        fontList.post(DeferredCall(index, 5, fontList))
                    }
                    list.add(Unit)
                }
                val font = adapter.font
                // fonts[index] throws if index is outside the font list, after the selection flags
                // have already been changed.
                font.set(fonts[index].font)
                val fontAdapter = adapter.adapterHolder.get() as ItemAdapter<Any?>?
                if (fontAdapter != null) {
                    // The adapter gets the whole list again, not a per-row notify, so every font
                    // row shows its new flag.
                    fontAdapter.setItems(fonts)
                }
                return
            }
        }
    }

    override fun onEventBegin(index: Int, value: Any?) {
        when (kind) {
            0 -> {
                val item = value as Category2
                val presenter = owner as BoothPresenter
                if (BasePresenter.canClick()) {
                    val categories = presenter.itemCategories
                    // The new flag is the inverse of the tapped item's flag. It is stored in
                    // itemCategories at index and mirrored into that adapter row before the
                    // persisting job starts.
                    categories.categories[index].isFavorite = !item.isFavorite
                    val categoryAdapter = presenter.mAdapter.get() as ItemAdapter<Any?>?
                    if (categoryAdapter != null) {
                        val picture = presenter.itemCategories.categories[index]
                        val items = categoryAdapter.items as MutableList<Any?>?
                        items!!.set(index, picture)
                        categoryAdapter.notifyItemChanged(index)
                    }
                    val picture = presenter.itemCategories.categories[index]
                    // Cancel the previous update before starting a new one
                    presenter.updateJob?.cancel(null)
                    // updateJob keeps only the most recently launched BoothReloadJob, which
                    // receives the row index and the updated picture.
                    presenter.updateJob = ViewUtils.launch(ScopeFactory.create(Dispatchers.IO), null, 0,
                        BoothReloadJob(index, picture, presenter, null), 3)
                }
                return
            }
            1 -> {
                val item = value as MyCreationModel
                val presenter = owner as ListViewModel
                if (BasePresenter.canClick()) {
                    // Unlike onEvent, a missing file (the sample entry) does nothing here.
                    val file = item.file ?: return
                    // The path is turned into a new File and checked again. Sharing sends a
                    // FileProvider content URI for presenter.authority with ACTION_SEND through a
                    // chooser titled Share File.
                    if (file.exists()) {
                        val absolutePath = file.absolutePath
                        val target = File(absolutePath)
                        if (target.exists()) {
                            val uriForFile: Uri = FileProvider.getUriForFile(presenter.activity, presenter.authority, target)
                            val intent = Intent("android.intent.action.SEND")
                            // The MIME type comes from the extension lowercased with Locale.ROOT,
                            // so a path ending in .PNG is typed like .png.
                            val extension = MimeTypeMap.getFileExtensionFromUrl(absolutePath)
                            val singleton = MimeTypeMap.getSingleton()
                            val locale = Locale.ROOT
                            val lowerCaseExtension = extension.lowercase(locale)
                            intent.setType(singleton.getMimeTypeFromExtension(lowerCaseExtension))
                            intent.putExtra("android.intent.extra.STREAM", uriForFile)
                            presenter.activity.startActivity(Intent.createChooser(intent, "Share File"))
                        } else {
                            Log.e("ShareFile", "File not found.")
                        }
                        // Resume handling in AppOpenManager is turned off for MyCreationActivity
                        // whenever the outer exists check passed, even if the second check logged
                        // File not found.
                        AppOpenManager.getInstance().disableAppResumeWithActivity(MyCreationActivity::class.java)
                    }
                }
                return
            }
            3 -> {
                val item = value as FavoriteEntity
                val presenter = owner as FavoritePresenter
                // Ignore taps that come within 250 ms of the last accepted one
                val now = System.currentTimeMillis()
                val fire: Int
                // Example: if the last accepted tap was at 1000 ms, a tap at 1200 is ignored; a
                // tap at 1250 is accepted and becomes the new reference. This path does not use
                // canClick.
                if (now - com.facebook.appevents.n_2.lastClickTime < 250L) {
                    fire = 0
                } else {
                    com.facebook.appevents.n_2.lastClickTime = now
                    fire = 1
                }
                if (fire != 0) {
                    val adapter = presenter.mAdapter
                    val favoriteAdapter = adapter.get() as ItemAdapter<Any?>?
                    if (favoriteAdapter != null) {
                        // The DeferredCall on the favourites adapter runs 300 ms later, on a
                        // Handler bound to the current thread's looper. Removal in storage starts
                        // at once, and updateEmptyState(1) runs without waiting for either.
                        Handler().postDelayed(DeferredCall(index, 4, favoriteAdapter), 300L)
                    }
                    ViewUtils.launch(ScopeFactory.create(Dispatchers.IO), null, 0,
                        RemoveFavoriteCoroutine(item, presenter, null), 3)
                    presenter.updateEmptyState(1)
                }
                return
            }
            else -> return
        }
    }

    override fun onEventEnd(index: Int, value: Any?) {
        when (kind) {
            1 -> {
                val item = value as MyCreationModel
                val presenter = owner as ListViewModel
                if (BasePresenter.canClick()) {
                    // An entry without a file, or whose file no longer exists, opens no dialog.
                    val file = item.file ?: return
                    if (file.exists()) {
                        val inflater = LayoutInflater.from(presenter.activity)
                        val binding = DataBindingUtil.inflate<ThreeTextBindingBase>(inflater, R.layout.dialog_delete_video, null, false)
                        // A nameFile equal to the empty string selects content_dialog_delete_1;
                        // any other value selects content_dialog_delete.
                        binding.tvFirst.setText(
                            if (item.nameFile != "") presenter.activity.getString(R.string.content_dialog_delete)
                            else presenter.activity.getString(R.string.content_dialog_delete_1))
                        val dialog = AlertDialog.Builder(presenter.activity, R.style.SheetDialog).create()
                        val root = binding.root
                        ViewHelpers.setDialogView(dialog, root)
                        // Size scales with presenter.scale; with scale 10 the root is 866 by 480
                        // px, since 866.67 and 480.5 are truncated by toInt.
                        root.layoutParams.width = (presenter.scale * 86.667f).toInt()
                        root.layoutParams.height = (presenter.scale * 48.05f).toInt()
                        // tvSecond gets a listener built from the dialog and 5. tvThird gets
                        // DeleteClickListener, which receives the presenter, the row index, the
                        // item and the dialog.
                        val cancelListener = com.applovin.mediation.nativeAds.a_2(dialog, 5)
                        binding.tvSecond.setOnClickListener(cancelListener)
                        val deleteListener = DeleteClickListener(presenter, index, item, dialog)
                        binding.tvThird.setOnClickListener(deleteListener)
                    }
                }
                return
            }
            else -> return
        }
    }
}
