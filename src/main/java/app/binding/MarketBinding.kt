package app.binding

import android.content.Intent
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse.TutorialActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.writetext.TextActivity
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.BasePresenter
import app.market.MarketPresenter
import app.market.ListFragmentAdapter
import app.tracking.ViewUtils
import app.util.Prefs
import app.util.AdConfig
import callback.ClickListener
import callback.ClickHandler
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import onboarding.AdDismissCallback
import compat.Permissions

/**
 * The bindings indices decide which view fills each base field. Slot 12 may be null; then no
 * NativeAdLoadingBinding is built and null is passed.
 */
class MarketBinding private constructor(view: View, bindings: Array<Any?>): MainLayoutBinding(null, view, bindings[10] as FrameLayout, bindings[1] as AppCompatImageView, bindings[3] as AppCompatImageView, bindings[16] as AppCompatImageView, bindings[14] as AppCompatImageView, bindings[6] as LinearLayout, bindings[5] as ConstraintLayout, bindings[4] as ConstraintLayout, bindings[23] as RelativeLayout, bindings[7] as ConstraintLayout, bindings[8] as ConstraintLayout, bindings[12]?.let{ NativeAdLoadingBinding.bind(it as View) }, bindings[17] as TextView, bindings[15] as TextView, bindings[18] as AppCompatImageView, bindings[11] as View, bindings[13] as View), ClickHandler {
    @JvmField
    val titleView: TextView

    @JvmField
    val pagerView: ViewPager2

    @JvmField
    val callbackListener8: ClickListener

    @JvmField
    val callbackListener6: ClickListener

    @JvmField
    val callbackListener4: ClickListener

    @JvmField
    val callbackListener2: ClickListener

    @JvmField
    val callbackListener3: ClickListener

    @JvmField
    val callbackListener7: ClickListener

    @JvmField
    val callbackListener5: ClickListener

    @JvmField
    val callbackListener1: ClickListener

