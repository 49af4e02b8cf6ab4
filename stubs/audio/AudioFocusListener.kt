// Stand-ins for ExoPlayer's AudioFocusManager and its focus listener (renamed audio.*): focus
// changes and player commands come in and go nowhere, with no audio system behind them.
package audio

import android.media.AudioAttributes

class AudioFocusManager(var audioAttributes: AudioAttributes? = null) {
    fun setFocusState(state: Int) {
    }

    fun executePlayerCommand(command: Int) {
    }

    fun abandonAudioFocus() {
    }
}

class AudioFocusListener(val manager: AudioFocusManager)
