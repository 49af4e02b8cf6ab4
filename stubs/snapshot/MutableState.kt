// Stand-in for Compose's MutableState (renamed snapshot.*); state.MutableStateImpl only implements
// the type.
package snapshot

/**
 * No members or type parameter; Compose's MutableState<T> has a readable, writable value.
 */
interface MutableState
