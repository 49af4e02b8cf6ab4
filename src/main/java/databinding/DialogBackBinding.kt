package databinding

/** The back dialog's binding (dialog_back) under the name its fragment uses. */
typealias DialogBackBinding = app.binding.BaseViewBinder
