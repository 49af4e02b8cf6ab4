// Stand-in for kotlinx-coroutines' Dispatchers (obfuscated gk.s0_2): b is the served Dispatchers.IO.
package gk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object s0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
