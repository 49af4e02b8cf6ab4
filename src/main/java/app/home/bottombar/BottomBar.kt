/*
 * Aliases that give the home bar's item and adapter their own names.
 */
package app.home.bottombar

/** The home bottom bar's tab and its list adapter. */
typealias BottomItem = app.model.ItemData
typealias BottomAdapter = app.base.ItemAdapter<app.model.ItemData>
