// Stand-in for datatransport's Clock (renamed time.TimeSource).
package time

fun interface TimeSource {
    fun now(): Long
}
