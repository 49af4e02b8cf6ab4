// Stand-in for an R8-merged Runnable wrapper (obfuscated androidx.activity.d_2): runs the runnable
// it wraps.
package androidx.activity

class RunnableWrapper(val runnable: Runnable, val kind: Int) : Runnable {
    override fun run() = runnable.run()
}
