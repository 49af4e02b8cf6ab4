package app.splash

/** The splash screen as its presenter sees it. */
interface SplashView {
    /** The start-up work is done: go on to the next screen. */
    fun goToNextScreen()
}
