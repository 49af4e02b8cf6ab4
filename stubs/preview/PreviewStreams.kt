// Stand-ins for CameraX PreviewView's stream state and TextureView implementation (renamed
// preview.*): the frame completer waiting for the next frame.
package preview

import java.util.concurrent.atomic.AtomicReference

enum class StreamStatus { IDLE, STREAMING }

class TextureViewRenderer {
    @JvmField
    val nextFrameCompleter = AtomicReference<Any?>()
}
