package binding

/** The splash screen's binding under the name the splash imports. */
typealias ActivitySplashBinding = app.binding.ActivitySplashBinding
