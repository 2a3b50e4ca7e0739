/*
 * Base for view models that check a ticket number, with helpers that show and hide a titled check
 * animation on the shared HomeViewModel around that work.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.home.HomeAnimation
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.R

abstract class CheckTicketViewModel(
    private val homeViewModel: HomeViewModel
) : BaseViewModel() {

    /**
     * Implementations receive the navigation controller, the route to pop back to and a suspend
     * callback to run once the check is done.
     */
    abstract fun checkTicket(
        navigation: NavHostController,
        ticketNumber: String,
        popToRoute: String,
        onTicketChecked: suspend () -> Unit
    )

    override fun refresh() {
    }

    protected fun showCheckTicketAnimation() {
        homeViewModel.showAnimation(
            HomeAnimation(
                title = "Перевірка білету",
                duration = 30000,
                rawRes = R.raw.check
            )
        )
    }

    protected fun hideAnimation() {
        homeViewModel.hideAnimation()
    }
}
