// Stands in for Firebase Remote Config's settings builder under its renamed name:
// a(seconds) = setMinimumFetchIntervalInSeconds.
package af;

public final class g_2 {
    public long minimumFetchIntervalInSeconds;

    public g_2 a(long seconds) {
        minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
