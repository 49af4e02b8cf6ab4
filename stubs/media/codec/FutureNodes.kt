// Stand-ins for Guava AbstractFuture's internals that media.codec.CodecUtil's atomic helpers work
// on (renamed media.codec.*): the future holding value, listeners and waiters, a listener entry
// and a waiting-thread node.
package media.codec

import java.util.concurrent.Executor

class AtomicHolder {
    @JvmField @Volatile var value: Any? = null
    @JvmField @Volatile var listeners: Entry? = null
    @JvmField @Volatile var waiters: ThreadNode? = null
}

class Entry(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField var next: Entry? = null
}

class ThreadNode {
    @JvmField @Volatile var thread: Thread? = Thread.currentThread()
    @JvmField @Volatile var next: ThreadNode? = null
}
