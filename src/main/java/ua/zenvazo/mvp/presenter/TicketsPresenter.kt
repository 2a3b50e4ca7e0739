/*
 * On creation, maps a page key to a tab index. Unknown keys such as foo open index 0, the same as
 * all, while win opens 2.
 */
package ua.zenvazo.mvp.presenter

import moxy.InjectViewState
import ua.zenvazo.mvp.view.TicketsView

@InjectViewState
class TicketsPresenter : BasePresenter<TicketsView>() {

    private val pageMap = hashMapOf(
        "all" to 0,
        "unchecked" to 1,
        "win" to 2,
        "lose" to 3,
        "on_registration" to 4
    )

    fun onCreate(page: String) {
        viewState.navigateToPage(pageMap[page] ?: 0)
    }
}
