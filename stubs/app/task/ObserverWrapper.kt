// Stand-in for Compose's apply-observer holder (renamed app.task.ObserverWrapper); only built.
package app.task

class ObserverWrapper(val kind: Int)
