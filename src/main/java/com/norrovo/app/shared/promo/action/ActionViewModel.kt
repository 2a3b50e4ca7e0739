package com.norrovo.app.shared.promo.action

import com.norrovo.app.shared.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel для работы с акциями/розыгрышами.
 */
abstract class ActionViewModel : BaseViewModel() {

    /**
     * Список акций.
     */
    val actions = MutableStateFlow<List<RemoteAction>>(emptyList())

    /**
     * Refresh always starts over from the first page; further pages come only through loadNext.
     */
    override fun refresh() {
        refreshing {
            getActions(loadNext = false)
        }
    }

    /**
     * Загрузить следующую страницу акций.
     */
    fun loadNext() {
        synchronized {
            // Passes true so that the repository returns the following page instead of the first
            // one.
            getActions(loadNext = true)
        }
    }

    /**
     * Получить список акций.
     * @param loadNext Флаг подгрузки следующей страницы (false - первая страница).
     */
    protected abstract suspend fun getActions(loadNext: Boolean)

    /**
     * Получить детальную информацию об акции.
     * @param psevd Псевдоним акции.
     */
    abstract fun getActionDetails(psevd: String)
}
