/*
 * Key-value store over one private SharedPreferences file. A lazily built singleton exposes typed
 * get and save calls, and companion functions forward to it. Every instance method goes through
 * the companion's preferences property, so replacing preferences or instance changes what all
 * callers see. Saves use commit, so they write synchronously. Widget models are kept as one JSON
 * array string under LIST_ID_WIDGET, written with Gson and read back entry by entry.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import app.sticker.StickerEventHandler
import com.google.gson.Gson
import app.gallery.WidgetModel
import org.json.JSONArray
import org.json.JSONException

class Prefs {
    companion object {
        /** The SharedPreferences file every Prefs call reads and writes. */
        const val FILE_NAME = "boom_db_cxml"

        /**
         * Volatile so that the null check outside the lock sees a Prefs published by another
         * thread.
         */
        @Volatile
        private var prefs: Prefs? = null
        @Volatile
        private var shared: SharedPreferences? = null

        /** The one Prefs; it reads and writes [FILE_NAME] of the application context. */
        @JvmStatic
        fun getInstance(): Prefs = prefs ?: synchronized(this) {
            // The second check inside the lock keeps two threads from each creating a Prefs.
            prefs ?: Prefs().also { prefs = it }
        }

        /** Callers also write Prefs.instance (StickerEventHandler.getPrefs()). */
        var instance: Prefs
            @JvmName("instance") get() = getInstance()
            set(value) {
                prefs = value
            }

        /** [FILE_NAME] of the application context, unless a caller set another. */
        var preferences: SharedPreferences
            get() = shared ?: StickerEventHandler.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            set(value) {
                // Once set, this SharedPreferences replaces the application-context file for every
                // later call.
                shared = value
            }

        // Static forms of the accessors below.
        fun getInt(defaultValue: Int, key: String): Int = getInstance().getInt(defaultValue, key)
        fun getBoolean(key: String, defaultValue: Boolean): Boolean = getInstance().getBoolean(key, defaultValue)
        fun getString(key: String, defValue: String): String = getInstance().getString(key, defValue)
        fun saveInt(key: String, value: Int) = getInstance().saveInt(key, value)
        fun saveString(key: String, value: String) = getInstance().saveString(key, value)
        fun saveBoolean(key: String, value: Boolean) = getInstance().saveBoolean(key, value)
        val widgetList: ArrayList<WidgetModel> get() = getInstance().getWidgetList()
        fun saveWidgetList(lstWidget: ArrayList<WidgetModel>) = getInstance().saveWidgetList(lstWidget)
    }

    fun saveInt(key: String, value: Int) {
        with(preferences.edit()) {
            putInt(key, value)
            commit()
        }
    }

    /**
     * The parameters come in the order value, then key, unlike the other getters.
     */
    fun getInt(defaultValue: Int, key: String): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun saveString(key: String, value: String) {
        preferences.edit().also {
            it.putString(key, value)
            it.commit()
        }
    }

    fun getString(key: String, defValue: String): String {
        return preferences.getString(key, defValue)!!
    }

    fun getWidgetList(): ArrayList<WidgetModel> {
        val lstResult = ArrayList<WidgetModel>()
        val strArr = preferences.getString("LIST_ID_WIDGET", "")
        if (strArr != null) {
            // A JSONException stops the reading, and the models added before it are still
            // returned.
            try {
                val jsonArr = JSONArray(strArr)
                for (i in 0 until jsonArr.length()) {
                    val jsonObj = jsonArr.getJSONObject(i)
                    val model = Gson().fromJson(jsonObj.toString(), WidgetModel::class.java)
                    lstResult.add(model)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return lstResult
    }

    fun saveWidgetList(lstWidget: ArrayList<WidgetModel>) {
        // toJsonTree then asJsonArray turns the list into a JSON array string that getWidgetList
        // reads back with JSONArray.
        val strArr = Gson().toJsonTree(lstWidget).asJsonArray.toString()
        val editor = preferences.edit()
        editor.putString("LIST_ID_WIDGET", strArr)
        editor.commit()
    }

    fun saveBoolean(key: String, value: Boolean) {
        with(preferences.edit()) {
            putBoolean(key, value)
            commit()
        }
    }
}
