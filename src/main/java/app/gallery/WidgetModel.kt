/*
 * Pairs a widget name string with an integer widget id.
 */
package app.gallery

data class WidgetModel(val name: String, val idWidget: Int)
