// Stands in for WorkManager's WorkTypeConverters under its renamed name
// (app.db.converter.WorkSpecConverters): hands on to the real androidx.work converters.
package app.db.converter

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkTypeConverters

object WorkSpecConverters {
    fun stateToInt(state: WorkInfo.State): Int = WorkTypeConverters.stateToInt(state)
    fun networkTypeToInt(type: NetworkType): Int = WorkTypeConverters.networkTypeToInt(type)
    fun triggersToByteArray(triggers: Set<Constraints.ContentUriTrigger>): ByteArray =
        WorkTypeConverters.setOfTriggersToByteArray(triggers)
}
