/*
 * Holds byte-reading helpers over a BufferedSource. One splits off a line whose terminator
 * position is already known. The other matches the buffered bytes against an Options trie by
 * walking the source's circular list of segments. The select walk reads data, pos and limit from
 * the current segment and wraps to the next segment at each limit. It treats a return to head as
 * the end of the data, so the bytes are never consumed. HEX_DIGITS holds the ASCII bytes of the
 * lowercase hex digits in order.
 */
package jl

import il.BufferedSource
import il.Options
import il.Segment

object Okio {
    /** Reads the line ending at [limit] and drops its terminator, including a preceding '\r'. */
    fun readUtf8LineStrict(source: BufferedSource, limit: Long): String {
        // [limit] is the index of the line's last terminator byte, so a CR just before it makes
        // the terminator two bytes long: with limit 5 and byte 4 equal to CR, four bytes are read
        // and two skipped.
        if (limit > 0 && source.getByte(limit - 1) == 13.toByte()) {
            val result = source.readUtf8(limit - 1)
            source.skip(2)
            return result
        }
        val result = source.readUtf8(limit)
        source.skip(1)
        return result
    }

    /**
     * Walks the trie of [options] over the buffered bytes without consuming them and returns the
     * matched option index, or -2 when the data ends inside a possible match and [possiblyPrefixed] is set.
     */
    fun select( source: BufferedSource, options: Options, possiblyPrefixed: Boolean): Int {
        // An empty source has no head segment, so nothing can match; -1 means no option.
        val head = source.head ?: return if (possiblyPrefixed) -2 else -1

        var pos = head.pos
        var limit = head.limit
        var data = head.data
        val trie = options.trie

        var segment: Segment? = head
        var result = -1
        var triePos = 0

        outer@ while (true) {
            val entryByteCount = trie[triePos++]
            val next = trie[triePos++]
            // Each trie node begins with a byte count and the option index that ends at that node,
            // so result tracks the longest option matched so far and is what a later mismatch
            // returns.
            if (next != -1) result = next

            // Reaching here with no segment means the data ran out exactly at a node boundary.
            if (segment == null) {
                return if (possiblyPrefixed) -2 else result
            }
            val valueQueue: Int
            if (entryByteCount < 0) { // Scanning a run of bytes that must all match.
                // A negative count marks a run of that many literal bytes followed by one child
                // value, and scanTo is the trie index just past the run.
                val scanTo = triePos + -entryByteCount
                while (true) {
                    val byteMatch = data[pos++].toInt() and 0xff
                    if (byteMatch != trie[triePos++]) return result
                    val isEndOfQueue = triePos == scanTo
                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data

                        if (segment === head) {
                            // If the data wraps to head before the run is finished, the input
                            // ended mid-run and control jumps to the end-of-data return.
                            if (!isEndOfQueue) break@outer
                            segment = null
                        }
                    }
                    if (isEndOfQueue) {
                        valueQueue = trie[triePos]
                        break
                    }
                }
            } else { // Reading a single byte.
                val byteMatch = data[pos++].toInt() and 0xff
                // A positive count lists that many candidate bytes followed by the same number of
                // child values, so the matched byte at offset i selects the value at i past the
                // list.
                val scanTo = triePos + entryByteCount
                inner@ while (true) {
                    if (triePos == scanTo) {
                        return result
                    }
                    if (byteMatch == trie[triePos]) break@inner
                    triePos++
                }
                valueQueue = trie[triePos + entryByteCount]

                if (pos == limit) {
                    segment = segment.next!!
                    pos = segment.pos
                    limit = segment.limit
                    data = segment.data

                    if (segment === head) {
                        segment = null
                    }
                }
            }
            // A non-negative child is a final option index, and a negative one is the negated trie
            // position of the next node.
            if (valueQueue >= 0) {
                return valueQueue
            } else {
                triePos = -valueQueue
            }
        }

        if (possiblyPrefixed) return -2
        return result
    }

    @JvmField
    val HEX_DIGITS =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
            .map { it.code.toByte() }.toByteArray()
}
