/*
 * Groups two Parcelable payloads for blitz draw game items. One carries whether the play control
 * is visible; the other carries a timer string. Each writes its single field in writeToParcel and
 * reads it back in its Parcel constructor. The CREATOR companion is what Android uses to rebuild
 * the payload from a Parcel.
 */
package ua.zenvazo.ui.adapter.payload

import android.os.Parcel
import android.os.Parcelable

object BlitzDrawGamePayload {
    data class BlitzDrawGamePlayPayload(
        val isPlayVisible: Boolean
    ) : Parcelable {
        /**
         * Any nonzero int is read as true, mirroring the 1/0 written below.
         */
        constructor(parcel: Parcel) : this(
            isPlayVisible = parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isPlayVisible) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BlitzDrawGamePlayPayload> {
            override fun createFromParcel(parcel: Parcel) = BlitzDrawGamePlayPayload(parcel)

            override fun newArray(size: Int): Array<BlitzDrawGamePlayPayload?> = arrayOfNulls(size)
        }
    }

    data class BlitzDrawGameTimerPayload(
        val timer: String
    ) : Parcelable {
        /**
         * The !! throws NullPointerException if the parcel holds a null string at this position.
         */
        constructor(parcel: Parcel) : this(
            timer = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(timer)
        }

        /**
         * Returns 0 because the payload holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BlitzDrawGameTimerPayload> {
            override fun createFromParcel(parcel: Parcel) = BlitzDrawGameTimerPayload(parcel)

            override fun newArray(size: Int): Array<BlitzDrawGameTimerPayload?> = arrayOfNulls(size)
        }
    }
}
