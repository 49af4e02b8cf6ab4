package permission

/** The single-permission screen's state under the name the screen imports. */
typealias PermissionState = app.permission.PermissionState
