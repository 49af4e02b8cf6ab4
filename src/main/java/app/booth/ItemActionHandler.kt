package app.booth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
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
import com.nlbn.ads.util.n_2

import app.adapter.ItemAdapter
import app.base.AlertDialogBuilderCompat
import app.base.BasePresenter
import app.coroutine.ScopeFactory
import app.creation.DeleteItemClickListener
import app.creation.ListViewModel
import app.creation.SampleItem
import entity.Category2
import entity.FavoriteEntity
import entity.ItemCategories
import app.dialog.ViewFinder
import app.gallery.ItemTypeFont
import app.home.LifecycleViewModel
import app.home.bottombar.BottomAdapter
import app.home.bottombar.BottomItem
import app.json.GsonHelper
import callbacks.DeferredCall
import app.state.HomeState
import app.text.TextPresenter
import app.tracking.ViewUtils
import app.util.Prefs
import app.typeface.TextBindingBase
import app.binding.ThreeTextBindingBase
import favorite.ExportImageCoroutine
import favorite.FavoriteFragment
import favorite.FavoritePresenter
import favorite.RemoveFavoriteCoroutine
import media.codec.CodecUtil
import ui.gallery.GalleryFragment
import ui.gallery.GalleryPresenter
import ui.gallery.GalleryView

import java.io.File
import java.util.Locale

/**
 * One listener shared by several screens. `kind` picks which owner and item types the handlers
 * expect, and `owner` must be the matching presenter, or the casts throw ClassCastException.
 */
