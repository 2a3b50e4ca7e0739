/*
 * Success case of a banner fetch, holding the parsed RemoteBanner list.
 */
package com.norrovo.app.shared.banner

import com.norrovo.app.shared.core.BaseResult

sealed interface BannerResult : BaseResult {
    data class GetBanners(val banners: List<RemoteBanner>) : BannerResult
}
