// Stand-in for Firebase Remote Config's settings builder as app.core.DispatchFunction kind 21 sets
// it (renamed remoteconfig.ConfigSettingsBuilder): the minimum fetch interval in seconds.
package remoteconfig

interface ConfigSettingsBuilder {
    fun setFetchInterval(seconds: Long)
}
