// Stands in for Firebase Remote Config's settings under their renamed name (obfuscated z.n_2):
// built from the builder.
package z;

public final class RemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public RemoteConfigSettings(af.RemoteConfigSettingsBuilder builder, int kind) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
