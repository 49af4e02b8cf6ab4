package app.dimen

/** The dp-to-px helper under the name the text screen's binding imports. */
typealias DimensionUtils = util.DimensionUtils
