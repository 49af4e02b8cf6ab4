/*
 * Mutable state that writes itself to a Parcel as its current value followed by an integer code
 * for its mutation policy.
 */
package state

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.h3_2

class ParcelableMutableState(
    value: Any?,
    policy: SnapshotMutationPolicy
) : MutableStateImpl(value, policy), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // readValue writes the value seen by the current snapshot. It must come before the policy
        // code, matching the order the reader expects.
        parcel.writeValue(readValue())
        // StructuralEquality is 0, ReferentialEquality is 1 and NeverEqual is 2. Any other policy
        // throws while writing.
        val policyValue = when(policy) {
            StructuralEquality -> 0
            ReferentialEquality -> 1
            NeverEqual -> 2
            else -> error("Only known types of MutableState's SnapshotMutationPolicy are supported")
        }
        parcel.writeInt(policyValue)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState> = h3_2(2)
    }
}
