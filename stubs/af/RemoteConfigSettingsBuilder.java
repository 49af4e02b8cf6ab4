// Stands in for Firebase Remote Config's settings builder under its renamed name (obfuscated
// af.g_2); it is the builder DispatchFunction kind 21 sets (remoteconfig.ConfigSettingsBuilder) too.
package af;

public final class RemoteConfigSettingsBuilder implements remoteconfig.ConfigSettingsBuilder {
    public long minimumFetchIntervalInSeconds;

    /**
     * Negative seconds are kept here; Firebase throws IllegalArgumentException.
     */
    public RemoteConfigSettingsBuilder setMinimumFetchIntervalInSeconds(long seconds) {
        minimumFetchIntervalInSeconds = seconds;
        return this;
    }

    @Override
    public void setFetchInterval(long seconds) {
        setMinimumFetchIntervalInSeconds(seconds);
    }
}
