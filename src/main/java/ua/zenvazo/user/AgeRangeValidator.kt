/*
 * Predicate checking a birthdate string with inAgeRange, minimum 18.
 */
package ua.zenvazo.user

import com.norrovo.app.shared.utils.inAgeRange

internal object AgeRangeValidator : (String) -> Boolean {
    override fun invoke(it: String) = it.inAgeRange(18, Int.MAX_VALUE)
}
