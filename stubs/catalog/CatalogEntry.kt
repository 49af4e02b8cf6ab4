// Stand-in for an entry sorted by rank or order, then two keys (renamed catalog.*; origin unclear).
package catalog

class CatalogEntry(val rank: Int, val order: Int, val primaryKey: String, val secondaryKey: String)
