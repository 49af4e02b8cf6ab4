// Stand-ins for AndroidX Privacy Sandbox's topics manager and request (renamed app.topics.manager.*;
// the platform's ad-services topics are not on this host): no topics are observed, so the answer
// is an empty list.
package app.topics.manager

import android.content.Context

class TopicsRequest

class TopicsManagerImpl(val context: Context, val variant: Int) {
    suspend fun c(request: TopicsRequest): List<Any> = emptyList()
}
