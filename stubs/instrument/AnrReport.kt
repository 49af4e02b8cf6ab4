// Stand-in for the Facebook SDK's stored ANR report (analytics SDK, not served; renamed
// instrument.AnrReport): a JSON file with its time; valid when it reads as JSON with a timestamp,
// newer reports first, written as its JSON.
package instrument

import java.io.File
import org.json.JSONObject

class AnrReport(val file: File) {
    private val json: JSONObject? = runCatching { JSONObject(file.readText()) }.getOrNull()

    val isValid: Boolean get() = json?.has("timestamp") == true

    private val timestamp: Long get() = json?.optLong("timestamp") ?: 0L

    fun compareReport(other: AnrReport): Int = other.timestamp.compareTo(timestamp)

    override fun toString(): String = json.toString()
}
