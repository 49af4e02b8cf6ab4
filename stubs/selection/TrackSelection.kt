// Stand-ins for ExoPlayer DefaultTrackSelector's track infos (renamed selection.*): each compares
// by the score it carries.
package selection

class Command(val priority: Int) : Comparable<Command> {
    override fun compareTo(other: Command) = priority.compareTo(other.priority)

    fun compareCommand(other: Command) = compareTo(other)
}

class Cue(val trackScore: Int) {
    fun compareTrack(other: Cue) = trackScore.compareTo(other.trackScore)
}

class FormatHolder(val selectionScore: Int, val tiebreakScore: Int) {
    companion object {
        @JvmStatic
        fun compareSelection(a: FormatHolder, b: FormatHolder) = a.selectionScore.compareTo(b.selectionScore)

        @JvmStatic
        fun compareTiebreak(a: FormatHolder, b: FormatHolder) = a.tiebreakScore.compareTo(b.tiebreakScore)
    }
}
