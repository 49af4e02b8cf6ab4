// Stand-in for the state-holder factory that state.AbstractStateHolder forwards (origin unclear):
// only the shared default is used.
package state

class StateFactory private constructor() {
    companion object {
        @JvmField
        val DEFAULT = StateFactory()
    }
}
