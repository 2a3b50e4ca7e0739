/*
 * Extends BaseView with title and text setters, both marked OneExecution, so each call is
 * delivered once.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface NewsView : BaseView {
    @OneExecution
    fun setTitle(title: String)

    @OneExecution
    fun setText(text: String)
}
