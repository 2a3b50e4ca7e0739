/*
 * Provides a CheckTicketViewModel whose checkTicket ignores all its arguments and returns Unit,
 * with no authorization, ticket request or navigation.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavHostController

import com.norrovo.app.shared.home.HomeViewModel

class CheckTicketViewModelPreview(
    homeViewModel: HomeViewModel,
) : CheckTicketViewModel(
    homeViewModel,
) {

    override fun checkTicket(
        navigation: NavHostController,
        ticketNumber: String,
        popToRoute: String,
        onTicketChecked: suspend () -> Unit,
    ) = Unit
}
