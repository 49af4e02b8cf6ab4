package app.browser

/** The web image search page (BrowserFragment) as its presenter knows it. */
interface BrowserView
