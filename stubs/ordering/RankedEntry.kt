// Stand-in for an entry sorted by rank, then name (renamed ordering.*; origin unclear).
package ordering

class RankedEntry(val rank: Int, val name: String)
