/*
 * Declares the news pager screen's commands for Moxy; each strategy annotation decides which calls
 * the generated view state keeps and replays to a view that attaches later.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.ui.fragment.NewsFragment

interface NewsPagerView : BaseView {

    @AddToEnd
    fun addNewsFragment(newsFragment: NewsFragment)

    @AddToEnd
    fun scrollViewPagerTo(position: Int)

    @AddToEndSingle
    fun setToolbar(title: String, iconResId: Int, date: String)

    @AddToEndSingle
    fun setProgressVisibility(isVisible: Boolean)
}
