// Stand-ins for OkHttp's MediaType and MultipartBody's default type (renamed multipart.Callback and
// Callbacks.DEFAULT); hand on to the served okhttp3.
package multipart

typealias Callback = okhttp3.MediaType

object Callbacks {
    @JvmField
    val DEFAULT: Callback = okhttp3.MultipartBody.MIXED
}
