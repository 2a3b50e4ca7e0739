/*
 * Holds user tickets, news, blitz games and one result list per game, with keno's typed as
 * KenoResultResponse. Every property is a mutable var with a default, null for userTickets, so
 * each can be assigned after construction.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

import ua.zenvazo.mvp.model.entity.api.response.UserTicketsResponse
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse

class HomeZipEntity(
    var userTickets: UserTicketsResponse? = null,
    var superlotoResultList: List<ResultResponse> = emptyList(),
    var maximaResultList: List<ResultResponse> = emptyList(),
    var kenoResultList: List<KenoResultResponse> = emptyList(),
    var loto3ResultList: List<ResultResponse> = emptyList(),
    var loto6x36ResultList: List<ResultResponse> = emptyList(),
    var newsList: NewsListResponse = NewsListResponse(),
    var blitzGames: List<BlitzGameResponse> = emptyList()
)
