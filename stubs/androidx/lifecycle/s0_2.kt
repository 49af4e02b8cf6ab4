// Stand-ins for lifecycle types under obfuscated names: s0_2 is the ViewModel that keeps the saved
// state handles of its owner (SavedStateHandlesVM); u_2 is LifecycleOwner.
package androidx.lifecycle

typealias u_2 = LifecycleOwner

class s0_2 : ViewModel() {
    val handles = LinkedHashMap<String, SavedStateHandle>()
}
