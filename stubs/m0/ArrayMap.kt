// Stand-ins for androidx.collection types (renamed m0.*): ArrayMap is the served one; IndexCache is
// the collection view type k.SqlStatementHolder's subclasses return.
package m0

typealias ArrayMap<K, V> = androidx.collection.ArrayMap<K, V>

abstract class IndexCache
