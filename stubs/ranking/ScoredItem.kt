// Stand-in for an item sorted by score, highest first (renamed ranking.*; origin unclear).
package ranking

class ScoredItem(val score: Float)
