/*
 * Starts with another extras' entries, then reads and writes values by typed key.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    fun <T> getExtra(key: Key<T>): T? = map[key] as T

    fun <T> putExtra(key: Key<T>, extra: T?) {
        map[key] = extra
    }
}
