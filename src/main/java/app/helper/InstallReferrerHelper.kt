package app.helper

/** The one referrer holder, under the name the splash's referrer step sets it by. */
typealias InstallReferrerHelper = app.util.ReferrerHolder
