// Stand-in for androidx.core's Pools.SimplePool (renamed app.core.BasePool); hands on to the
// served pool.
package app.core

import androidx.core.util.Pools

open class BasePool(maxPoolSize: Int, val kind: Int) {
    private val pool = Pools.SimplePool<Any>(maxPoolSize)

    open fun acquire(): Any? = pool.acquire()

    open fun release(instance: Any): Boolean = pool.release(instance)
}