class ItemActionHandler(
    owner: BasePresenter<*>,
    kind: Int
) : CodecUtil() {
    val kind: Int = kind
    val owner: BasePresenter<*> = owner

    /**
     * Pairs by kind: 0 Category2/BoothPresenter, 1 SampleItem/ListViewModel, 2
     * BottomItem/LifecycleViewModel, 3 FavoriteEntity/FavoritePresenter, 4
     * ItemCategories/GalleryPresenter, any other ItemTypeFont/TextPresenter. A null or mismatched
     * value throws.
     */
    override fun onEvent(index: Int, value: Any?) {
        when (kind) {
            0 -> {
                val item = value as Category2
                val presenter = owner as BoothPresenter
                // An empty image path skips both the dialog and the upload.
                if (BasePresenter.canClick() && item.name.length > 0) {
                    val s1 = item.name
                    (presenter.view as BoothActivity).showDialogOnMainThread()
                    ViewUtils.launch(ScopeFactory.create(gk.s0_2.b), null, 0,
                        LaunchBoothUploadCoroutine(s1, presenter, null), 3)
                }
                return
            }
            1 -> {
                val item = value as SampleItem
                val file = item.file
                // A missing file shows the custom toast instead of opening the preview.
                if (file == null) {
                    val activity = (owner as ListViewModel).activity()
                    val toast = Toast(activity)
                    val view = activity.layoutInflater
                        .inflate(R.layout.layout_custom_toast,
                            activity.findViewById<ViewGroup>(R.id.toast_container))
                    // Gravity 17 is Gravity.CENTER, raised by 50 px. Duration 0 is
                    // Toast.LENGTH_SHORT.
                    toast.setGravity(17, 0, 50)
                    toast.setDuration(0)
                    toast.setView(view)
                    toast.show()
                } else {
                    val context = (owner as ListViewModel).view as MyCreationActivity
                    val intent = Intent(context, PreviewActivity::class.java)
                    // The preview gets the whole item as JSON plus the file's canonical path as a
                    // separate extra.
                    intent.putExtra("KEY_INTENT_PREVIEW",
                        Gson().toJsonTree(item).asJsonObject.toString())
                    intent.putExtra("KEY_INTENT_PREVIEW_PATH", file.canonicalPath)
                    context.startActivity(intent)
                }
                return
            }
            2 -> {
                val item = value as BottomItem
                // Tapping the tab that is already selected does nothing. Index 0 restores the app
                // name and sets isHomeSelected. Indexes 1 and 2 show the tab title. Higher indexes
                // only move the selection.
                if (!item.selected) {
                    if (index != 0) {
                        val text = item.title
                        if (index != 1) {
                            if (index == 2) {
                                HomeState.isHomeSelected = false
                                val presenter = owner as LifecycleViewModel
                                val m = presenter.titleHome
                                m.set(text)
                            }
                        } else {
                            HomeState.isHomeSelected = false
                            val m = (owner as LifecycleViewModel).titleHome
                            m.set(text)
                        }
                    } else {
                        val presenter = owner as LifecycleViewModel
                        val m = presenter.titleHome
                        m.set(presenter.activity().getString(R.string.app_name))
                        ll.e_2.b().e("reload_native_home")
                        HomeState.isHomeSelected = true
                    }
                    // Deselect the previous tab, then select the tapped one
                    val presenter = owner as LifecycleViewModel
                    val list = presenter.lstBottomHome
                    list[presenter.currentTab().get()].selected = false
                    val adapter = presenter.mAdapterBottomHome
                    val c1 = adapter.get() as BottomAdapter?
                    if (c1 != null) {
                        val o1 = presenter.lstBottomHome[presenter.currentTab().get()]
                        val position = presenter.currentTab().get()
                        val i6 = c1.items as MutableList<BottomItem>?
                        // Throws if the adapter's item list is null.
                        i6!!.set(position, o1)
                        c1.notifyItemChanged(position)
                    }
                    presenter.lstBottomHome[index].selected = true
                    val adapter2 = presenter.mAdapterBottomHome
                    val c2 = adapter2.get() as BottomAdapter?
                    if (c2 != null) {
                        val o1 = presenter.lstBottomHome[index]
                        val i7 = c2.items as MutableList<BottomItem>?
                        i7!!.set(index, o1)
                        c2.notifyItemChanged(index)
                    }
                    presenter.currentTab().set(index)
                }
                return
            }
            3 -> {
                val item = value as FavoriteEntity
                val presenter = owner as FavoritePresenter
                if (BasePresenter.canClick()) {
                    (presenter.view as FavoriteFragment).showLoading()
                    val d2 = item.name
                    // The export only starts for a non-empty path.
                    if (d2.length > 0) {
                        (presenter.view as FavoriteFragment).showLoading()
                        ViewUtils.launch(ScopeFactory.create(gk.s0_2.b), null, 0,
                            ExportImageCoroutine(d2, presenter, null), 3)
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
                    val view = presenter.view as GalleryView
                    val gson = GsonHelper.instance
                    val s1 = gson!!.toJson(item)
                    // The booth screen receives the item JSON and its position joined by "~~~"
                    val s2 = s1 + "~~~" + index
                    val fragment = view as GalleryFragment
                    val activity = fragment.activity
                    val activity1 = activity as MarketActivity
                    val context = fragment.requireContext()
                    val intent = Intent(context, BoothActivity::class.java)
                    intent.putExtra(BoothActivity.CLASS_NAME, s2)
                    fragment.startActivity(intent)
                    val s3 = item.name
                    Prefs.init()
                    // A stored 0 logs the category name under key "sketch". Any other value logs
                    // it under "trace".
                    val s4 = if (Prefs.getInt(0, "TASK_SKETCH_OR_TRACE") == 0) "sketch" else "trace"
                    val bundle = Bundle()
                    bundle.putString(s4, s3)
                    presenter.firebaseAnalytics.logEvent(bundle, "category")
                }
                return
            }
            else -> {
                val item = value as ItemTypeFont
                val adapter = owner as TextPresenter
                val fonts = adapter.listFont
                val list = ArrayList<Unit>(fonts.size)
                for (font in fonts) {
                    // The tapped position becomes the only selected font. All others are cleared.
                    val selected = fonts.indexOf(font) == index
                    font.selected = selected
                    if (selected) {
                        val v = ((adapter.view as TextActivity).requireBinding() as TextBindingBase).resultsList
                        v.post(DeferredCall(index, 5, v))
                    }
                    list.add(Unit)
                }
                val f1 = adapter.font
                // Throws IndexOutOfBoundsException if index is outside the font list.
                f1.set(fonts[index].fontPath)
                val c1 = adapter.adapterHolder().get() as ItemAdapter?
                if (c1 != null) {
                    // The full list is handed back so every row redraws with its new selection.
                    c1.setItems(fonts)
                }
                return
            }
        }
    }

    /**
     * Only kinds 0, 1 and 3 react here.
     */
    override fun onEventBegin(index: Int, value: Any?) {
        when (kind) {
            0 -> {
                val item = value as Category2
                val presenter = owner as BoothPresenter
                if (BasePresenter.canClick()) {
                    val categories = presenter.itemCategories
                    // The flag is flipped in the model first, so the row refresh and the stored
                    // update both see the new value.
                    categories.categories[index].isFavorite = !item.isFavorite
                    val c2 = presenter.adapterHolder().get() as ItemAdapter?
                    if (c2 != null) {
                        val o1 = presenter.itemCategories.categories[index]
                        val i5 = c2.items as MutableList<Any?>?
                        i5!!.set(index, o1)
                        c2.notifyItemChanged(index)
                    }
                    val a1 = presenter.itemCategories.categories[index]
                    // Cancel the previous update before starting a new one
                    presenter.updateJob?.cancel(null)
                    presenter.updateJob = ViewUtils.launch(ScopeFactory.create(gk.s0_2.b), null, 0,
                        BoothReloadJob(index, a1, presenter, null), 3)
                }
                return
            }
            1 -> {
                val item = value as SampleItem
                val presenter = owner as ListViewModel
                if (BasePresenter.canClick()) {
                    // Unlike onEvent, a missing file (the sample entry) does nothing here.
                    val file = item.file ?: return
                    if (file.exists()) {
                        val absolutePath = file.absolutePath
                        val target = File(absolutePath)
                        if (target.exists()) {
                            // The authority must match a FileProvider declared for this app.
                            // getUriForFile throws IllegalArgumentException for a file outside its
                            // configured paths.
                            val uriForFile: Uri = FileProvider.getUriForFile(presenter.activity(), presenter.authority, target)
                            val intent = Intent("android.intent.action.SEND")
                            val extension = MimeTypeMap.getFileExtensionFromUrl(absolutePath)
                            val singleton = MimeTypeMap.getSingleton()
                            val locale = Locale.ROOT
                            // Locale.ROOT keeps case mapping locale-independent, so "PNG" becomes
                            // "png" and maps to "image/png". An unknown extension leaves the type
                            // null.
                            val s = extension.lowercase(locale)
                            intent.setType(singleton.getMimeTypeFromExtension(s))
                            intent.putExtra("android.intent.extra.STREAM", uriForFile)
                            presenter.activity().startActivity(Intent.createChooser(intent, "Share File"))
                        } else {
                            Log.e("ShareFile", "File not found.")
                        }
                        // Runs whenever the file exists, whether or not the share chooser was
                        // opened.
                        n_2.e().c(MyCreationActivity::class.java)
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
                // The timestamp only moves on an accepted tap. With taps at 0, 200 and 300 ms, the
                // first and third fire and the second is dropped.
                if (now - com.facebook.appevents.n_2.c < 250L) {
                    fire = 0
                } else {
                    com.facebook.appevents.n_2.c = now
                    fire = 1
                }
                if (fire != 0) {
                    val adapter = presenter.mAdapter
                    val c2 = adapter.get() as ItemAdapter?
                    if (c2 != null) {
                        // The row is removed 300 ms later, but the database delete and the
                        // empty-state update start right away.
                        Handler().postDelayed(DeferredCall(index, 4, c2), 300L)
                    }
                    ViewUtils.launch(ScopeFactory.create(gk.s0_2.b), null, 0,
                        RemoveFavoriteCoroutine(item, presenter, null), 3)
                    presenter.updateEmptyState(1)
                }
                return
            }
            else -> return
        }
    }

    /**
     * Only kind 1 handles this event and opens the delete confirmation. Other kinds ignore it.
     */
    override fun onEventEnd(index: Int, value: Any?) {
        when (kind) {
            1 -> {
                val item = value as SampleItem
                val presenter = owner as ListViewModel
                if (BasePresenter.canClick()) {
                    val file = item.file ?: return
                    if (file.exists()) {
                        val inflater = LayoutInflater.from(presenter.activity())
                        val binding = DataBindingUtil.inflate<ThreeTextBindingBase>(inflater, R.layout.dialog_delete_video, null, false)
                        binding.tvFirst.setText(
                            if (item.name != "") presenter.activity().getString(R.string.content_dialog_delete)
                            else presenter.activity().getString(R.string.content_dialog_delete_1))
                        val dialog = AlertDialogBuilderCompat(presenter.activity(), R.style.SheetDialog).create()
                        val root = binding.root
                        ViewFinder.setDialogContent(dialog, root)
                        // toInt truncates. With scale 12 the dialog is 1040 × 576 (86.667 × 12 =
                        // 1040.004, 48.05 × 12 = 576.6).
                        root.layoutParams.width = (presenter.scale * 86.667f).toInt()
                        root.layoutParams.height = (presenter.scale * 48.05f).toInt()
                        val a2 = com.applovin.mediation.nativeAds.a_2(dialog, 5)
                        binding.tvSecond.setOnClickListener(a2)
                        // Only the third button carries the delete action for this index and item.
                        val b = DeleteItemClickListener(presenter, index, item, dialog)
                        binding.tvThird.setOnClickListener(b)
                    }
                }
                return
            }
            else -> return
        }
    }
}
