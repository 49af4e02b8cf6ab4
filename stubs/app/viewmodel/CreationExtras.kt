// Stand-in for AndroidX lifecycle's CreationExtras (renamed app.viewmodel.CreationExtras; the
// served one keeps its map internal): the extras by key.
package app.viewmodel

abstract class CreationExtras {
    val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    interface Key<T>
}
