/*
 * Turns a check-my-numbers API response into screen items. The user's space-separated digits
 * become balls of the MY_COMBINATION type. Each complete draw result becomes a list item whose
 * balls are sorted by key and marked by whether they occur in the user's combination, which the
 * caller passes in.
 */
package ua.zenvazo.utils.mapper

import ua.zenvazo.mvp.model.entity.api.response.check_myself.CheckMyselfResponse
import ua.zenvazo.mvp.model.entity.api.response.check_myself.ResultsDrawNum
import ua.zenvazo.mvp.model.entity.screen.CheckMyselfResultListItem
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItem
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItemType
import ua.zenvazo.utils.notNullElements

class CheckMyselfMapper {
    companion object {

        fun myCombinationApiToScreen(checkMyselfResponse: CheckMyselfResponse) =
            getMyCombinationIntArray(checkMyselfResponse.userDigits)?.map { number ->
                BallCombinationItem(
                    number,
                    BallCombinationItemType.MY_COMBINATION
                )
            }

        /**
         * Returns null when the string is null. Any token that is not an integer, including the
         * empty token from a double space, makes toInt throw NumberFormatException.
         */
        private fun getMyCombinationIntArray(myCombStr: String?): List<Int>? =
            myCombStr?.split(" ")?.map { name -> name.trim().toInt() }

        fun resultsApiToScreen(
            checkMyselfResponse: CheckMyselfResponse,
            myCombinationList: List<Int>
        ) = mutableListOf<CheckMyselfResultListItem>().apply {
            // Entries missing draw, date, sum or numbers are dropped here, which is what lets
            // resultListItemApiToScreen use !! on those fields.
            checkMyselfResponse.resultsDrawNum?.notNullElements()?.let { apiItems ->
                apiItems
                    .filter { apiItem ->
                        apiItem.draw != null && apiItem.date != null
                                && apiItem.sum != null && !apiItem.numbers.isNullOrEmpty()
                    }
                    .forEach { apiItem ->
                        add(
                            resultListItemApiToScreen(
                                apiItem,
                                myCombinationList
                            )
                        )
                    }
            }
        }

        private fun resultListItemApiToScreen(
            apiItem: ResultsDrawNum,
            myCombinationList: List<Int>
        ) =
            CheckMyselfResultListItem(
                apiItem.draw!!,
                apiItem.date!!,
                apiItem.sum!!.toString(),
                resultListItemNumbersMapToArr(
                    apiItem.numbers!!,
                    myCombinationList
                )
            )

        private fun resultListItemNumbersMapToArr(
            map: Map<String, Int>,
            myCombinationList: List<Int>
        ) = mutableListOf<BallCombinationItem>().apply {
            // Keys are compared as integers, so "2" comes before "10", and a key that is not a
            // number throws. Example: {"2":7, "1":15} with combination [7] gives 15 as
            // NOT_AS_ENTERED_NUMBER, then 7 as SAME_AS_ENTERED_NUMBER.
            map.keys.sortedWith { o1, o2 ->
                o1.toInt().compareTo(o2.toInt())
            }.forEach {
                // Entries whose value is null are skipped instead of added.
                if (map[it] != null) {
                    add(
                        BallCombinationItem(
                            map.getValue(it),
                            getResultListItemNumberType(
                                map.getValue(it),
                                myCombinationList
                            )
                        )
                    )
                }
            }
        }

        /**
         * The combination is scanned linearly with contains for each ball.
         */
        private fun getResultListItemNumberType(
            number: Int,
            myCombinationList: List<Int>
        ) = if (myCombinationList.contains(number))
            BallCombinationItemType.SAME_AS_ENTERED_NUMBER
        else
            BallCombinationItemType.NOT_AS_ENTERED_NUMBER
    }
}
