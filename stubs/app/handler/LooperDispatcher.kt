// Stand-in for a coroutine dispatcher on an Android looper (renamed app.handler.LooperDispatcher):
// the Handler it posts to.
package app.handler

import android.os.Handler

class LooperDispatcher(@JvmField val handler: Handler)
