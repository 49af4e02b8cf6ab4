// Stand-in for lifecycle's SavedStateHandlesVM (internal to the served library): the ViewModel that
// keeps the saved state handles of its owner.
package androidx.lifecycle

class SavedStateHandlesViewModel : ViewModel() {
    val handles = LinkedHashMap<String, SavedStateHandle>()
}
