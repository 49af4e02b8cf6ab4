package settings

/** The settings presenter (app.setting.SettingPresenter) under the name SettingActivity imports. */
typealias SettingPresenter = app.setting.SettingPresenter
