// Stand-in for ExoPlayer's SlidingPercentile sample (renamed placement.WeightedItem): its index and
// value.
package placement

class WeightedItem(val index: Int, val weight: Float)
