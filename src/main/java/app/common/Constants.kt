/*
 * Holds a single compile-time constant, which is inlined wherever it is read.
 */
package app.common

/** The home draw tab's limit: rows shown (pictures per row: HomeConstants.NUMBER_OF_CHILD_HOME). */
object Constants {
    const val NUMBER_OF_PARENT_HOME = 20
}
