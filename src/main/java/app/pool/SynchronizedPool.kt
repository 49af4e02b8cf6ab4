/*
 * Makes acquire and release take one shared lock so several threads can use the pool, whose
 * capacity is fixed at construction.
 */
package app.pool

import androidx.core.util.Pools

class SynchronizedPool(maxPoolSize: Int) : Pools.SimplePool<Any>(maxPoolSize) {

    val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
