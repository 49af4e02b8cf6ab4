// Stand-in for the Facebook SDK's login fragment and its login client (sign-in SDK, not served;
// obfuscated com.facebook.login.w_2): no login runs here, so the client handles no activity result.
package com.facebook.login

import android.content.Intent

class w_2 {
    class LoginClient {
        fun l(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
    }

    private val client = LoginClient()

    fun a(): LoginClient = client
}
