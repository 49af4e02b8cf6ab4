// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory under its obfuscated name
// (androidx.lifecycle.x0_2), taking the app's creation extras: create makes the view model of a
// class from them.
package androidx.lifecycle

import app.viewmodel.MutableCreationExtras

interface ViewModelCreator {
    fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T
}
