package databinding

/** The loading dialog's binding (app.binding.LoadingBinding) under the name LoadingDialog imports. */
typealias DialogLoadingBinding = app.binding.LoadingBinding
