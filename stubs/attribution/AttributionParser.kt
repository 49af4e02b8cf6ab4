// Stand-in for an attribution record sorted by time (renamed attribution.*; origin unclear).
package attribution

class AttributionParser(val timestamp: Long?)
