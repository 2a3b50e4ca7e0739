/*
 * A BannerViewModel whose getBanners returns immediately without emitting anything.
 */
package com.norrovo.app.shared.banner

class BannerViewModelPreview : BannerViewModel() {
    override suspend fun getBanners() {}
}
