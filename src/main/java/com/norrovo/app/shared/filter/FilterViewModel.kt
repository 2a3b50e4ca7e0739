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
    var filterGridItem: Enum<*> = getDefaultGridItem()
    /**
     * Both defaults are read while the base constructor runs, so overrides must not use subclass
     * properties, which are not yet initialized at that point.
     */
    var filterButtonItem: Enum<*> = getDefaultButtonItem()

    /**
     * Значение по-умолчанию для меню
     */
    open fun getDefaultGridItem(): Enum<*> {
        return DefaultEnum.DEFAULT
    }

    /**
     * Значение по-умолчанию для подменю
     */
    open fun getDefaultButtonItem(): Enum<*> {
        return DefaultEnum.DEFAULT
    }

    /**
     * Получение экрана фильтра
     */
    abstract fun getScreen(): Any?

    /**
     * Применение фильтров
     */
    open fun applyFilters() {
        // Applying filters only reloads, so overrides that skip super lose the reload.
        refresh()
    }

}
