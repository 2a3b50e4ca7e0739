/*
 * Carries three Loto3 combination-type toggles and makes them Parcelable by hand, so they can be
 * passed in a Bundle or Intent and rebuilt on the other side.
 */
package ua.zenvazo.mvp.model.entity.screen

import android.os.Parcel
import android.os.Parcelable

data class Loto3CombinationType(
        var accuracy: Boolean,
        var arbitrary: Boolean,
        var system: Boolean
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes each flag as an int, 1 or 0, in the fixed order accuracy, arbitrary, system;
         * createFromParcel reads them back in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (accuracy) 1 else 0)
                out.writeInt(if (arbitrary) 1 else 0)
                out.writeInt(if (system) 1 else 0)
        }

        class Creator : Parcelable.Creator<Loto3CombinationType> {

                /**
                 * Any nonzero int becomes true, so a parcel holding 1, 0, 1 yields accuracy true,
                 * arbitrary false and system true.
                 */
                override fun createFromParcel(parcel: Parcel): Loto3CombinationType {
                        return Loto3CombinationType(
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0
                        )
                }

                override fun newArray(size: Int): Array<Loto3CombinationType?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<Loto3CombinationType> = Creator()
        }
}
