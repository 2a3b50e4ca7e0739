/*
 * Checks an age string with inAgeRange, bounded by 18 and Int.MAX_VALUE.
 */
package ua.zenvazo.auth.ui

import com.norrovo.app.shared.utils.inAgeRange

internal object RegisterAgeValidator : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.inAgeRange(18, Int.MAX_VALUE)
}
