// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory under its obfuscated name
// (androidx.lifecycle.x0_2): b creates the view model of a class from the creation extras.
package androidx.lifecycle

import app.viewmodel.MutableCreationExtras

interface x0_2 {
    fun <T : ViewModel> b(modelClass: Class<T>, extras: MutableCreationExtras): T
}
