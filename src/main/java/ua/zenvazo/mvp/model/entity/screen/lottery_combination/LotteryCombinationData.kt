/*
 * Carries one entered lottery combination with its optional play settings and flattens it into an
 * Android Parcel so it can pass between components. writeToParcel writes the lottery enum name,
 * the combination length and its numbers, then each optional field behind a presence flag.
 * CREATOR.createFromParcel reads the same values back in exactly that order, so any field added to
 * one method must be added to the other at the same position.
 */
package ua.zenvazo.mvp.model.entity.screen.lottery_combination

import android.os.Parcel
import android.os.Parcelable
import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType
import ua.zenvazo.mvp.model.entity.screen.Lottery

class LotteryCombinationData(
    val lottery: Lottery,
    val combination: ArrayList<Int>,
    var countOfDraws: Int? = null,
    var rateIncreasing: Int? = null,
    var countOfNumbers: Int? = null,
    var systemGame: Int? = null,
    var loto3Type: Loto3CombinationType? = null,
    var bonusBall: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(lottery.name)
            // The size goes first so the reader knows how many ints follow, e.g. [3, 7, 12] is
            // written as 3, 3, 7, 12.
            writeInt(combination.size)
            combination.forEach { writeInt(it) }

            // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise
            countOfDraws?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            rateIncreasing?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            countOfNumbers?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            systemGame?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // After the flag, the enum delegates to its own writer, so its layout is whatever
            // Loto3CombinationType.CREATOR reads back.
            loto3Type?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            bonusBall?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LotteryCombinationData> {
        override fun createFromParcel(parcel: Parcel): LotteryCombinationData {
            // valueOf throws if the stored name matches no Lottery constant, and !! throws on a
            // null string.
            val lottery = Lottery.valueOf(parcel.readString()!!)
            val sizeOfCombination = parcel.readInt()
            val combination = ArrayList<Int>(sizeOfCombination)
            repeat(sizeOfCombination) {
                combination.add(parcel.readInt())
            }

            with(parcel) {
                // Each argument reads the flag first and reads the value only when the flag is
                // non-zero. Kotlin evaluates named arguments in written order, which matches the
                // write order.
                return LotteryCombinationData(
                    lottery = lottery,
                    combination = combination,
                    countOfDraws = if (readInt() == 0) null else readInt(),
                    rateIncreasing = if (readInt() == 0) null else readInt(),
                    countOfNumbers = if (readInt() == 0) null else readInt(),
                    systemGame = if (readInt() == 0) null else readInt(),
                    loto3Type = if (readInt() == 0) null else Loto3CombinationType.CREATOR.createFromParcel(this),
                    bonusBall = if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<LotteryCombinationData?> {
            return arrayOfNulls(size)
        }
    }
}
