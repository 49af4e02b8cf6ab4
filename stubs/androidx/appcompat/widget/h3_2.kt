// Stand-in for the R8-merged Parcelable.Creator obfuscated as androidx.appcompat.widget.h3_2; kind 2
// is Compose's ParcelableSnapshotMutableState creator, reading what writeToParcel wrote.
package androidx.appcompat.widget

import android.os.Parcel
import android.os.Parcelable
import state.NeverEqual
import state.ParcelableMutableState
import state.ReferentialEquality
import state.StructuralEquality

@Suppress("UNCHECKED_CAST")
class h3_2<T>(val kind: Int) : Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(parcel: Parcel): T = createFromParcel(parcel, null)

    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): T {
        val value = parcel.readValue(loader ?: javaClass.classLoader)
        // 0 is structural, 1 referential, 2 never-equal here; Compose reads 0 as never-equal, 1
        // structural, 2 referential.
        val policy = when (val index = parcel.readInt()) {
            0 -> StructuralEquality
            1 -> ReferentialEquality
            2 -> NeverEqual
            else -> throw IllegalStateException("Unsupported MutableState policy $index was restored")
        }
        return ParcelableMutableState(value, policy) as T
    }

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<ParcelableMutableState>(size) as Array<T?>
}
