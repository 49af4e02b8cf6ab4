package callbacks

/** callback.NativeAdCallback under the names the drawing screen and the exit dialog's listener use. */
typealias AdLoadCallback = callback.NativeAdCallback
typealias AdCallback = callback.NativeAdCallback
