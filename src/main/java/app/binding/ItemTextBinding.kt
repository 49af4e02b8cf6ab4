/*
 * Binds one list row to an ItemData: a title text, an icon and a selected state, plus a click
 * target that reports to an ItemViewHolder. setVariable stores the item or holder, marks a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under the
 * lock and pushes values into the three views. The divider's click listener is attached only on
 * the pass that follows invalidateAll(), which init calls after mCallback is assigned.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.ItemViewHolder
import app.model.ItemData
import callback.ClickHandler
import callback.ClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The bindings array order fixes the views: index 0 is the clickable divider, 1 the icon and 2 the
 * title.
 */
class ItemTextBinding private constructor(view: View, bindings: Array<Any?>) : GuidelineBindingBase(null, view, bindings[1] as AppCompatImageView, bindings[0] as FrameLayout, bindings[2] as AppCompatTextView), ClickHandler {
    /**
     * Bits: 1 item set, 4 holder set, 8 first bind from invalidateAll(). executeBindings() adds 0x10 and 0x20 only to choose
     * which icon to read.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mCallback: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))

    init {
        imageView.setTag(null)
        (divider as FrameLayout).setTag(null)
        textView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback = ClickListener(1, 0, this)
        invalidateAll()
    }
    
     /**
      * The id argument is ignored; with no holder set, a click does nothing.
      */
     override fun onClick(i: Int) : Unit {
        if(extraValue != null) {
            (extraValue as ItemViewHolder).onItemClick()
        }
        
    }
    
     override fun executeBindings() : Unit {
        var dirtyFlags = 0L
        var title: String? = null
        var altIcon = 0
        var icon = 0
        var textColor = 0
        var selectedFlag = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = dataValue as ItemData?
        var selected = false
        // Mask 9 means the item changed or a first bind is pending; with a null item, the title
        // stays null, selected stays false and the icon stays 0.
        if((dirtyFlags and 9L) != 0L) {
            if(item != null) {
                title = item.title
                selected = item.selected
            }
            
            selectedFlag = if(selected) {
                1
            }
            else {
                0
            }
            // Example: a selected item gives 0x20|0x80, so altIconRes is read and color_main is
            // used; an unselected item gives 0x10|0x40, so iconRes and text_bottom_home are used.
            if((dirtyFlags and 9L) != 0L) {
                if(selectedFlag != 0) {
                    dirtyFlags = dirtyFlags or 0x20L or 0x80L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x10L or 0x40L
                }
                
            }
            
            textColor = if(selectedFlag != 0) {
                getColorFromResource(textView, R.color.color_main)
            }
            else {
                getColorFromResource(textView, R.color.text_bottom_home)
            }
            
        }
        
        if((dirtyFlags and 0x10L) != 0L) {
            if(item != null) {
                icon = item.iconRes
            }
            
        }
        
        if((32L and dirtyFlags) != 0L) {
            if(item != null) {
                altIcon = item.altIconRes
            }
            
        }
        
        // Only one of iconRes or altIconRes was read above, so the alternative icon is taken only
        // when the item is selected.
        if((dirtyFlags and 9L) != 0L) {
            if(selectedFlag != 0) {
                icon = altIcon
            }
            
        }
        
        // An exception from setImageResource is printed, and the rest of the pass still runs.
        if((dirtyFlags and 9L) != 0L) {
            try {
                imageView.setImageResource(icon)
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            
            TextViewBindingAdapter.setText(textView, title)
            val label = textView
            val isSelected = selected
            // isSelected is set in a coroutine on the main dispatcher, so it takes effect after
            // this pass returns, later than the text and colour.
            CoroutineScope(Dispatchers.Main).launch {
                label.isSelected = isSelected
            }
            textView.setTextColor(textColor)
        }
        
        // 8 comes only from invalidateAll(), so the click listener is set once.
        if((dirtyFlags and 8L) != 0L) {
            (divider as FrameLayout).setOnClickListener(mCallback)
        }
        
    }
    
     override fun onFieldChange(i: Int, o: Any?, objectId: Int) : Boolean {
        return false
    }
    
     /**
      * Variable 4 is the item and 8 the ItemViewHolder. Bit 4 is set for the holder, but executeBindings() reads
      * nothing from it; the holder is read only on click.
      */
     override fun setVariable(i: Int, o: Any?) : Boolean {
        if(4 == i) {
            dataValue = o as ItemData?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(4)
            requestRebind()
            return true
        }
        else if(3 == i) {
            // Variable 3 is accepted but only cast, so a non-Int value throws and nothing is
            // stored or rebound.
            o as Int
            return true
        }
        else if(8 == i) {
            extraValue = o as ItemViewHolder?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            notifyPropertyChanged(8)
            requestRebind()
            return true
        }
        else {
            return false
        }
        
    }
    
     override fun hasPendingBindings() : Boolean {
        synchronized(this) {
            return if(mDirtyFlags != 0L) true else false
        }
        
    }
    
     override fun invalidateAll() : Unit {
        synchronized(this) {
            // Assigns rather than ORs, so pending 1 and 4 bits are dropped; 8 still falls in mask
            // 9, so the row is fully reread.
            mDirtyFlags = 8
        }
        requestRebind()
    }
}
