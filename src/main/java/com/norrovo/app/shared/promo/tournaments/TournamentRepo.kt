/*
 * Fetches tournaments from a remote service and turns each call into a BaseResult: a
 * TournamentResult on success, or BaseResult.Error. All three requests share one pipeline.
 * Transport exceptions map to error types, a non-2xx response is read as an ErrorResponse, and a
 * 2xx body is first checked as an ErrorResponse before being parsed into the expected type. List
 * loading goes through a Pager that holds the loaded items, and a mutex serializes it. Loading a
 * single tournament fetches blitz games at the same time and, when the tournament has options,
 * fetches its results, then attaches the matching games.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGamesRepo
import com.norrovo.app.shared.blitz_games.BlitzGamesResult
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.utils.toLongs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class TournamentRepo(
    private val service: TournamentService,
    private val pager: Pager<RemoteTournament>,
    private val blitzGamesRepo: BlitzGamesRepo
) {
    /**
     * Only getTournaments takes this lock, so overlapping list loads cannot interleave their pager
     * reads and updates; getTournament runs without it.
     */
    private val mutex = Mutex()

    suspend fun getTournaments(loadNext: Boolean): BaseResult = mutex.withLock {
        withContext(Dispatchers.Default) {
            // When the pager reports no further page for this request, the items it already holds
            // are returned with no network call.
            if (pager.isLastPage(loadNext)) {
                return@withContext TournamentResult.GetTournaments(pager.items)
            }

            return@withContext withContext(Dispatchers.IO) {
                // Transport failures are logged as warnings; no internet keeps its own error type,
                // while a lost server connection becomes UNKNOWN.
                val response = try {
                    service.getTournaments(
                        GetTournamentsRequest(
                            page = pager.getNextPage(loadNext)
                        )
                    )
                } catch (e: NoInternetConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(ErrorType.UNKNOWN)
                }

                // A parser is obtained on each call and shared by the error and success parses
                // below.
                val gson = provideGson()
                if (!response.isSuccessful) {
                    // The error body is read once as a string so the same text can be both parsed
                    // and logged.
                    val errorBody = response.errorBody()?.string()
                    // Gson returns null for a null body and throws on malformed text; both cases
                    // fall back to a status built from the HTTP code, for example a 503 with an
                    // HTML page yields an ErrorResponse carrying the status for 503.
                    val errorResponse = try {
                        gson.fromJson(errorBody, ErrorResponse::class.java)
                            ?: ErrorResponse(status = response.code().toHttpStatus())
                    } catch (ex: JsonSyntaxException) {
                        ErrorResponse(status = response.code().toHttpStatus())
                    }
                    Timber.e("onError: $errorResponse")

                    // A body that parses but does not mark itself as an error is logged raw, yet
                    // the call still returns an Error.
                    if (!errorResponse.isError) {
                        Timber.e("Unknown HTTP error body: $errorBody")
                    }

                    return@withContext BaseResult.Error(
                        errorResponse.toErrorType(),
                        errorResponse.remoteMessage
                    )
                }

                // A 2xx body can still describe a failure, so it is first read as an
                // ErrorResponse; a body that fails to parse gives the default ErrorResponse() and
                // flow continues to the success parse when that is not an error.
                val wsErrorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (ex: JsonSyntaxException) {
                    ErrorResponse()
                }

                if (wsErrorResponse.isError) {
                    Timber.d("onError: $wsErrorResponse")
                    return@withContext BaseResult.Error(
                        type = wsErrorResponse.toErrorType(),
                        remoteMessage = wsErrorResponse.remoteMessage
                    )
                }

                val successResponse = try {
                    // The TypeToken keeps the full target type for Gson when parsing the body.
                    val typeToken = object : TypeToken<GetTournamentsResponse>() {}.type
                    gson.fromJson<GetTournamentsResponse>(response.body(), typeToken)
                } catch (ex: JsonSyntaxException) {
                    // A 2xx body that matches neither shape ends as an Error built from an UNKNOWN
                    // status.
                    Timber.e(ex, "Failed to parse success response: ${response.body()}")
                    val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return@withContext BaseResult.Error(
                        errorResponse.toErrorType(),
                        errorResponse.remoteMessage
                    )
                }

                Timber.d("onSuccess: $successResponse")

                // Entries whose psevd is "instant-win-tournament" are dropped, and each remaining
                // entry is validated and kept as the same instance; a missing list becomes empty.
                val remoteTournaments = successResponse.tournaments?.filterNot {
                    it.psevd == "instant-win-tournament"
                }?.map {
                    it.validate()
                    it
                } ?: emptyList<RemoteTournament>()

                // The pager takes in the new page and returns the list that is handed to the
                // caller.
                return@withContext TournamentResult.GetTournaments(
                    tournaments = pager.nextPage(loadNext, remoteTournaments)
                )
            }
        }
    }

    suspend fun getTournament(psevd: String): BaseResult = withContext(Dispatchers.IO) {
        // Blitz games load as a child coroutine while the tournament request runs. Any result
        // other than GetBlitzGames yields an empty map, so a failed lookup leaves the game lists
        // empty instead of failing the call. For duplicate ids, associateBy keeps the last game.
        val getBlitzGamesJob = async {
            val games = blitzGamesRepo.getBlitzGames(tournamentPsevd = psevd)
            return@async when (games) {
                is BlitzGamesResult.GetBlitzGames -> {
                    games.games.associateBy { it.id }
                }

                else -> {
                    emptyMap<Long, BlitzGame>()
                }
            }
        }

        // The blitz-games request is a child of this withContext scope, so the early error returns
        // below complete only after that child finishes.
        val response = try {
            service.getTournament(
                getTournamentRequest = GetTournamentRequest(
                    psevd = psevd
                )
            )
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ex: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorResponse")

            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }

            return@withContext BaseResult.Error(
                errorResponse.toErrorType(),
                errorResponse.remoteMessage
            )
        }

        val wsErrorResponse = try {
            gson.fromJson(response.body(), ErrorResponse::class.java)
                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (ex: JsonSyntaxException) {
            ErrorResponse()
        }

        if (wsErrorResponse.isError) {
            Timber.d("onError: $wsErrorResponse")
            return@withContext BaseResult.Error(
                type = wsErrorResponse.toErrorType(),
                remoteMessage = wsErrorResponse.remoteMessage
            )
        }

        val tournament = try {
            val typeToken = object : TypeToken<RemoteTournament>() {}.type
            gson.fromJson<RemoteTournament>(response.body(), typeToken)
        } catch (ex: JsonSyntaxException) {
            Timber.e(ex, "Failed to parse success response: ${response.body()}")
            val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
            return@withContext BaseResult.Error(
                errorResponse.toErrorType(),
                errorResponse.remoteMessage
            )
        }

        Timber.d("onSuccess: $tournament")

        // Validation runs before the options are read, so the steps below see the validated
        // tournament.
        tournament.validate()

        // A tournament without options needs neither results nor games, so the blitz request is
        // cancelled and the bare tournament is returned.
        val tournamentOptions = tournament.options ?: run {
            getBlitzGamesJob.cancel()
            return@withContext TournamentResult.GetTournament(
                tournament = tournament
            )
        }

        // Results are fetched after the tournament because their request needs the tournamentId
        // from its options.
        val results = getTournamentResults(
            tournamentId = tournamentOptions.tournamentId
        )

        // A failed results request is ignored, and results keeps whatever the parsed tournament
        // already held.
        if (results is TournamentResult.GetTournamentResults) {
            tournament.results = results.tournamentResults
        }

        // Each options field is turned into a list of ids, and an absent field contributes
        // nothing.
        val pluralIds = tournamentOptions.plural?.toLongs() ?: emptyList()
        val pluralAddIds = tournamentOptions.pluralAdd?.toLongs() ?: emptyList()
        val scratchInstIds = tournamentOptions.scratchInst?.toLongs() ?: emptyList()
        val scratchInstAddIds = tournamentOptions.scratchInstAdd?.toLongs() ?: emptyList()

        // Main and additional ids are kept apart. In each, the scratchInst ids come before the
        // plural ids, but the sort below sets the final order.
        val gameIds = scratchInstIds + pluralIds
        val addGameIds = scratchInstAddIds + pluralAddIds

        // Waiting on the blitz games is delayed until here, so the games request overlaps both the
        // tournament and results requests.
        val blitzGames = getBlitzGamesJob.await()

        // Ids with no matching blitz game are dropped; for example, ids [5, 9] with only game 9
        // loaded give [game 9].
        val games = gameIds
            .mapNotNull { id -> blitzGames[id] }
        val addGames = addGameIds
            .mapNotNull { id -> blitzGames[id] }

        // sortedBy keeps the id order for games with equal sortList values, and addAll appends to
        // whatever the lists already contain.
        tournament.games.addAll(games.sortedBy { it.sortList })
        tournament.addGames.addAll(addGames.sortedBy { it.sortList })

        return@withContext TournamentResult.GetTournament(tournament)
    }

    /**
     * Loads the results for one tournament id through the same exception, HTTP error, in-body
     * error and parse steps as the other requests.
     */
    private suspend fun getTournamentResults(tournamentId: Int): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            service.getTournamentResults(tournamentId = tournamentId)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ex: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorResponse")

            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }

            return@withContext BaseResult.Error(
                errorResponse.toErrorType(),
                errorResponse.remoteMessage
            )
        }

        val wsErrorResponse = try {
            gson.fromJson(response.body(), ErrorResponse::class.java)
                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (ex: JsonSyntaxException) {
            ErrorResponse()
        }

        if (wsErrorResponse.isError) {
            Timber.d("onError: $wsErrorResponse")
            return@withContext BaseResult.Error(
                type = wsErrorResponse.toErrorType(),
                remoteMessage = wsErrorResponse.remoteMessage
            )
        }

        val tournamentResults = try {
            val typeToken = object : TypeToken<RemoteTournamentResults>() {}.type
            gson.fromJson<RemoteTournamentResults>(response.body(), typeToken)
        } catch (ex: JsonSyntaxException) {
            Timber.e(ex, "Failed to parse success response: ${response.body()}")
            val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
            return@withContext BaseResult.Error(
                errorResponse.toErrorType(),
                errorResponse.remoteMessage
            )
        }

        Timber.d("onSuccess: $tournamentResults")

        // Only a body that parses as RemoteTournamentResults reaches this success result, which
        // getTournament checks for before attaching it.
        return@withContext TournamentResult.GetTournamentResults(tournamentResults)
    }
}
