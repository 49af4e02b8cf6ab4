// Stand-in for an androidx.collection type (renamed m0.*): the collection view type
// k.SqlStatementHolder's subclasses return.
package m0

abstract class IndexCache
