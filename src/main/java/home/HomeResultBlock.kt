/*
 * A suspend block for a coroutine the home screen launches; invoking it only hides the home
 * activity's loading indicator.
 */
package home

import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What the home screen does when a screen it opened (launchWithPermission, the header buttons)
 * returns: the loading it showed before opening it goes.
 */
class HomeResultBlock(private val activity: HomeActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.hideLoading()
}
