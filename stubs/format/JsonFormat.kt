// Stand-in for the JSON format a Payload is written in (renamed format.JsonFormat): the served
// org.json writing of the payload's fields.
package format

import model.Payload
import org.json.JSONObject

class JsonFormat private constructor() {
    fun encodeToString(payload: Payload): String = JSONObject(payload.fields).toString()

    companion object {
        @JvmField
        val DEFAULT = JsonFormat()
    }
}
