package databinding

/** The permission screen's binding under the name the permission-result code imports. */
typealias ActivityPermissionBinding = app.binding.ActivityPermissionBinding
