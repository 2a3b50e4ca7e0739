/*
 * Wraps an amount held as a string so it can travel in a Parcel, writing and reading just that one
 * string.
 */
package ua.zenvazo.balance

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class Money(val value: String): Parcelable {
    companion object CREATOR : Parcelable.Creator<Money> {
        override fun createFromParcel(parcel: Parcel): Money {
            // The !! throws if the parcel yields a null string here.
            return Money(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Money?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
