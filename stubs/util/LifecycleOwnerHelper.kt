// Stand-in for the Facebook SDK's instrument report utility (analytics SDK, not served; renamed
// util.LifecycleOwnerHelper): the SDK is never set up here, so there is no report folder, and a
// report upload is answered at once with an error (no server), so nothing is deleted.
package util

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.io.File
import org.json.JSONArray

object LifecycleOwnerHelper {
    @JvmStatic
    fun getReportDir(): File? = null

    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback) {
        callback.onCompleted(GraphResponse(null, "no server for $key"))
    }

    @JvmStatic
    fun deleteFile(file: File?): Boolean = file?.delete() == true
}
