// Stand-in for a library fragment whose activity result CallbackDispatcher's kind 18 handles; the
// app creates none, so its result block does no work of its own.
package screens

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

open class ResultFragment : Fragment()

class FragmentResultBlock(private val fragment: ResultFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
