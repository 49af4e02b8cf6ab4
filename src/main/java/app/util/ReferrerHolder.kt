/*
 * Two late-set globals. Reading either before it is assigned throws
 * UninitializedPropertyAccessException, so they must be set first.
 */
package app.util

import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics

/** The install-referrer client of the first launch and the analytics it reports to. */
object ReferrerHolder {
    lateinit var referrerClient: InstallReferrerClient

    lateinit var firebaseAnalytics: FirebaseAnalytics
}
