/*
 * Fetches a location list from LocationService, validates it and caches it, then answers region
 * and city searches from that cache. getLocations replaces the full list, findLocations filters it
 * into a found subset, and foundLocations re-emits that subset every second. Both lists are
 * mirrored in preferences. findLocations only sees what getLocations or an earlier session saved,
 * so an empty cache makes every search return LocationsNotFound.
 */
package com.norrovo.app.shared.location

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

class LocationRepo(
    private val service: LocationService,
    private val preferences: BasePreferences
) {
    /**
     * Keys under which setJson writes both lists and from which they are read back when the
     * repository is created.
     */
    @Suppress("SpellCheckingInspection")
    private object Preference {
        const val FOUND_LOCATIONS = "FOUND_LOCATIONS"
        const val LOCATIONS = "LOCATIONS"
    }

    /**
     * Restored from preferences at construction; a missing key gives an empty list, and malformed
     * JSON is logged and also gives an empty list.
     */
    private var _locations: List<RemoteLocation> = try {
        preferences.preferences.getString(Preference.LOCATIONS, null)?.let { json ->
            preferences.gson.fromJson<List<RemoteLocation>>(
                json,
                object : TypeToken<List<RemoteLocation>>() {}.type
            )!!
        } ?: emptyList()
    } catch (e: JsonSyntaxException) {
        Timber.e(e)
        emptyList()
    }

    /**
     * Restored like _locations, so the last search result is available before any new search runs.
     */
    private var _foundLocations: List<RemoteLocation> = try {
        preferences.preferences.getString(Preference.FOUND_LOCATIONS, null)?.let { json ->
            preferences.gson.fromJson<List<RemoteLocation>>(
                json,
                object : TypeToken<List<RemoteLocation>>() {}.type
            )!!
        } ?: emptyList()
    } catch (e: JsonSyntaxException) {
        Timber.e(e)
        emptyList()
    }

    /**
     * Cold flow: each collector runs its own endless loop and calls validateWorktime on every
     * found location. It emits whatever list _foundLocations holds at that tick, so a new search
     * shows up within about a second.
     */
    val foundLocations: Flow<List<RemoteLocation>> = flow {
        while (true) {
            _foundLocations.forEach { it.validateWorktime() }
            emit(_foundLocations)
            delay(1000)
        }
    }

    /**
     * Region and city must both match exactly; with three cached entries of which two match, both
     * are stored and FindLocations carries the first of those two.
     */
    suspend fun findLocations(region: String, city: String): BaseResult {
        return withContext(Dispatchers.Default) {
            _foundLocations = _locations
                .filter { it.region == region && it.city == city }
            // Persisted even when empty, which replaces any earlier saved search result.
            preferences.setJson(Preference.FOUND_LOCATIONS, _foundLocations)
            if (_foundLocations.isEmpty()) LocationResult.LocationsNotFound
            else LocationResult.FindLocations(_foundLocations.first())
        }
    }

    suspend fun getLocations(): BaseResult {
        return withContext(Dispatchers.IO) {
            // Connection failures are logged and returned as error results, not thrown; an
            // unreachable server is reported as UNKNOWN.
            val response = try {
                service.getLocations()
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (response.isSuccessful) {
                /* Server data can be error response in case of HTTP OK */
                val errorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    // A body that Gson cannot read as ErrorResponse gets a default ErrorResponse,
                    // whose isError then decides whether the body is treated as the location list.
                    ErrorResponse()
                }
                return@withContext if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else if (List::class.java == String::class.java) {
                    Timber.d("onSuccess: ${response.body()}")
                    val result = response.body() as List<RemoteLocation>
                    _locations = result.map { location ->
                        location.validate()
                        location
                    }
                    preferences.setJson(Preference.LOCATIONS, _locations)
                    LocationResult.GetLocations(_locations)
                } else {
                    // A body that is neither an error nor a valid location array ends as an
                    // UNKNOWN error and leaves the cached list untouched.
                    val result = try {
                        gson.fromJson<List<RemoteLocation>>(
                            response.body(),
                            object : TypeToken<List<RemoteLocation>>() {}.type
                        )
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${response.body()}")
                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    }
                    Timber.d("onSuccess: $result")
                    // validate runs on every location before the list replaces both the in-memory
                    // cache and the saved copy.
                    _locations = result.map { location ->
                        location.validate()
                        location
                    }
                    preferences.setJson(Preference.LOCATIONS, _locations)
                    LocationResult.GetLocations(_locations)
                }
            } else {
                // Non-2xx path: when the error body is absent, null or unparseable, the status
                // comes from the HTTP code instead.
                val errorBodyJson = response.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBodyJson, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                val errorString = errorResponse.toString()
                Timber.e("onError: $errorString")
                // Only adds the raw body to the log when the parsed response does not itself flag
                // an error; an error result is returned either way.
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBodyJson")
                }
                return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    }

}
