// Stand-in for the Facebook SDK's error report data (analytics SDK, not served; renamed
// reports.ErrorReport): an error message stamped with the time it was made, as a JSON file.
package reports

import org.json.JSONObject

class ErrorReport(val message: String?) {
    val timestamp: Long? = System.currentTimeMillis() / 1000
    val fileName = "error_log_$timestamp.json"

    override fun toString(): String = JSONObject().apply {
        put("error_message", message)
        put("timestamp", timestamp)
    }.toString()
}
