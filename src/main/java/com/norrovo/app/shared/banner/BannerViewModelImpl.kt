/*
 * Loads banners from bannerRepo and publishes the result through inherited BannerViewModel flows.
 */
package com.norrovo.app.shared.banner

class BannerViewModelImpl(
    private val bannerRepo: BannerRepo
) : BannerViewModel() {
    override suspend fun getBanners() {
        val result = bannerRepo.getBanners()
        resultFlow.emit(result)
        // Only a GetBanners result updates banners; any other result reaches resultFlow alone.
        when (result) {
            is BannerResult.GetBanners -> {
                banners.emit(result.banners)
            }
            else -> {}
        }
    }
}
