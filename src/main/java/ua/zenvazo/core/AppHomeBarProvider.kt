package ua.zenvazo.core

import com.norrovo.app.shared.home.BottomBar
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeBarProvider
import ua.zenvazo.blitz.BlitzWebScreen
import ua.zenvazo.blitz.ticket.BlitzTicketScreen
import ua.zenvazo.blitz.ticket.InstantTicketScreen
import ua.zenvazo.pay.PayWebScreen
import ua.zenvazo.scanner.ScannerCameraScreen
import ua.zenvazo.shop.ShopScreen
import ua.zenvazo.ticket.TicketScreen
import ua.zenvazo.youtube.YoutubeScreen

/**
 * This app's screens on the home bar and the bottom bar: the tickets list and the cart are tabs of
 * their own, web, video and camera screens take the whole height; everything else as the shared
 * provider says.
 */
class AppHomeBarProvider : HomeBarProvider() {

    override fun getHomeBar(route: String?): HomeBar = when (route) {
        TicketScreen::class.qualifiedName,
        ShopScreen::class.qualifiedName -> HomeBar.Home

        else -> super.getHomeBar(route)
    }

    override suspend fun getBottomBar(route: String?): BottomBar = when (route) {
        TicketScreen::class.qualifiedName,
        InstantTicketScreen::class.qualifiedName,
        BlitzTicketScreen::class.qualifiedName -> BottomBar.Tickets

        ShopScreen::class.qualifiedName -> BottomBar.Shop

        PayWebScreen::class.qualifiedName,
        BlitzWebScreen::class.qualifiedName,
        YoutubeScreen::class.qualifiedName,
        ScannerCameraScreen::class.qualifiedName -> BottomBar.System

        else -> super.getBottomBar(route)
    }
}
