/*
 * Base view model for banners: refresh wraps the subclass's getBanners in refreshing, and the
 * banners StateFlow starts as an empty list.
 */
package com.norrovo.app.shared.banner

import com.norrovo.app.shared.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BannerViewModel : BaseViewModel() {
    val banners = MutableStateFlow<List<RemoteBanner>>(listOf())

    protected abstract suspend fun getBanners()

    override fun refresh() {
        refreshing {
            getBanners()
        }
    }
}
