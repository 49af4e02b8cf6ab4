package permission

/** The single-permission screen as its state sees it. */
interface PermissionHolder
