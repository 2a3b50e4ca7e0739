/*
 * Loads the next page of blitz tickets for a date range and returns either the date-filtered
 * ticket list from the pager or an error result. A games fetch starts first and runs alongside the
 * ticket request. When the pager reports no further page, that fetch is cancelled and the cached
 * items are returned. Otherwise the request is sent on the IO dispatcher, and the successful body
 * is checked for an embedded error before it is parsed. Parsed tickets get their display fields
 * from matching games and are then passed to the pager.
 */
package ua.zenvazo.blitz

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.zenvazo.blitz.ticket.GetBlitzTicketRequest
import ua.zenvazo.blitz.ticket.GetBlitzTicketResponse
import ua.zenvazo.utils.filterBlitzTickets

suspend fun CoroutineScope.getBlitzTicketsBody(
	repo: BlitzRepo,
	loadNext: Boolean,
	dateFrom: Long,
	dateTo: Long
): BaseResult {

	// Started before the last-page check so it overlaps with the network call; it is awaited only
	// after a successful parse.
	val getGamesJob = async { repo.getBlitzGamesJob() }

	// Холостой проход с кэшом, если нет больше страниц
	if (repo.blitzTicketsPager.isLastPage(loadNext)) {
		// No request is made here, so the pending games fetch is dropped, but the cached items
		// still go through the same date filter.
		getGamesJob.cancel()
		return BlitzResult.GetBlitzTickets(
			repo.blitzTicketsPager.items.filterBlitzTickets(
				dateFrom = dateFrom,
				dateTo = dateTo
			)
		)
	}

	return withContext(Dispatchers.IO) {
		val response = try {
			val request = GetBlitzTicketRequest()
			request.dateFrom = dateFrom
			request.dateTo = dateTo
			// Page number and page size both depend on loadNext, and the same pager later receives
			// this page's tickets.
			request.page = repo.blitzTicketsPager.getNextPage(loadNext)
			request.perPage = repo.blitzTicketsPager.getPageSize(loadNext)
			repo.service.getBlitzTickets(request)
		} catch (e: NoInternetConnectionException) {
			Timber.w(e)
			return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)

		} catch (e: NoServerConnectionException) {
			Timber.w(e)
			return@withContext BaseResult.Error(ErrorType.UNKNOWN)
		}

		val gson = provideGson()

		if (response.isSuccessful) {
			// Проверим ошибку в теле успешного ответа
			val body = try {
				// A null parse result becomes an UNKNOWN-status ErrorResponse and malformed JSON
				// becomes a default one; only isError decides whether processing stops.
				gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
			} catch (e: JsonSyntaxException) {
				ErrorResponse()
			}

			// A 2xx response can still carry an error, and that error is returned with its mapped
			// type and remote message.
			if (body.isError) {
				Timber.d("onError: $body")
				return@withContext BaseResult.Error(
					body.toErrorType(),
					body.remoteMessage
				)
			}

			// Если ожидаемый тип ответа — String, тело берётся как есть
			if (GetBlitzTicketResponse::class.java == String::class.java) {
				Timber.d("onSuccess: ${response.body()}")
				val success = response.body() as GetBlitzTicketResponse
				getGamesJob.await().let { games ->
					success.tickets.forEach { blitzTicket ->
						val game = games.firstOrNull { blitzTicket.gameId == it.id } ?: return@forEach
						blitzTicket.name = game.lotteryName
						blitzTicket.imageUrl = game.image ?: ""
						blitzTicket.orientation = game.orientation
						blitzTicket.date = blitzTicket.buyDate.date().formatted("dd.MM.yyyy")
						blitzTicket.time = blitzTicket.buyDate.date().formatted("HH:mm:ss")

					}
				}

				return@withContext BlitzResult.GetBlitzTickets(
					repo.blitzTicketsPager.nextPage(loadNext, success.tickets).filterBlitzTickets(
						dateFrom = dateFrom,
						dateTo = dateTo
					)
				)
			}

			val success = try {
				// The anonymous TypeToken passes Gson the full response type; malformed JSON is
				// logged with the raw body and turned into an UNKNOWN error.
				gson.fromJson<GetBlitzTicketResponse>(response.body(), object : TypeToken<GetBlitzTicketResponse>() {}.type)
			} catch (e: JsonSyntaxException) {
				val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)

				Timber.e(e, "Failed to parse success response: ${response.body()}")

				return@withContext BaseResult.Error(
					errorResponse.toErrorType(),
					errorResponse.remoteMessage
				)
			}
			Timber.d("onSuccess: $success")

			// Each ticket takes the first game with the same id, and tickets without a match are
			// left unchanged; date and time are both formatted from buyDate, as day.month.year and
			// 24-hour time.
			getGamesJob.await().let { games ->
				success.tickets.forEach { blitzTicket ->
					val game = games.firstOrNull { blitzTicket.gameId == it.id } ?: return@forEach
					blitzTicket.name = game.lotteryName
					blitzTicket.imageUrl = game.image ?: ""
					blitzTicket.orientation = game.orientation
					blitzTicket.date = blitzTicket.buyDate.date().formatted("dd.MM.yyyy")
					blitzTicket.time = blitzTicket.buyDate.date().formatted("HH:mm:ss")
				}
			}


			// The list returned by the pager for these tickets is filtered to the requested range,
			// just as on the cached path.
			BlitzResult.GetBlitzTickets(
				repo.blitzTicketsPager.nextPage(loadNext, success.tickets).filterBlitzTickets(
					dateFrom = dateFrom,
					dateTo = dateTo
				)
			)

		} else {
			val body = response.errorBody()?.string()

			val err = try {
				// Пытаемся распарсить через Gson
				gson.fromJson(body, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
			} catch (e: JsonSyntaxException) {
				ErrorResponse(status = response.code().toHttpStatus())
			}
			Timber.e("onError: $err")

			// A body that does not mark itself as an error still yields an error result, and the
			// raw body is logged for diagnosis.
			if (!err.isError) {
				Timber.e("Unknown HTTP error body: $body")
			}

			BaseResult.Error(
				err.toErrorType(),
				err.remoteMessage
			)
		}
	}
}
