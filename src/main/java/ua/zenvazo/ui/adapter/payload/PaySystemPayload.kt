/*
 * Carries one selection flag as a Parcelable, writing it as int 1 or 0 and reading any nonzero int
 * back as true.
 */
package ua.zenvazo.ui.adapter.payload

import android.os.Parcel
import android.os.Parcelable

data class PaySystemPayload(val isSelected:Boolean): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances, from createFromParcel and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<PaySystemPayload> {
        override fun createFromParcel(parcel: Parcel): PaySystemPayload {
            return PaySystemPayload(parcel)
        }

        override fun newArray(size: Int): Array<PaySystemPayload?> {
            return arrayOfNulls(size)
        }
    }

}
