// Stand-ins for the Facebook SDK's Graph request callback and response (analytics SDK, not served):
// the response's JSON body and its error, if any.
package com.facebook

import org.json.JSONObject

class GraphRequest private constructor() {
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }
}

class GraphResponse(val jsonObject: JSONObject?, val error: Any?)
