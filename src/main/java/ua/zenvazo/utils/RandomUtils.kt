/*
 * Draws random integers from an inclusive range: getRandomNumbers picks several distinct values by
 * removing each chosen one from a working list, while getRandomNumber picks a single value.
 */
package ua.zenvazo.utils

import kotlin.random.Random

class RandomUtils {

    companion object{

        fun getRandomNumbers(from: Int, to: Int, randomNumbersCount: Int): List<Int> {
            val numbersRange = ArrayList((from..to).toList())
            val randomNumbers = ArrayList<Int>(randomNumbersCount)

            // Loops until the requested count is reached or only one candidate remains, so fewer
            // values than requested may come back.
            while (randomNumbers.size != randomNumbersCount && numbersRange.size != 1){
                val randomIndex = Random.nextInt(numbersRange.size - 1)
                randomNumbers.add(numbersRange[randomIndex])
                numbersRange.remove(numbersRange[randomIndex])
            }

            return randomNumbers
        }

        fun getRandomNumber(from: Int, to: Int): Int {
            val numbersRange = ArrayList((from..to).toList())
            val randomIndex = Random.nextInt(numbersRange.size)
            return numbersRange[randomIndex]
        }

    }

}
