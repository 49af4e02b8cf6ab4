/*
 * Wraps a Room InvalidationTracker.Observer together with the ids and names of its tables, and
 * notifies it only about those of its tables that were invalidated. tableIds and tableNames are
 * parallel arrays checked at construction.
 */
package app.tracking

import androidx.room.InvalidationTracker

class TableObserverWrapper(
    val observer: InvalidationTracker.Observer,
    val tableIds: IntArray,
    val tableNames: Array<String>
) {
    // Reused when only a single table is observed.
    val tableNameSet: Set<String>

    init {
        // check throws IllegalStateException when the two arrays differ in length.
        check(tableIds.size == tableNames.size)
        tableNameSet = if (tableNames.isNotEmpty()) setOf(tableNames[0]) else emptySet()
    }

    /**
     * Maps invalidated ids back to names by index. Ids [3, 7] with names [a, b] and invalidated
     * {7, 9} yield {b}. The observer is not called when none of its tables match.
     */
    fun notifyInvalidatedTables(invalidatedTablesIds: Set<Int>) {
        val invalidatedObservedTables: Set<String> = when (tableIds.size) {
            0 -> emptySet()
            1 -> {
                if (invalidatedTablesIds.contains(tableIds[0])) tableNameSet
                else emptySet()
            }
            else -> buildSet {
                tableIds.forEachIndexed { tableIndex, tableId ->
                    if (invalidatedTablesIds.contains(tableId)) {
                        add(tableNames[tableIndex])
                    }
                }
            }
        }
        if (invalidatedObservedTables.isNotEmpty()) {
            observer.onInvalidated(invalidatedObservedTables)
        }
    }
}