    // Bits: 1 title, 2 pager adapter, 4 current item (each set from onFieldChange), 8 viewModel replaced (from
    // setVariable), 16 first full bind (from invalidateAll). The value is -1 until init calls invalidateAll().
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 24, null, sViewsWithIds))

    init {
        // Views that the base binding keeps no field for
        bindings[19] as AppCompatImageView
        bindings[21] as AppCompatImageView
        bindings[20] as TextView
        bindings[22] as TextView
        frame.setTag(null)
        imageFirst.setTag(null)
        imageSecond.setTag(null)
        container.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleView = (bindings[2] as TextView)
        titleView.setTag(null)
        pagerView = (bindings[9] as ViewPager2)
        pagerView.setTag(null)
        layoutFirst.setTag(null)
        layoutSecond.setTag(null)
        layoutThird.setTag(null)
        layoutFourth.setTag(null)
        dividerTop.setTag(null)
        // Stores this binding on its root view under R.id.dataBinding, the tag the data binding
        // library reads to find the binding of an existing view.
        view.setTag(R.id.dataBinding, this)
        // Each number here is a case of onClick: 1 back, 2 tutorial, 3 and 4 tabs, 5 and 8
        // close the guide, 6 image picker, 7 text screen.
        callbackListener8 = ClickListener(8, 0, this)
        callbackListener6 = ClickListener(6, 0, this)
        callbackListener4 = ClickListener(4, 0, this)
        callbackListener2 = ClickListener(2, 0, this)
        callbackListener3 = ClickListener(3, 0, this)
        callbackListener7 = ClickListener(7, 0, this)
        callbackListener5 = ClickListener(5, 0, this)
        callbackListener1 = ClickListener(1, 0, this)
        // Called last, after every listener field is assigned, because the 16 bit it sets makes
        // executeBindings() attach them.
        invalidateAll()
    }

    companion object {
        /**
         * Gives the bindings index for each view found by id, covering slots 12 to 23; lower slots are
         * not listed here.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply { put(R.id.sh, 12);put(R.id.viewBgTab, 13);put(R.id.ivCat, 14);put(R.id.tvCat, 15);put(R.id.ivBrowser, 16);put(R.id.tvBrowser, 17);put(R.id.v, 18);put(R.id.ivRecent, 19);put(R.id.tvRecent, 20);put(R.id.ivTxt, 21);put(R.id.tvTxt, 22);put(R.id.rl_native, 23) }
    }

    // Every case does nothing while viewModel is null. Each casts presenter.view to
    // MarketActivity, which throws if the view is any other type.
    override fun onClick(i: Int): Unit {
        when(i) {
            2 -> {
                val presenter = viewModel
                if(presenter != null) {
                    val activity = presenter.view as MarketActivity
                    val isCreative = activity.screenType == "KEY_CREATIVE_SKETCH"
                    val intent = Intent(activity, TutorialActivity::class.java)
                    // TYPE_TUTORIAL is true only when screenType equals "KEY_CREATIVE_SKETCH".
                    intent.putExtra("TYPE_TUTORIAL", isCreative)
                    activity.startActivity(intent)
                }
                
            }
            3 -> {
                val presenter = viewModel
                if(presenter != null) {
                    val currentItem = presenter.pageIndicator
                    // Tab 0 shows frame and tab 1 hides it. Swiping is turned off in executeBindings(), so these
                    // currentItem changes are what move the pager.
                    currentItem.set(0)
                    val activity = presenter.view as MarketActivity
                    ViewUtils.show((activity.mBinding as MainLayoutBinding).frame)
                    activity.updateTabSelection(0)
                }
                
            }
            4 -> {
                val presenter = viewModel
                if(presenter != null) {
                    val currentItem = presenter.pageIndicator
                    currentItem.set(1)
                    val activity = presenter.view as MarketActivity
                    Prefs.getInstance()
                    // Raises dividerTop, container and closeIcon above the content through
                    // elevation, only while IS_FIRST_BROWSER reads false.
                    if(!Prefs.getBoolean("IS_FIRST_BROWSER", false)) {
                        (activity.mBinding as MainLayoutBinding).dividerTop.let{ it.setVisibility(View.VISIBLE); it.setElevation(it.getResources().getDimension(R.dimen.elevation2)) }
                        (activity.mBinding as MainLayoutBinding).layoutFirst.setElevation(activity.getResources().getDimension(R.dimen.elevation3))
                        (activity.mBinding as MainLayoutBinding).container.let{ it.setVisibility(View.VISIBLE); it.setElevation(it.getResources().getDimension(R.dimen.elevation3)) }
                        (activity.mBinding as MainLayoutBinding).closeIcon.let{ it.setVisibility(View.VISIBLE); it.setElevation(it.getResources().getDimension(R.dimen.elevation3)) }
                    }
                    ViewUtils.hide((activity.mBinding as MainLayoutBinding).frame)
                    activity.updateTabSelection(1)
                }
                
            }
            5 -> {
                val presenter = viewModel
                if(presenter != null) {
                    // Both container (5) and dividerTop (8) close the guide the same way.
                    presenter.hideBackgroundOverlay()
                }
                
            }
            6 -> {
                val presenter = viewModel
                if(presenter != null) {
                    // Ignored unless BasePresenter.canClick() returns true.
                    if(BasePresenter.canClick()){
                        val activity = presenter.view as MarketActivity
                        // From API 33, image access is granted by READ_MEDIA_IMAGES instead of
                        // READ_EXTERNAL_STORAGE, so the permission checked depends on the SDK
                        // level.
                        if(Build.VERSION.SDK_INT >= 33) {
                            if(Permissions.isGranted(activity, "android.permission.READ_MEDIA_IMAGES")){
                                activity.openImagePicker()
                            }
                            else {
                                // Without the permission the picker is not opened; the permission
                                // screen starts instead, with KEY_REQUEST_PERMISSION_CAMERA false.
                                val intent = Intent(activity, SinglePermissionActivity::class.java)
                                intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", false)
                                activity.startActivity(intent)
                            }
                            
                        }
                        else {
                            if(Permissions.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE")){
                                activity.openImagePicker()
                            }
                            else {
                                val intent = Intent(activity, SinglePermissionActivity::class.java)
                                intent.putExtra("KEY_REQUEST_PERMISSION_CAMERA", false)
                                activity.startActivity(intent)
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            7 -> {
                val presenter = viewModel
                if(presenter != null) {
                    if(BasePresenter.canClick()){
                        val activity = presenter.view as MarketActivity
                        val intent = Intent(activity, TextActivity::class.java)
                        activity.startActivity(intent)
                    }
                    
                }
                
            }
            8 -> {
                val presenter = viewModel
                if(presenter != null) {
                    presenter.hideBackgroundOverlay()
                }
                
            }
            1 -> {
                val presenter = viewModel
                if(presenter != null) {
                    val activity = presenter.view as MarketActivity
                    // The back interstitial is tried only when every condition holds, including a
                    // non-null AdConfig.interBackAd. If any fails, the activity finishes at
                    // once; this ad branch itself never calls finish.
                    if(activity.isNetworkConnected() && ConsentManager.getInstance(activity).canRequestAds() && AdConfig.interBackAd != null && AdConfig.interBack && AdConfig.modeHandler.canShowAds()) {
                        AdManager.getInstance().showInterstitial(activity, AdConfig.interBackAd, AdDismissCallback(activity, 2))
                    }
                    else {
                        activity.finish()
                    }
                    
                }
                
            }
            else -> {
            }
        }
        
    }

    override fun executeBindings(): Unit {
        var title: String? = null
        var adapter: ListFragmentAdapter? = null
        var current = 0
        var dirtyFlags = 0L
        // Read and clear under the lock, so a bit set by onFieldChange or setVariable while this pass runs is kept for
        // the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val presenter = viewModel
        // Example: a title change alone gives 0x1, so only the 0x19 path runs. setVariable() gives 0x8 and
        // the first bind gives 0x10; both reread all three fields.
        if((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val titleField = presenter?.pageTitle
                updateRegistration(0, titleField)
                title = titleField?.get()
            }
            
            if ((dirtyFlags and 0x1aL) != 0L) {
                val adapterField = presenter?.pagerAdapter
                updateRegistration(1, adapterField)
                adapter = adapterField?.get()
            }
            
            if ((dirtyFlags and 0x1cL) != 0L) {
                val currentItem = presenter?.pageIndicator
                updateRegistration(2, currentItem)
                // With no presenter the page index falls back to 0.
                current = currentItem?.get() ?: 0
            }
            
        }
        
        // 0x10 is set only by invalidateAll(), so listeners are attached and swiping is turned off once, not
        // on every data change.
        if ((dirtyFlags and 0x10L) != 0L) {
            imageFirst.setOnClickListener(callbackListener1)
            imageSecond.setOnClickListener(callbackListener2)
            container.setOnClickListener(callbackListener5)
            try {
                // An exception here is printed and ignored, so the remaining listeners are still
                // attached.
                pagerView.isUserInputEnabled = false
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            layoutFirst.setOnClickListener(callbackListener4)
            layoutSecond.setOnClickListener(callbackListener3)
            layoutThird.setOnClickListener(callbackListener6)
            layoutFourth.setOnClickListener(callbackListener7)
            dividerTop.setOnClickListener(callbackListener8)
        }
        
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
        
        if ((dirtyFlags and 0x1aL) != 0L) {
            pagerView.setAdapter(adapter)
        }
        
        if ((dirtyFlags and 0x1cL) != 0L) {
            try {
                // Jumps without animation. An exception is printed and ignored.
                pagerView.setCurrentItem(current, false)
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
    }

    // i is the slot passed to updateRegistration() in executeBindings(): 0 title, 1 adapter, 2 current item. Only objectId 0
    // marks a bit and returns true; anything else returns false and leaves the flags unchanged.
    override fun onFieldChange(i: Int, o: Any?, objectId: Int): Boolean {
        when(i) {
            2 -> {
                if(objectId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4
                        return true
                    }
                }
                
            }
            1 -> {
                if(objectId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2
                        return true
                    }
                }
                
            }
            0 -> {
                if(objectId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                        return true
                    }
                }
                
            }
            else -> {
            }
        }
        
        return false
    }

    // Only variable 5, the MarketPresenter, is accepted. A null presenter is stored too, and then
    // executeBindings() binds a null title, a null adapter and page 0.
    override fun setVariable(variableId: Int, o: Any?): Boolean {
        if(5 == variableId) {
            viewModel = o as MarketPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            notifyPropertyChanged(5)
            requestRebind()
            return true
        }
        
        return false
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced by 16, which every mask in executeBindings()
            // includes.
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any change still waits for executeBindings().
            return if(mDirtyFlags != 0L) true else false
        }
        
    }
}
