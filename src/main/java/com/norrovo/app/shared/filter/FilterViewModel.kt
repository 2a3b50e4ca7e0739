package com.norrovo.app.shared.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.DefaultEnum

/**
 * Базовая модель управления фильтров
 */
abstract class FilterViewModel: BaseViewModel() {

    // Дата
    var filterDate: Long = 0

    // Диапазон дат
    var filterDateFrom: Long = 0
    var filterDateTo: Long = 0

    // Поиск
    val filterActive: MutableState<Boolean> = mutableStateOf(false)
    var filterSearch = ""

    // Значение подменюшки
    var filterGridItem: Enum<*> = defaultGridItem
    /**
     * Both defaults are read while the base constructor runs, so overrides must not use subclass
     * properties, which are not yet initialized at that point.
     */
    var filterButtonItem: Enum<*> = defaultButtonItem

    /**
     * Значение по-умолчанию для меню
     */
    open val defaultGridItem: Enum<*>
        get() = DefaultEnum.DEFAULT

    /**
     * Значение по-умолчанию для подменю
     */
    open val defaultButtonItem: Enum<*>
        get() = DefaultEnum.DEFAULT

    /**
     * Получение экрана фильтра
     */
    abstract val screen: Any?

    /**
     * Применение фильтров
     */
    open fun applyFilters() {
        // Applying filters only reloads, so overrides that skip super lose the reload.
        refresh()
    }

}
