/*
 * Callback that forwards each phone-number text edit to the view model's updatePhoneNumber.
 */
package com.norrovo.app.shared.promo.action

internal class PhoneNumberChanged(
    private val viewModel: CustomActionViewModel,
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        viewModel.updatePhoneNumber(it)
    }
}
