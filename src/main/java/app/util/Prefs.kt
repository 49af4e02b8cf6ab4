package app.util

import android.content.SharedPreferences
import com.google.gson.Gson
import app.gallery.WidgetModel
import org.json.JSONArray
import org.json.JSONException

class Prefs {
    companion object {
        @Volatile
        private var instance: Prefs? = null

        fun getPrefsHolder(): Prefs {
            // instance is never assigned, so each call returns a new wrapper. mSharedPreferences
            // must be set before any call.
            return instance ?: Prefs()
        }

        lateinit var mSharedPreferences: SharedPreferences
    }

    fun saveInt(key: String, value: Int) {
        with(mSharedPreferences.edit()) {
            putInt(key, value)
            // commit writes synchronously before returning.
            commit()
        }
    }

    /**
     * The default comes first here, unlike the other getters.
     */
    fun getInt(defaultValue: Int, key: String): Int {
        return mSharedPreferences.getInt(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mSharedPreferences.getBoolean(key, defaultValue)
    }

    fun saveString(key: String, value: String) {
        mSharedPreferences.edit().also {
            it.putString(key, value)
            it.commit()
        }
    }

    fun getString(key: String, defValue: String): String {
        return mSharedPreferences.getString(key, defValue)!!
    }

    fun getWidgetList(): ArrayList<WidgetModel> {
        val lstResult = ArrayList<WidgetModel>()
        // When the key is missing, the empty string makes JSONArray throw, and the result is an
        // empty list.
        val strArr = mSharedPreferences.getString("LIST_ID_WIDGET", "")
        if (strArr != null) {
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
        // Stored under the key that getWidgetList reads back.
        val strArr = Gson().toJsonTree(lstWidget).asJsonArray.toString()
        val editor = mSharedPreferences.edit()
        editor.putString("LIST_ID_WIDGET", strArr)
        editor.commit()
    }

    fun saveBoolean(key: String, value: Boolean) {
        with(mSharedPreferences.edit()) {
            putBoolean(key, value)
            commit()
        }
    }
}
