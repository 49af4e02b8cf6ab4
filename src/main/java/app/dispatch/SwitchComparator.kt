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
     * The kind picks the ordering; kind 7 and any kind above 28 compare as files, newest
     * lastModified first.
     */
    override fun compare(p0: Any?, p1: Any?): Int {
        return when (kind) {
            0 -> {
val lhs = p0 as Size
val rhs = p1 as Size
// Areas are computed as Long so large sizes cannot overflow Int; 50000x50000 is 2.5e9, above
// Int.MAX_VALUE, and signum reduces the difference to -1, 0 or 1.
java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
}
            1 -> {
val lhs = p0 as KeyedEntry
val rhs = p1 as KeyedEntry
lhs.key.compareTo(rhs.key)
}
            2 -> {
val lhs = p0 as LayoutNode
val rhs = p1 as LayoutNode
lhs.depthLimit.compareTo(rhs.depthLimit)
}
            3 -> {
val bArr = p0 as ByteArray
val bArr2 = p1 as ByteArray
// A shorter array always sorts first; equal lengths compare signed bytes, so 0x80 (-128) sorts
// before 0x7F (127).
if (bArr.size == bArr2.size) {
  for (index in bArr.indices) {
    val left = bArr[index]
    val right = bArr2[index]
    if (left != right) {
      return left - right
    }
  }
  return 0
}
bArr.size - bArr2.size
}
            4 -> {
val anrReport = p0 as AnrReport
val anrReport2 = p1 as AnrReport
var result = 0
// While the guard reports a crash, or when compareReport throws, the reports count as equal.
if (!CrashGuard.isCrashing(AnrReportSender::class.java)) {
  try {
    result = anrReport.compareReport(anrReport2)
  } catch (throwable: Throwable) {
    CrashGuard.handleThrowable(AnrReportSender::class.java, throwable)
  }
}
result
}
            5 -> {
val anrReport = p0 as AnrReport
val anrReport2 = p1 as AnrReport
anrReport.compareReport(anrReport2)
}
            6 -> {
val cVar = p0 as AttributionParser
val cVar2 = p1 as AttributionParser
val own = cVar.timestamp
// Timestamps sort newest first, and an entry without a timestamp sorts before one that has it.
if (own != null) {
  val other = cVar2.timestamp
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
val lhs = p0 as RankedEntry
val rhs = p1 as RankedEntry
val compareTo = lhs.rank.compareTo(rhs.rank)
if (compareTo == 0) {
  lhs.name.compareTo(rhs.name)
} else {
  compareTo
}
}
            9 -> {
val lhs = p0 as EntryWrapper
val rhs = p1 as EntryWrapper
KeyOrder.compareKeys(lhs.entry.key, rhs.entry.key)
}
            10 -> {
val lhs = p0 as ScoredItem
(p1 as ScoredItem).score.compareTo(lhs.score)
}
            11 -> {
val lhs = p0 as SegmentHolder
val rhs = p1 as SegmentHolder
lhs.segment.order.compareTo(rhs.segment.order)
}
            12 -> {
val lhs = p0 as TimedSegment
val rhs = p1 as TimedSegment
lhs.time.compareTo(rhs.time)
}
            13 -> {
val p0Var = p0 as MediaFormat
val p0Var2 = p1 as MediaFormat
// Higher priority sorts first.
p0Var2.priority - p0Var.priority
}
            14 -> {
// Only the first cue of each list is compared, and an empty list throws IndexOutOfBoundsException.
val fromString = (p0 as List<*>)[0] as Cue
val fromString2 = (p1 as List<*>)[0] as Cue
fromString.compareTrack(fromString2)
}
            15 -> {
val lhs = p0 as Int
val rhs = p1 as Int
// -1 sorts before every other value and the rest are ascending, so [3, -1, 1] becomes [-1, 1, 3].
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
// Every pair is equal, so a stable sort keeps the input order.
0
}
            17 -> {
val lhs = p0 as List<*>
val rhs = p1 as List<*>
// Both lists are reduced to their maximum holders under compareSelection and compareTiebreak and
// compared with their sizes; an empty list makes Collections.max throw NoSuchElementException.
val lhsBest = Collections.max(lhs, SwitchComparator(19)) as FormatHolder
val rhsBest = Collections.max(rhs, SwitchComparator(20)) as FormatHolder
com.google.common.collect.ComparisonChain.startWith(SwitchComparator(21).compare(lhsBest, rhsBest)).compare(lhs.size, rhs.size)
    .compare(Collections.max(lhs, SwitchComparator(22)) as FormatHolder, Collections.max(rhs, SwitchComparator(23)) as FormatHolder,
    SwitchComparator(24)).result()
}
            18 -> {
// Only the largest command of each list is compared, and an empty list throws.
Collections.max(p0 as List<Command>).compareCommand(Collections.max(p1 as List<Command>))
}
            19 -> {
FormatHolder.compareSelection(p0 as FormatHolder, p1 as FormatHolder)
}
            20 -> {
FormatHolder.compareSelection(p0 as FormatHolder, p1 as FormatHolder)
}
            21 -> {
FormatHolder.compareSelection(p0 as FormatHolder, p1 as FormatHolder)
}
            22 -> {
FormatHolder.compareTiebreak(p0 as FormatHolder, p1 as FormatHolder)
}
            23 -> {
FormatHolder.compareTiebreak(p0 as FormatHolder, p1 as FormatHolder)
}
            24 -> {
FormatHolder.compareTiebreak(p0 as FormatHolder, p1 as FormatHolder)
}
            25 -> {
val kVar = p0 as CatalogEntry
val kVar2 = p1 as CatalogEntry
// Rank is descending, then primary and secondary keys are ascending.
var compare = kVar2.rank.compareTo(kVar.rank)
if (compare == 0) {
  compare = kVar.primaryKey.compareTo(kVar2.primaryKey)
  if (compare == 0) {
    compare = kVar.secondaryKey.compareTo(kVar2.secondaryKey)
  }
}
compare
}
            26 -> {
val nVar = p0 as CatalogEntry
val nVar2 = p1 as CatalogEntry
// All three keys are descending.
var compare = nVar2.order.compareTo(nVar.order)
if (compare == 0) {
  compare = nVar2.primaryKey.compareTo(nVar.primaryKey)
  if (compare == 0) {
    compare = nVar2.secondaryKey.compareTo(nVar.secondaryKey)
  }
}
compare
}
            27 -> {
val dVar = p1 as WeightedItem
(p0 as WeightedItem).index - dVar.index
}
            28 -> {
val dVar2 = p1 as WeightedItem
(p0 as WeightedItem).weight.compareTo(dVar2.weight)
}
            else -> {
(p1 as File).lastModified().compareTo((p0 as File).lastModified())
}
        }
    }
}
