// Stand-in for okio's Segment (renamed il.*): bytes data[pos until limit], linked in a circle.
package il

class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    @JvmField
    var next: Segment? = null
}
