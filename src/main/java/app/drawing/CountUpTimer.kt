/*
 * Counts recording time upward with a platform countdown that has a near-endless duration and
 * one-second ticks. Each tick adds 1000 ms to the presenter's elapsedMillis and publishes the
 * total as mm:ss, or as hh:mm:ss once an hour has passed.
 */
package app.drawing

import android.os.CountDownTimer

class CountUpTimer(val owner: DrawingPresenter) : CountDownTimer(
    Long.MAX_VALUE, 1000L
) {

    override fun onTick(millisUntilFinished: Long) {
        val elapsedMillis = owner.elapsedMillis + 1000
        owner.elapsedMillis = elapsedMillis
        val totalSeconds = elapsedMillis / 1000
        val seconds = totalSeconds % 60
        val totalMinutes = elapsedMillis / 60000
        val minutes = totalMinutes % 60
        // Minutes wrap at 60 because hours take over from there: 3,725,000 ms gives 01:02:05,
        // while 125,000 ms gives 02:05.
        val hours = elapsedMillis / 3600000
        val timeString = if (hours > 0L) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
        owner.countTimeRecording.set(timeString)
    }

    override fun onFinish() {
    }

}
