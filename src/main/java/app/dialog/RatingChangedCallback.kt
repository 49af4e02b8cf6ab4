/*
 * Registered on the dialog's score, it invalidates the whole binding and executes it at once on
 * the notifying thread, instead of waiting for the next frame.
 */
package app.dialog

import androidx.databinding.Observable

/** Redraws the rating dialog's stars and face as soon as its score changes. */
class RatingChangedCallback(val dialog: RatingDialogFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        dialog.mBinding.invalidateAll()
        dialog.mBinding.executePendingBindings()
    }
}
