/*
 * Orders values in one of several ways chosen by the immutable kind passed at construction;
 * compare casts both arguments to the type that branch expects and orders them by a field or a
 * helper. Kind 17 builds further instances with kinds 19 to 24 to pick and compare the best
 * elements of lists, so those branches must keep their meaning. Any kind without a branch, such as
 * 7, lands in the else branch and treats its arguments as Files.
 */
package app.dispatch

import android.util.Size

import attribution.AttributionParser
import camera.KeyedEntry
import catalog.CatalogEntry
import app.render.LayoutNode
import ordering.RankedEntry
import placement.WeightedItem
import player.MediaFormat
import ranking.ScoredItem
import app.anr.AnrReportSender
import instrument.AnrReport
import crash.CrashGuard
import segments.SegmentHolder
import segments.TimedSegment
import selection.Command
import selection.Cue
import selection.FormatHolder
import session.EntryWrapper
import session.KeyOrder

import java.io.File
import java.util.Collections
import java.util.Comparator

/** Compares values in one of several ways, selected by [kind]. */
class SwitchComparator(val kind: Int) : Comparator<Any?> {
    /**
     * Arguments of the wrong type for the current kind fail the cast with a ClassCastException.
     */
    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            0 -> {
val lhs = first as Size
val rhs = second as Size
// Areas are multiplied as Long so large sizes cannot overflow Int, and signum reduces the result
// to -1, 0 or 1. For example, 640x480 against 1280x720 gives 307200 - 921600, so the result is -1.
java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
}
            1 -> {
val lhs = first as KeyedEntry
val rhs = second as KeyedEntry
lhs.key.compareTo(rhs.key)
}
            2 -> {
val lhs = first as LayoutNode
val rhs = second as LayoutNode
lhs.depthLimit.compareTo(rhs.depthLimit)
}
            3 -> {
val lhs = first as ByteArray
val rhs = second as ByteArray
// Shorter arrays sort first; equal lengths are ordered by the first differing signed byte, so [1,
// -1] against [1, 2] returns -3.
if (lhs.size == rhs.size) {
  for (index in lhs.indices) {
    val left = lhs[index]
    val right = rhs[index]
    if (left != right) {
      return left - right
    }
  }
  return 0
}
lhs.size - rhs.size
}
            4 -> {
val lhs = first as AnrReport
val rhs = second as AnrReport
var result = 0
// Returns 0 without comparing while CrashGuard reports a crash for AnrReportSender; a throwable
// from compareReport is handed to CrashGuard and the result stays 0.
if (!CrashGuard.isCrashing(AnrReportSender::class.java)) {
  try {
    result = lhs.compareReport(rhs)
  } catch (throwable: Throwable) {
    CrashGuard.handleThrowable(AnrReportSender::class.java, throwable)
  }
}
result
}
            5 -> {
val lhs = first as AnrReport
val rhs = second as AnrReport
lhs.compareReport(rhs)
}
            6 -> {
val lhs = first as AttributionParser
val rhs = second as AttributionParser
// A null timestamp on the first argument yields -1 even when both are null. Two non-null
// timestamps sort newest first.
val own = lhs.timestamp
if (own != null) {
  val other = rhs.timestamp
  if (other != null) {
    if (other < own) {
      return -1
    }
    if (other == own) {
      return 0
    }
  }
  return 1
}
-1
}
            8 -> {
val lhs = first as RankedEntry
val rhs = second as RankedEntry
// Ascending rank, with ties broken by name.
val compareTo = lhs.rank.compareTo(rhs.rank)
if (compareTo == 0) {
  lhs.name.compareTo(rhs.name)
} else {
  compareTo
}
}
            9 -> {
val lhs = first as EntryWrapper
val rhs = second as EntryWrapper
KeyOrder.compareKeys(lhs.entry.key, rhs.entry.key)
}
            10 -> {
// Arguments are swapped, so higher scores sort first.
val lhs = first as ScoredItem
(second as ScoredItem).score.compareTo(lhs.score)
}
            11 -> {
val lhs = first as SegmentHolder
val rhs = second as SegmentHolder
lhs.segment.order.compareTo(rhs.segment.order)
}
            12 -> {
val lhs = first as TimedSegment
val rhs = second as TimedSegment
lhs.time.compareTo(rhs.time)
}
            13 -> {
val lhs = first as MediaFormat
val rhs = second as MediaFormat
// Subtraction with swapped operands puts higher priority first.
rhs.priority - lhs.priority
}
            14 -> {
// Only each list's first Cue is compared; an empty list throws.
val lhsCue = (first as List<*>)[0] as Cue
val rhsCue = (second as List<*>)[0] as Cue
lhsCue.compareTrack(rhsCue)
}
            15 -> {
val lhs = first as Int
val rhs = second as Int
// -1 sorts before every other value, and the rest sort ascending, so -1 against 3 gives -1 and 5
// against 3 gives 2.
if (lhs == -1) {
  if (rhs == -1) {
    0
  } else {
    -1
  }
} else if (rhs == -1) {
  1
} else {
  lhs - rhs
}
}
            16 -> {
// Treats all values as equal, so a stable sort keeps the input order.
0
}
            17 -> {
val lhs = first as List<*>
val rhs = second as List<*>
// Compares each list's best element under compareSelection, then list size, then each list's
// maximum under compareTiebreak. An empty list makes Collections.max throw.
val lhsBest = Collections.max(lhs, SwitchComparator(19)) as FormatHolder
val rhsBest = Collections.max(rhs, SwitchComparator(20)) as FormatHolder
com.google.common.collect.ComparisonChain.startWith(SwitchComparator(21).compare(lhsBest, rhsBest)).compare(lhs.size, rhs.size)
    .compare(Collections.max(lhs, SwitchComparator(22)) as FormatHolder, Collections.max(rhs, SwitchComparator(23)) as FormatHolder,
    SwitchComparator(24)).result()
}
            18 -> {
Collections.max(first as List<Command>).compareCommand(Collections.max(second as List<Command>))
}
            19 -> {
FormatHolder.compareSelection(first as FormatHolder, second as FormatHolder)
}
            20 -> {
FormatHolder.compareSelection(first as FormatHolder, second as FormatHolder)
}
            21 -> {
FormatHolder.compareSelection(first as FormatHolder, second as FormatHolder)
}
            22 -> {
FormatHolder.compareTiebreak(first as FormatHolder, second as FormatHolder)
}
            23 -> {
FormatHolder.compareTiebreak(first as FormatHolder, second as FormatHolder)
}
            24 -> {
FormatHolder.compareTiebreak(first as FormatHolder, second as FormatHolder)
}
            25 -> {
val lhs = first as CatalogEntry
val rhs = second as CatalogEntry
// Descending rank, then ascending primaryKey and secondaryKey.
var compare = rhs.rank.compareTo(lhs.rank)
if (compare == 0) {
  compare = lhs.primaryKey.compareTo(rhs.primaryKey)
  if (compare == 0) {
    compare = lhs.secondaryKey.compareTo(rhs.secondaryKey)
  }
}
compare
}
            26 -> {
val lhs = first as CatalogEntry
val rhs = second as CatalogEntry
// All three keys are compared in descending order.
var compare = rhs.order.compareTo(lhs.order)
if (compare == 0) {
  compare = rhs.primaryKey.compareTo(lhs.primaryKey)
  if (compare == 0) {
    compare = rhs.secondaryKey.compareTo(lhs.secondaryKey)
  }
}
compare
}
            27 -> {
val rhs = second as WeightedItem
(first as WeightedItem).index - rhs.index
}
            28 -> {
// Ascending weight.
val rhs = second as WeightedItem
(first as WeightedItem).weight.compareTo(rhs.weight)
}
            else -> {
(second as File).lastModified().compareTo((first as File).lastModified())
}
        }
    }
}
