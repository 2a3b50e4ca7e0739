/*
 * Holds the home screen's shared Compose state (top bar, bottom bar, check mode, animation, blur
 * and loading) and keeps the bars in step with navigation. As a destination listener, each
 * navigation change launches a coroutine that asks HomeBarProvider for both bars and applies them
 * through updateHomeBar and updateBottomBar. Every bottom-bar change goes through updateBottomBar.
 * While None or System is involved, that method lets bottomBar and animatedBottomBar differ, and
 * toggleCheckMode relies on this to save and restore the earlier bar.
 */
package com.norrovo.app.shared.home

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.utils.getRoute
import timber.log.Timber

abstract class HomeViewModel(private val homeBarProvider: HomeBarProvider): BaseViewModel(), NavController.OnDestinationChangedListener {
    val homeBar = mutableStateOf<HomeBar>(HomeBar.Home)
    val checkMode = mutableStateOf(false)
    val bottomBar = mutableStateOf<BottomBar>(BottomBar.Home)
    /**
     * Holds the bar being switched to. It can run ahead of bottomBar, which updateBottomBar leaves
     * unchanged on switches to or from None or System.
     */
    val animatedBottomBar = mutableStateOf<BottomBar>(BottomBar.Home)

    val homeAnimation = mutableStateOf(HomeAnimation())
    val showHomeAnimation = mutableStateOf(false)
    val showBlur = mutableStateOf(false)
    val showLoading = mutableStateOf(false)
    val blurItem = mutableStateOf<BlurItem?>(null)
    val slideWithKeyboardFactor = mutableStateOf(0f)

    /**
     * Runs only when toggleCheckMode turns check mode off, after the saved bottom bar has been
     * requested again.
     */
    var onCancelCheckMode: () -> Unit = {}

    var onPayBackPressed: ((context: Context) -> Unit)? = null
    var onBalanceBackPressed: ((context: Context) -> Unit)? = null

    /**
     * Starts as bottomBar's initial value. It is overwritten each time check mode turns on and
     * read back when it turns off.
     */
    private var oldBottomBar = bottomBar.value

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The provider's bottom-bar lookup is a suspend call, so both lookups run inside a
        // coroutine. The home bar is applied before the bottom bar.
        launch {
            val route = getRoute(destination)
            homeBarProvider.getHomeBar(route)?.let {
                updateHomeBar(it)
            }
            homeBarProvider.getBottomBar(route)?.let {
                updateBottomBar(it)
            }
        }
    }

    fun showAnimation(homeAnimation: HomeAnimation) {
        Timber.d("showAnimation")
        showHomeAnimation.value = true
        this.homeAnimation.value = homeAnimation
    }

    fun hideAnimation() {
        Timber.d("hideAnimation")
        showHomeAnimation.value = false
        this.homeAnimation.value = HomeAnimation()
    }

    /**
     * blurItem defaults to null, so calling showBlur() with no argument clears any earlier item.
     */
    fun showBlur(blurItem: BlurItem? = null) {
        showBlur.value = true
        this.blurItem.value = blurItem
    }

    fun hideBlur() {
        showBlur.value =false
        this.blurItem.value = null
    }

    fun showLoading() {
        showLoading.value = true
    }

    fun hideLoading() {
        showLoading.value = false
    }

    fun toggleCheckMode(show: Boolean) {
        // A repeated call with the current state does nothing. This keeps a second "on" call from
        // saving System into oldBottomBar.
        if (show == checkMode.value)
            return

        if (show) {
            checkMode.value = true
            oldBottomBar = bottomBar.value
            updateBottomBar(BottomBar.System)
        } else {
            checkMode.value = false
            updateBottomBar(oldBottomBar)
            onCancelCheckMode()
        }
    }

    fun updateHomeBarContent(content: @Composable () -> Unit) {
        updateHomeBar(HomeBar.Content(content))
    }

    fun updateHomeBar(
        homeBar: HomeBar
    ) {
        // Equal values are skipped so the state is not written again. Object cases compare by
        // identity, and data classes compare by their properties.
        if (this.homeBar.value == homeBar)
            return

        this.homeBar.value = homeBar
    }

    // Switches to or from None/System go through the animated bar instead
    fun updateBottomBar(
        bottomBar: BottomBar
    ) {
        // Returns only when both fields already hold the target. If bottomBar matches but the
        // animated bar does not, the animated bar is still set.
        if (this.bottomBar.value == bottomBar && this.animatedBottomBar.value == bottomBar)
            return

        // Example: starting from Results, toggleCheckMode(true) sets only animatedBottomBar to
        // System, and bottomBar stays Results. Restoring Results then passes the check above,
        // because the animated bar is System. Since neither value is None or System, both fields
        // are then set to Results.
        if (this.bottomBar.value == BottomBar.None || this.bottomBar.value == BottomBar.System ||
            bottomBar == BottomBar.None || bottomBar == BottomBar.System
        ) {
            this.animatedBottomBar.value = bottomBar
        } else {
            this.bottomBar.value = bottomBar
            this.animatedBottomBar.value = bottomBar
        }
    }

    override fun refresh() {

    }
}
