/*
 * Runs LoadImageCoroutine on the IO dispatcher, using the scope that withContext provides, so the
 * blocking download runs off the caller's thread.
 */
package app.draw.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchImageLoadCoroutine(private val url: String, private val fragment: HomeFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            LoadImageCoroutine(this, url, fragment).run()
        }
    }
}
