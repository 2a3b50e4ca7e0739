/*
 * Holds the last CheckMyselfResponse in a ViewModel, so it outlives configuration changes.
 * onCleared drops the reference.
 */
package ua.zenvazo.mvp.model.viewmodel

import androidx.lifecycle.ViewModel
import ua.zenvazo.mvp.model.entity.api.response.check_myself.CheckMyselfResponse

class CheckMyselfViewModel : ViewModel() {

    var checkMyselfResult: CheckMyselfResponse? = null

    override fun onCleared() {
        super.onCleared()
        checkMyselfResult = null
    }
}
