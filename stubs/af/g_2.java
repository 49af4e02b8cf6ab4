// Stands in for Firebase Remote Config's settings builder under its renamed name:
// a(seconds) = setMinimumFetchIntervalInSeconds; it is the builder DispatchFunction kind 21 sets
// (remoteconfig.ConfigSettingsBuilder) too.
package af;

public final class g_2 implements remoteconfig.ConfigSettingsBuilder {
    public long minimumFetchIntervalInSeconds;

    public g_2 a(long seconds) {
        minimumFetchIntervalInSeconds = seconds;
        return this;
    }

    @Override
    public void setFetchInterval(long seconds) {
        a(seconds);
    }
}
