// Stands in for Firebase Remote Config's settings under their renamed name: built from the builder.
package z;

public final class n_2 {
    public final long minimumFetchIntervalInSeconds;

    public n_2(af.g_2 builder, int kind) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
