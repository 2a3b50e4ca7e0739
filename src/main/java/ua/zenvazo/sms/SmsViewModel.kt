/*
 * Base SMS view model whose refresh does nothing, left for subclasses to extend.
 */
package ua.zenvazo.sms

import com.norrovo.app.shared.core.BaseViewModel

abstract class SmsViewModel : BaseViewModel() {

    override fun refresh() {
    }
}
