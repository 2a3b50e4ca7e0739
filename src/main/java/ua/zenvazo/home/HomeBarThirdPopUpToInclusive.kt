/*
 * Marks the popUpTo target of HomeBarThirdNavigatePop as popped too.
 */
package ua.zenvazo.home

import androidx.navigation.PopUpToBuilder

internal val HomeBarThirdPopUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
