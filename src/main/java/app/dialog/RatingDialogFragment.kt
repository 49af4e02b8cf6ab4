/*
 * Rating dialog whose score lives in an ObservableInt starting at 5. setupBinding registers a
 * RatingChangedCallback on it and calls notifyChange, so the callback runs once with the initial
 * value.
 */
package app.dialog

import android.content.Context
import androidx.databinding.ObservableInt
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.binding.RateDialogBinding

class RatingDialogFragment(
    private val activity: Context, @JvmField val listener: RateCallback?
) : BindingDialogFragment<RateDialogBinding, RatingDialogFragment>() {

    /**
     * It is set only in setupBinding, so reading it before the view is created throws.
     */
    lateinit var pointRate: ObservableInt
    @JvmField var rated: Boolean = false

    override fun setupBinding() {
        mBinding.handler = this
        pointRate = ObservableInt(5)
        RatingChangedCallback(this).run {
            pointRate.addOnPropertyChangedCallback(this)
            pointRate.notifyChange()
        }
    }

    override fun idLayoutRes(): Int {
        return R.layout.dialog_rating
    }


}
