package sticker

import app.ads.AdCallback

/** The callback the application gives the app-open ad manager (kind 0); it keeps every default. */
class AdsCallback(val kind: Int) : AdCallback()
