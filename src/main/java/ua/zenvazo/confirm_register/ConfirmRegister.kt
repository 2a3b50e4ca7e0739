/*
 * Result type produced when a registration confirmation succeeds, as a BaseResult subtype.
 */
package ua.zenvazo.confirm_register

import com.norrovo.app.shared.core.BaseResult

sealed interface ConfirmRegister : BaseResult {
    data object Confirm : ConfirmRegister
}
