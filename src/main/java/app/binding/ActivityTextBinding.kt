/*
 * Binds the text-writing screen to its TextPresenter, held as listAdapter. The presenter's font
 * and adapterHolder observables set the input's typeface and the list's adapter. Clicks on the
 * clear button and the search icon reach onClick with ids 1 and 2. Id 2 draws the typed text to a
 * bitmap, compresses it into a Base64 string that fits a size limit, saves it in Prefs and hands
 * over to ViewResultActivity. Setting the variable, a field change or invalidateAll sets bits in
 * mDirtyFlags, and executeBindings reads and clears them to update only the views affected.
 */
package app.binding

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.TextWatcher
import android.util.Base64
import android.util.DisplayMetrics
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemAdapter
import app.text.TextPresenter
import callback.ClickHandler
import callback.ClickListener
import app.click.EditorListener
import app.decoration.SpaceItemDecoration
import util.DimensionUtils
import app.listener.EditTextListener
import app.base.BasePresenter
import app.util.Prefs
import app.watcher.TextWatcherWrapper
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.writetext.TextActivity
import java.io.ByteArrayOutputStream

class ActivityTextBinding : EditListBindingBase, ClickHandler, EditorListener {
    // bit 0: font, bit 1: items, bit 2: list adapter, bit 3: full rebind
    @JvmField
    var mDirtyFlags: Long = -0x1
    @JvmField
    val mStepOneListener: ClickListener
    @JvmField
    val mStepTwoListener: ClickListener
    @JvmField
    val mWatcherListener: EditTextListener

