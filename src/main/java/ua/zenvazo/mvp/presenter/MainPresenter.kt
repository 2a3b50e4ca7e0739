/*
 * Keeps the main screen in step with the session and routes incoming app links. Resume records the
 * auth state and either refreshes the balance or disables tabs, and a destination that needs auth
 * sends a guest to login. A link path is tested against the blitz markers, then looked up in
 * appLinkDestinationMap, and its page opens on top of home.
 */
package ua.zenvazo.mvp.presenter

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import ua.zenvazo.NavGraphDirections
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.MainView

private const val BLITZ_APP_LINK = "blitz_inst"
/**
 * Checked before BLITZ_APP_LINK in handleAppLink, because every demo path also contains the plain
 * marker.
 */
private const val BLITZ_DEMO_APP_LINK = "blitz_inst/demo"

/**
 * Maps an exact link path to the destination id to pop up to and the action to run. A path with
 * anything extra, such as a trailing slash, finds no entry. "/results" and "/allpayments" open the
 * same results list.
 */
internal val appLinkDestinationMap: HashMap<String, Pair<Int, NavDirections>> = hashMapOf(
    "/cabinet" to Pair(
        R.id.menuFragment,
        NavGraphDirections.actionToMenuFragment()
    ),

    "/cabinet/balance" to Pair(
        R.id.profileFragment,
        NavGraphDirections.actionToProfileFragment()
    ),

    "/cabinet/tickets" to Pair(
        R.id.ticketsFragment,
        NavGraphDirections.actionToTicketsFragment()
    ),

    "/games/superloto" to Pair(
        R.id.lotteryPackagesFragment,
        NavGraphDirections.actionToLotteryPackagesFragment(Lottery.SUPERLOTO)
    ),

    "/games/keno" to Pair(
        R.id.lotteryPackagesFragment,
        NavGraphDirections.actionToLotteryPackagesFragment(Lottery.KENO)
    ),

    "/games/maxima" to Pair(
        R.id.lotteryPackagesFragment,
        NavGraphDirections.actionToLotteryPackagesFragment(Lottery.MAXIMA)
    ),

    "/games/loto3" to Pair(
        R.id.lotteryPackagesFragment,
        NavGraphDirections.actionToLotteryPackagesFragment(Lottery.LOTO3)
    ),

    "/check" to Pair(
        R.id.lotoListFragment,
        NavGraphDirections.actionToLotoListFragment(LotteryListDirection.CHECK_MYSELF)
    ),

    "/results" to Pair(
        R.id.lotoListFragment,
        NavGraphDirections.actionToLotoListFragment(LotteryListDirection.RESULTS)
    ),

    "/allpayments" to Pair(
        R.id.lotoListFragment,
        NavGraphDirections.actionToLotoListFragment(LotteryListDirection.RESULTS)
    )
)

class MainPresenter : BasePresenter<MainView>() {

    fun onUserBalanceChanged(balance: String) {
        // The hryvnia sign is appended, so "120.50" shows as "120.50 ₴".
        viewState.setBalance("$balance ₴")
    }

    /**
     * A guest gets no ticket and cart tabs; a signed-in user's balance is fetched again.
     */
    fun onResume() {
        viewState.saveAuthState(Session.isAuthorized())
        if (Session.isAuthorized()) {
            viewState.setUserAnalyticsId(Session.getAuthUserId())
            loadUserBalance()
        } else {
            viewState.disableTicketAndCartBottomTabs()
        }
    }

    fun onProfileClick() {
        if (Session.isAuthorized()) viewState.navigateToProfile() else viewState.navigateToLogin()
    }

    fun onDestinationChanged(isAuthRequired: Boolean) {
        // A signed-in user, or a destination without the flag, stays where they are.
        if (isAuthRequired && !Session.isAuthorized()) viewState.navigateToLogin()
    }

    /**
     * A blitz link opens the game named by its last segment; any other known path opens its
     * screen over home, and an unknown one goes on as a start without a link.
     */
    fun handleAppLink(path: String) {
        // Text after the last '/': "/blitz_inst/demo/42" gives "42", and a path with no '/' is
        // kept whole.
        val gameId = path.substringAfterLast('/')
        when {
            path.contains(BLITZ_DEMO_APP_LINK) -> openOverHome(NavGraphDirections.actionToBlitz(gameId, true, null, null))
            path.contains(BLITZ_APP_LINK) -> openOverHome(NavGraphDirections.actionToBlitz(gameId, false, null, null))
            else -> appLinkDestinationMap[path]?.let { (destinationId, direction) ->
                openOverHome(direction, NavOptions.Builder().setPopUpTo(destinationId, true).build())
            } ?: openNextWindow()
        }
    }

    /**
     * Home for a valid session, otherwise login; the stored session decides when the check fails.
     */
    fun openNextWindow() {
        addSubscription(
            api.isAuthorized()
                .subscribe(
                    { if (it.status) viewState.openHome() else viewState.openSessionHasEndedDialog() },
                    { if (Session.isAuthorized()) viewState.openHome() else viewState.openSessionHasEndedDialog() }
                )
        )
    }

    private fun openOverHome(direction: NavDirections, navOptions: NavOptions? = null) {
        // Home is opened first so the linked page sits above it. With navOptions, the stack is
        // popped up to and including the destination id, which removes any earlier copy of that
        // page.
        viewState.openHome()
        viewState.openPage(direction, navOptions)
    }
}
