/*
 * Binds one of three entity types into a Room update or delete statement, with the constructor's
 * kind choosing both the SQL text in createQuery and the matching branch of bind. Room prepares
 * the query and then calls bind for each entity, filling positional placeholders numbered from 1.
 * The number and order of placeholders in each SQL string must match the indices bound in the
 * branch of the same kind. Passing an entity of a different type than the kind expects fails with
 * a ClassCastException at the cast.
 */
package app.db.update

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.model.WorkSpec
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.work.impl.model.WorkTypeConverters
import entity.FavoriteEntity
import entity.ItemCategories
import app.util.UnknownEnumException
import com.google.gson.Gson
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Consolidated adapter for three delete/update operations.
 * kind=0: bind WorkSpec arguments
 * kind=1: bind FavoriteEntity arguments (delete)
 * any other kind: bind ItemCategories arguments
 */
class EntityWriteAdapter(
    db: RoomDatabase,
    val kind: Int
) : EntityDeletionOrUpdateAdapter<Any>(db) {

    /**
     * Because kind is fixed at construction, every call returns the same SQL text.
     */
    override fun createQuery(): String {
        return when (kind) {
            // The SET list has 27 placeholders and WHERE adds a 28th, so bind writes the id twice,
            // at 1 and at 28. OR ABORT stops the statement on a constraint violation.
            0 -> "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"
            // The single placeholder is filled from FavoriteEntity.id in the kind 1 branch.
            1 -> "DELETE FROM `FAVORITE` WHERE `id` = ?"
            else -> "UPDATE OR REPLACE `ITEM_CATEGORIES` SET `id` = ?,`name` = ?,`name_hi` = ?,`name_es` = ?,`name_pt` = ?,`name_fr` = ?,`image` = ?,`categories` = ? WHERE `id` = ?"
        }
    }

    /**
     * Each nullable field is checked first, so that SQL NULL is bound through bindNull and no null
     * reaches bindString, bindLong or bindBlob.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                val entity = value as WorkSpec
                if (entity.id == null) statement.bindNull(1) else statement.bindString(1, entity.id)
                // The state enum is stored as the integer produced by WorkTypeConverters.
                statement.bindLong(2, WorkTypeConverters.stateToInt(entity.state).toLong())
                if (entity.workerClassName == null) statement.bindNull(3) else statement.bindString(3, entity.workerClassName)
                if (entity.inputMergerClassName == null) statement.bindNull(4) else statement.bindString(4, entity.inputMergerClassName!!)
                // Data is serialized to bytes, and a null result is stored as NULL.
                val inputBytes = Data.toByteArrayInternal(entity.input)
                if (inputBytes == null) statement.bindNull(5) else statement.bindBlob(5, inputBytes)
                val outputBytes = Data.toByteArrayInternal(entity.output)
                if (outputBytes == null) statement.bindNull(6) else statement.bindBlob(6, outputBytes)
                statement.bindLong(7, entity.initialDelay)
                statement.bindLong(8, entity.intervalDuration)
                statement.bindLong(9, entity.flexDuration)
                statement.bindLong(10, entity.runAttemptCount.toLong())
                // EXPONENTIAL is stored as 0 and LINEAR as 1. Any other value throws
                // UnknownEnumException, which leaves the statement only partly bound.
                statement.bindLong(11, when (entity.backoffPolicy) {
                    BackoffPolicy.EXPONENTIAL -> 0
                    BackoffPolicy.LINEAR -> 1
                    else -> throw UnknownEnumException()
                })
                statement.bindLong(12, entity.backoffDelayDuration)
                statement.bindLong(13, entity.lastEnqueueTime)
                statement.bindLong(14, entity.minimumRetentionDuration)
                statement.bindLong(15, entity.scheduleRequestedAt)
                // Booleans are stored as 1 or 0. For example, an expedited spec writes 1 into
                // run_in_foreground.
                statement.bindLong(16, if (entity.expedited) 1 else 0)
                // RUN_AS_NON_EXPEDITED_WORK_REQUEST is stored as 0 and DROP_WORK_REQUEST as 1. Any
                // other value throws.
                statement.bindLong(17, when (entity.outOfQuotaPolicy) {
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST -> 0
                    OutOfQuotaPolicy.DROP_WORK_REQUEST -> 1
                    else -> throw UnknownEnumException()
                })
                statement.bindLong(18, entity.periodCount.toLong())
                statement.bindLong(19, entity.generation.toLong())
                val constraints = entity.constraints
                // When constraints is null, all eight constraint columns, 20 through 27, are bound
                // as NULL.
                if (constraints != null) {
                    statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.requiredNetworkType).toLong())
                    statement.bindLong(21, if (constraints.requiresCharging()) 1 else 0)
                    statement.bindLong(22, if (constraints.requiresDeviceIdle()) 1 else 0)
                    statement.bindLong(23, if (constraints.requiresBatteryNotLow()) 1 else 0)
                    statement.bindLong(24, if (constraints.requiresStorageNotLow()) 1 else 0)
                    statement.bindLong(25, constraints.contentTriggerUpdateDelayMillis)
                    statement.bindLong(26, constraints.contentTriggerMaxDelayMillis)
                    // The trigger set is converted to bytes, and a null result is bound as NULL.
                    val contentUriBytes = WorkTypeConverters.setOfTriggersToByteArray(constraints.contentUriTriggers)
                    if (contentUriBytes == null) statement.bindNull(27) else statement.bindBlob(27, contentUriBytes)
                } else {
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
                // This is the WHERE id value. A null id binds NULL, and since id = NULL never
                // matches, no row is updated.
                if (entity.id == null) statement.bindNull(28) else statement.bindString(28, entity.id)
            }
            1 -> {
                val entity = value as FavoriteEntity
                // The id is widened to a Long. For example, an id of 7 deletes the row whose id is
                // 7.
                if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id.toLong())
            }
            else -> {
                val entity = value as ItemCategories
                // The id fills placeholder 1 here and placeholder 9 again for the WHERE clause. OR
                // REPLACE resolves a uniqueness conflict by replacing the conflicting row.
                if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id.toLong())
                if (entity.name == null) statement.bindNull(2) else statement.bindString(2, entity.name)
                if (entity.nameHi == null) statement.bindNull(3) else statement.bindString(3, entity.nameHi)
                if (entity.nameEs == null) statement.bindNull(4) else statement.bindString(4, entity.nameEs)
                if (entity.namePt == null) statement.bindNull(5) else statement.bindString(5, entity.namePt)
                if (entity.nameFr == null) statement.bindNull(6) else statement.bindString(6, entity.nameFr)
                if (entity.image == null) statement.bindNull(7) else statement.bindString(7, entity.image)
                // A new Gson instance serializes the categories to JSON text on every call, and
                // that text is stored in the categories column.
                val categoriesJson = Gson().toJson(entity.categories)
                if (categoriesJson == null) statement.bindNull(8) else statement.bindString(8, categoriesJson)
                if (entity.id == null) statement.bindNull(9) else statement.bindLong(9, entity.id.toLong())
            }
        }
    }
}
