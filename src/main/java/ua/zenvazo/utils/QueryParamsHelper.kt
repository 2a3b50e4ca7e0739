/*
 * Joins integers with commas for query parameters; for example, [1, 2, 3] gives "1,2,3", and an
 * empty list gives an empty string.
 */
package ua.zenvazo.utils

class QueryParamsHelper {
    companion object {
        fun intArrayToComaSeparatedValues(intArr: List<Int>): String {
            val stringBuilder = StringBuilder("")

            for (value in intArr) {
                stringBuilder.append(value.toString() + ",")
            }

            if (stringBuilder.isNotEmpty()) {
                stringBuilder.deleteCharAt(stringBuilder.lastIndex)
            }

            return stringBuilder.toString()
        }
    }
}
