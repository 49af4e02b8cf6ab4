// Stand-ins for ExoPlayer's AudioFocusManager and its focus listener (renamed audio.*): the focus
// state and the player commands it has given, with no audio system behind it.
package audio

import android.media.AudioAttributes

class AudioFocusManager(var audioAttributes: AudioAttributes? = null) {
    var focusState = 0
        private set
    val playerCommands = ArrayList<Int>()
    var focusAbandoned = false
        private set

    fun setFocusState(state: Int) {
        focusState = state
    }

    fun executePlayerCommand(command: Int) {
        playerCommands.add(command)
    }

    fun abandonAudioFocus() {
        focusAbandoned = true
        focusState = 0
    }
}

class AudioFocusListener(val manager: AudioFocusManager)
