package ua.zenvazo.mvp.presenter

import androidx.navigation.NavDirections

import ua.zenvazo.NavGraphDirections
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection

private const val BLITZ_APP_LINK = "blitz_inst"
private const val BLITZ_DEMO_APP_LINK = "blitz_inst/demo"

/**
 * The key is a link path; the value pairs a destination id with the action that navigates there.
 * "/allpayments" leads to the same RESULTS list as "/results", and no path leads to LOTO6x36
 * packages.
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
