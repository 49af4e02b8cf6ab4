package app.language

/** The native-ad preloader under the name the splash task uses (slots 3 and 4: the language ads). */
typealias NativeLanguageCallback = callback.NativeAdCallback