    /**
     * 6 is the bindings array size, slots 0 to 5. Only slot 5 comes from VIEW_IDS; the others are
     * views the layout tags for binding.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS))

    private constructor(view: View, bindings: Array<Any?>) : super(null, view, bindings[3] as AppCompatEditText, bindings[5] as FrameLayout, bindings[1] as AppCompatImageView, bindings[2] as AppCompatImageView, bindings[4] as RecyclerView) {
        searchInput.setTag(null)
        clearButton.setTag(null)
        searchIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        resultsList.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.mStepTwoListener = ClickListener(2, 0, this)
        // Editor events arrive with id 3; ids 1 and 2 are the clicks handled in onClick.
        this.mWatcherListener = EditTextListener(this, 3)
        this.mStepOneListener = ClickListener(1, 0, this)
        // This runs after all three listeners exist, since the full pass it requests (bit 8)
        // attaches them.
        invalidateAll()
    }

    override fun onClick(i: Int) {
        if (i == 1) {
            // The clear button closes the screen; a null adapter or activity does nothing.
            listAdapter?.activity?.finish()
        } else if (i == 2) {
            val adapter = listAdapter
            if (adapter != null) {
                val activity = adapter.activity
                activity.window.setSoftInputMode(3)
                // The cast requires the presenter's view to be a TextActivity; any other type
                // throws ClassCastException.
                val host = adapter.view as TextActivity
                (host.mBinding as EditListBindingBase).let {
                    val editText = it.searchInput
                    // Turning focusability off and back on drops focus, but the field stays
                    // editable on the next tap.
                    editText.clearFocus()
                    editText.isFocusableInTouchMode = false
                    editText.isFocusable = false
                    editText.isFocusableInTouchMode = true
                    editText.isFocusable = true
                    val text = editText.text
                    // Text that is only whitespace counts as empty, so no image is made and the
                    // user is prompted instead.
                    if (text!!.trim().isEmpty()) {
                        // When canClick() is false, a blank entry shows neither the keyboard nor
                        // the message.
                        if (BasePresenter.canClick()) {
                            host.showKeyboard()
                            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.request_write_text), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Captures the field as drawn, including the bound typeface.
                        val bitmapWithAndroidApi = editText.drawToBitmap(Bitmap.Config.ARGB_8888)

                        val quality = 100
                        val compressFormat = Bitmap.CompressFormat.PNG
                        var output: ByteArrayOutputStream?
                        var base64String = ""
                        // The limit is 3,000,000 Base64 characters, about 2.2 MB of compressed
                        // bytes, since Base64 turns every 3 bytes into 4 characters and DEFAULT
                        // also adds line breaks.
                        val maxBase64Length = 3000000
                        var qualityValue = quality
                        // lower the quality until the encoded image fits; an error leaves an empty result
                        while (qualityValue > 0) {
                            try {
                                // A new stream is made for each attempt, so bytes from a rejected
                                // attempt never mix into the next.
                                output = ByteArrayOutputStream()
                                // Only the first attempt is PNG at 100. Every retry switches to
                                // JPEG, since PNG output ignores the quality value.
                                bitmapWithAndroidApi.compress(if (qualityValue == quality) compressFormat else Bitmap.CompressFormat.JPEG, qualityValue, output)
                                base64String = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)
                                // For example, if the PNG encodes to 3,200,000 characters, JPEG is
                                // tried at 99, then 98, and so on. The first string of at most
                                // 3,000,000 characters ends the loop.
                                if (base64String.length > maxBase64Length) {
                                    qualityValue -= 1
                                } else {
                                    // -1 ends the loop at the first quality that fits. If quality
                                    // reaches 0 first, the last string is kept even though it is
                                    // too long.
                                    qualityValue = -1
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                base64String = ""
                                break
                            }
                        }
                        Prefs.getInstance()
                        // The string is saved under "base64" before ViewResultActivity is started.
                        Prefs.saveString("base64", base64String)

                        host.startActivity(Intent(host, ViewResultActivity::class.java))
                        // Because the editor is finished, going back from the result screen does
                        // not return here.
                        host.finish()
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var typeface: Typeface? = null
        var resultsAdapter: ItemAdapter<*>? = null
        var dirtyFlags: Long
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes made during this pass are kept
            // for the next one.
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            dirtyFlags = flags
        }
        // listAdapter is read once, so a presenter set during this pass is handled by the next
        // one.
        val adapter = this.listAdapter
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd means font, adapter or full rebind; 0xe below means items, adapter or full
            // rebind.
            if ((dirtyFlags and 0xdL) != 0L) {
                val font: ObservableField<Typeface>? = adapter?.font
                // Slot 0 tracks the font field. Registering again follows a new presenter, and a
                // null presenter passes null, which drops the observation.
                updateRegistration(0, font)
                typeface = font?.get()
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val items: ObservableField<ItemAdapter<*>>? = adapter?.adapterHolder
                // Slot 1 tracks adapterHolder the same way. Its changes come back through
                // onChangeListAdapterItems as flag value 2.
                updateRegistration(1, items)
                resultsAdapter = items?.get()
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // A null typeface, from a missing presenter or an empty field, puts the input back on
            // the default typeface.
            this.searchInput.typeface = typeface
        }
        if ((dirtyFlags and 8L) != 0L) {
            // replaces the text watcher registered by an earlier bind
            val watcherWrapper = TextWatcherWrapper(mWatcherListener)
            // The tag holds the watcher from the previous full rebind. Without it the old watcher
            // could not be removed, and each rebind would stack another one.
            val tag = this.searchInput.getTag(R.id.textWatcher)
            this.searchInput.setTag(R.id.textWatcher, watcherWrapper)
            val watcher = tag as TextWatcher?
            if (watcher != null) {
                // Only a watcher this binding stored in the tag on an earlier full pass is removed
                // here.
                this.searchInput.removeTextChangedListener(watcher)
            }
            this.searchInput.addTextChangedListener(watcherWrapper)
            // Listeners are attached only on a full rebind. onClick reads listAdapter at click
            // time, so a new presenter needs no reattaching.
            this.clearButton.setOnClickListener(this.mStepOneListener)
            this.searchIcon.setOnClickListener(this.mStepTwoListener)
            // If this fails, the list is left without spacing and binding carries on.
            try {
                // Spacing scales with horizontal dpi over 160. For example, an xdpi of 320 gives
                // 2, so dpToPx receives 24.
                val scale = resultsList.context.resources!!.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
                resultsList.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(scale * 12)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // A null items field or null value clears the list's adapter.
            resultsList.adapter = resultsAdapter
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 8 alone passes both the 0xd and 0xe masks, so a full
            // pass also refreshes the font and the adapter.
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the font field and slot 1 is adapterHolder, matching the updateRegistration calls
     * in executeBindings. Other slots return false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i == 0) {
            return onChangeListAdapterFont(obj as ObservableField<Typeface?>?, i2)
        }
        return if (i == 1) {
            onChangeListAdapterItems(obj as ObservableField<ItemAdapter<*>?>?, i2)
        } else false
    }

    private fun onChangeListAdapterFont(observableField: ObservableField<Typeface?>?, i: Int): Boolean {
        // Only property id 0, a change of the field's whole value, marks the font dirty; other ids
        // return false.
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeListAdapterItems(observableField: ObservableField<ItemAdapter<*>?>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Id 5 is the only variable. Its value must be a TextPresenter or null, or the cast
        // throws.
        if (5 != i) {
            return false
        }
        setListAdapter(obj as TextPresenter?)
        return true
    }

    private fun setListAdapter(itemAdapter: TextPresenter?) {
        listAdapter = itemAdapter
        synchronized(this) {
            // Bit 2 makes the next pass re-read font and items from the new adapter.
            this.mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // Only flEdt is looked up by id, into slot 5.
            VIEW_IDS.put(R.id.flEdt, 5)
        }
    }
}
