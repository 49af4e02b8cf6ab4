package settings

/** The settings screen (SettingActivity) as SettingPresenter's view. */
interface ActivityHolder
