/*
 * Implements a one-argument function whose behaviour is fixed by the integer kind given at
 * construction, so one class serves many unrelated callbacks. invoke switches on kind. Some
 * branches only check the argument's type and return Unit. Others read a value from a View, SQLite
 * database or statement, or format a preference entry. The rest hand off to mapEvent or
 * handleCorruption, which switch on kind again. The companion object keeps shared instances for
 * several kinds, and instances hold no mutable state.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.core

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandlesViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.render.NodeWrapper
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.google.android.gms.common.util.ProcessUtils
import common.AppContextHolder
import storage.CorruptionException
import encoding.ValueEncoder
import kotlin.reflect.KClass
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.serializerOrNull
import preferences.CorruptionResult
import preferences.PreferenceKey
import remoteconfig.ConfigSettingsBuilder
import serialization.internal.SerializerLookups
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.serialization.KSerializer
import ui.ViewScope
import androidx.core.view.children

class DispatchFunction(val kind: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    fun findParentView(view: View): View? = view.parent as? View

    /**
     * Only kind 26 takes the first branch; any other kind, which from invoke means 27, takes the
     * wrapping branch.
     */
    fun mapEvent(event: KClass<*>): KSerializer<*>? =
        when (kind) {
            // Kind 26 returns the payload as-is, while kind 27 passes a non-null payload on to
            // SerializerLookups.nullable. A null payload stays null for both kinds.
            26 -> event.serializerOrNull()
            else -> {
                val payload = event.serializerOrNull()
                if (payload != null) SerializerLookups.nullable(payload)
                else null
            }
        }

    /**
     * Kinds 0 to 27 have their own branches; any other value, such as 28 in the companion, falls
     * to the last branch.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Branches that cast and then return Unit only check the type: the cast throws on an
            // argument of another type, and on null because the target type is non-null.
            0 -> {
                value as r0.SnapshotIdSet
                Unit
            }
            1 -> {
                value as v0.e_2
                Unit
            }
            2 -> {
                value as NodeWrapper
                Unit
            }
            3 -> {
                value as NodeWrapper
                Unit
            }
            4 -> {
                app.util.Outlines.ignore(value)
                // always fails: the argument checked here is null
                throw NullPointerException()
            }
            // The !! makes a null argument throw NullPointerException before encode is reached.
            5 -> ValueEncoder.encode(value!!)
            // Returns null both for a null argument and for a View that is not a ViewGroup;
            // otherwise it returns the children sequence.
            6 -> ((value as View?) as? ViewGroup)?.children
            7 -> {
                // The Context is only type-checked; every call returns the same
                // AppContextHolder.DEFAULT.
                value as Context
                AppContextHolder.DEFAULT
            }
            8 -> {
                // Gives two spaces, the key's name and the value; for example, a key named count
                // with value 3 gives "  count = 3".
                val entry = value as Map.Entry<*, *>
                "  ${(entry.key as PreferenceKey).name} = ${entry.value}"
            }
            9 -> {
                value as androidx.lifecycle.viewmodel.CreationExtras
                SavedStateHandlesViewModel()
            }
            // Kinds 10 and 18 behave the same: they return the parent, or null when there is no
            // parent or it is not a View.
            10 -> findParentView(value as View)
            // Gives null when no tag is set or the tag holds another type; kind 19 does the same
            // with the saved-state registry tag.
            11 -> (value as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            12 -> (value as SupportSQLiteDatabase).isOpen
            13 -> (value as SupportSQLiteDatabase).isReadOnly
            14 -> (value as SupportSQLiteDatabase).path
            15 -> {
                value as SupportSQLiteDatabase
                null
            }
            16 -> (value as SupportSQLiteStatement).executeUpdateDelete()
            17 -> (value as SupportSQLiteStatement).simpleQueryForLong()
            18 -> findParentView(value as View)
            19 -> (value as View).getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
            // The Int result is dropped, so this kind only checks that the argument is a Number.
            20 -> {
                (value as Number).toInt()
                Unit
            }
            21 -> {
                (value as ConfigSettingsBuilder).setFetchInterval(3_600L)
                Unit
            }
            22 -> handleCorruption(value as CorruptionException)
            23 -> handleCorruption(value as CorruptionException)
            24 -> value
            25 -> {
                // The nullable cast lets null through, so only a non-Throwable argument throws;
                // the result is always null.
                value as Throwable?
                null
            }
            26 -> mapEvent(value as KClass<*>)
            27 -> mapEvent(value as KClass<*>)
            else -> {
                value as ViewScope
                Unit
            }
        }

    /**
     * Kind 22 logs with the sessions tag and message; any other kind uses the settings ones. Both
     * return CorruptionResult(true) after logging.
     */
    fun handleCorruption(exception: CorruptionException): CorruptionResult =
        when (kind) {
            22 -> {
                // On API 33 and up the name comes from Process. On API 28 to 32
                // Application.getProcessName() is tried first, then ProcessUtils if that gives
                // null. Older versions go straight to ProcessUtils, and an empty string is used if
                // it also gives null.
                val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    android.os.Process.myProcessName()
                } else {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null)
                        ?: ProcessUtils.getMyProcessName() ?: ""
                }
                Log.w(
                    "FirebaseSessionsRepo",
                    "CorruptionException in sessions DataStore in $processName.",
                    exception,
                )
                CorruptionResult(true)
            }
            else -> {
                val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    android.os.Process.myProcessName()
                } else {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null)
                        ?: ProcessUtils.getMyProcessName() ?: ""
                }
                Log.w(
                    "SessionsSettings",
                    "CorruptionException in settings DataStore in $processName.",
                    exception,
                )
                CorruptionResult(true)
            }
        }

    companion object {
        val VIEW_GROUP_WRAPPER = DispatchFunction(6)
        val CONTEXT_TO_PACKAGE = DispatchFunction(7)
        val MAP_ENTRY_FORMATTER = DispatchFunction(8)
        val STATE_INITIALIZER = DispatchFunction(9)
        /**
         * The unchecked cast lets this kind-20 instance be passed as an (Int) -> Unit; its invoke
         * still takes Any? and casts to Number.
         */
        @Suppress("UNCHECKED_CAST") val NO_OP_INT_CONSUMER = DispatchFunction(20) as (Int) -> Unit
        val REMOTE_CONFIG_SETTINGS = DispatchFunction(21)
        val SESSIONS_CORRUPTION_HANDLER = DispatchFunction(22)
        val SETTINGS_CORRUPTION_HANDLER = DispatchFunction(23)
        val NULL_THROWABLE_MAPPER = DispatchFunction(25)
        val EVENT_PAIR_MAPPER = DispatchFunction(26)
        val EVENT_MAPPER = DispatchFunction(27)
        val UNIT_RESULT_CONSUMER = DispatchFunction(28)
    }

}
