package actions

import app.core.DispatchFunction

/** The remote-config settings step the home screen runs on each resume (fetch interval). */
class RemoteConfigInit private constructor() {
    companion object {
        val INSTANCE = DispatchFunction.REMOTE_CONFIG_SETTINGS
    }
}
