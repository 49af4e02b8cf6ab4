package app.draw.holder

/** The home profile tab under the name the ad renderer imports. */
typealias HomeActivityHolder = app.home.HomeActivityHolder
