/*
 * Checks a scanned ticket number with the server through ScannerService and turns the HTTP reply
 * into a BaseResult on Dispatchers.IO. Both methods follow the same path. A successful HTTP reply
 * is first parsed as ErrorResponse to detect an error payload, and only then as the ticket
 * response. A failed reply has its error body parsed, falling back to an ErrorResponse built from
 * the HTTP code. The blitz path also builds an image URL, splits the server's tax into regular and
 * war tax, and fills a missing game name from the language package.
 */
package ua.zenvazo.scanner

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.REGULAR_TAX_RATE
import com.norrovo.app.shared.locale.LocaleManager
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.zenvazo.pay.Prize
import ua.zenvazo.ticket.toTicketStatus
import ua.zenvazo.ticket.win.CheckScanTicketRequest
import ua.zenvazo.ticket.win.CheckTicketResponse
import kotlin.math.round

/**
 * Keeps no mutable state between calls, and each call builds its own Gson through provideGson, so
 * concurrent checks share only the injected service and locale manager.
 */
internal class ScannerRepo(
    private val scannerService: ScannerService,
    private val localeManager: LocaleManager,
) {

    /**
     * Returns ScannerResult.CheckLotteryTicket for a valid ticket, or BaseResult.Error. Any amount
     * missing from the response's info becomes 0.0 rather than null.
     */
    suspend fun checkLotteryTicket(ticketNumber: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = scannerService.checkScanTicket(CheckScanTicketRequest(ticketNumber))

                val gson = provideGson()
                if (response.isSuccessful) {
                    // A successful HTTP response may still carry an error payload
                    val errorResponse = try {
                        // When Gson yields null, for example for a null body, an ErrorResponse
                        // with UNKNOWN status is used, and its isError flag then decides the
                        // branch.
                        gson.fromJson(response.body(), ErrorResponse::class.java)
                            ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse()
                    }

                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")

                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    } else {
                        val ticketResp = if (CheckTicketResponse::class.java == String::class.java) {
                            Timber.d("onSuccess: ${response.body()}")
                            response.body() as CheckTicketResponse
                        } else {
                            // Malformed JSON in a success body is logged and returned as an Error
                            // built from an UNKNOWN-status ErrorResponse instead of throwing out
                            // of the coroutine.
                            val parsed = try {
                                gson.fromJson<CheckTicketResponse>(
                                    response.body(),
                                    object : TypeToken<CheckTicketResponse>() {}.type,
                                )
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, "Failed to parse success response: ${response.body()}")
                                val fallback = ErrorResponse(status = HttpStatus.UNKNOWN)
                                return@withContext BaseResult.Error(
                                    type = fallback.toErrorType(),
                                    remoteMessage = fallback.remoteMessage,
                                )
                            }
                            Timber.d("onSuccess: $parsed")
                            parsed
                        }

                        // The ticket status comes from mapping the response code through
                        // toTicketStatus, while metadata stays null when info is absent.
                        return@withContext ScannerResult.CheckLotteryTicket(
                            ticketNumber = ticketNumber,
                            ticketStatus = ticketResp.code.toTicketStatus(),
                            ticketMetadata = ticketResp.info?.metadata,
                            ticketWin = ticketResp.info?.prize ?: 0.0,
                            ticketPaid = ticketResp.info?.paid ?: 0.0,
                            ticketTax = ticketResp.info?.tax ?: 0.0,
                            ticketWarTax = ticketResp.info?.warTax ?: 0.0,
                        )
                    }
                } else {
                    // The error body stream is read once into rawBody, so the same text can be
                    // parsed here and logged again below.
                    val rawBody = response.errorBody()?.string()
                    val errorResponse = try {
                        gson.fromJson(rawBody, ErrorResponse::class.java)
                            ?: ErrorResponse(status = response.code().toHttpStatus())
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse(status = response.code().toHttpStatus())
                    }

                    Timber.e("onError: $errorResponse")
                    // A non-2xx reply whose body does not parse as an error is still returned as
                    // an Error, and only the raw body is logged for diagnosis.
                    if (!errorResponse.isError) {
                        Timber.e("Unknown HTTP error body: $rawBody")
                    }

                    return@withContext BaseResult.Error(
                        type = errorResponse.toErrorType(),
                        remoteMessage = errorResponse.remoteMessage,
                    )
                }
            } catch (e: NoInternetConnectionException) {
                // Only these two connectivity exceptions are mapped, and any other exception from
                // the service call propagates to the caller.
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                // A server that cannot be reached is reported as UNKNOWN, not as a distinct error
                // type.
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
        }
    }

    /**
     * Unlike the lottery check, the blitz check maps server codes through toScannerTicketStatus. A
     * status whose isError is false still yields a CheckBlitzTicket with blank fields and a
     * default Prize, so some error codes reach the caller as ticket states.
     */
    suspend fun checkBlitzTicket(ticketNumber: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = scannerService.checkBlitzTicket(CheckBlitzTicketRequest(ticketNumber))

                val gson = provideGson()
                if (response.isSuccessful) {
                    // A successful HTTP response may still carry an error payload
                    val errorResponse = try {
                        gson.fromJson(response.body(), ErrorResponse::class.java)
                            ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse()
                    }

                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")

                        // The responseCode of the error payload decides whether this becomes an
                        // Error or a blank ticket result.
                        val status = errorResponse.responseCode.toScannerTicketStatus()

                        return@withContext if (status.isError) {
                            BaseResult.Error(status.toErrorType())
                        } else {
                            ScannerResult.CheckBlitzTicket(
                                ticketNumber = ticketNumber,
                                remoteTicketNumber = "",
                                status = status,
                                imageUrl = "",
                                gameName = "",
                                prize = Prize(),
                            )
                        }
                    } else {
                        val checkBlitzTicketResponse = if (CheckBlitzTicketResponse::class.java == String::class.java) {
                            Timber.d("onSuccess: ${response.body()}")
                            response.body() as CheckBlitzTicketResponse
                        } else {
                            val parsed = try {
                                gson.fromJson<CheckBlitzTicketResponse>(
                                    response.body(),
                                    object : TypeToken<CheckBlitzTicketResponse>() {}.type,
                                )
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, "Failed to parse success response: ${response.body()}")
                                // A parse failure goes through the same status mapping as a server
                                // error, using the response code of an UNKNOWN-status
                                // ErrorResponse. Whether the caller sees an Error or a blank
                                // ticket depends on that mapping.
                                val fallback = ErrorResponse(status = HttpStatus.UNKNOWN)
                                    .responseCode.toScannerTicketStatus()
                                return@withContext if (fallback.isError) {
                                    BaseResult.Error(fallback.toErrorType())
                                } else {
                                    ScannerResult.CheckBlitzTicket(
                                        ticketNumber = ticketNumber,
                                        remoteTicketNumber = "",
                                        status = fallback,
                                        imageUrl = "",
                                        gameName = "",
                                        prize = Prize(),
                                    )
                                }
                            }
                            Timber.d("onSuccess: $parsed")
                            parsed
                        }

                        // A success body that parsed cleanly can still carry an error status,
                        // which is returned before any URL or tax work.
                        if (checkBlitzTicketResponse.status.isError) {
                            return@withContext BaseResult.Error(checkBlitzTicketResponse.status.toErrorType())
                        }

                        // The first three characters of the remote ticket number form the prefix
                        // for the fallback image name and the locale key, so a non-null number
                        // must have at least three characters. A null number gives no prefix.
                        val separator = checkBlitzTicketResponse.ticketNumber?.substring(0, 3) ?: ""

                        // A server image name is appended to the domain path, for example "x.webp"
                        // becomes UNL_DOMAIN + "/media/public/images/paperinst/inner/x.webp".
                        // Without one, the prefix "123" gives ".../inner/123_front.webp".
                        checkBlitzTicketResponse.imageUrl = if (!checkBlitzTicketResponse.imageUrl.isNullOrEmpty()) {
                            ClientConfig.UNL_DOMAIN + "/media/public/images/paperinst/inner/" + checkBlitzTicketResponse.imageUrl
                        } else {
                            ClientConfig.UNL_DOMAIN + "/media/public/images/paperinst/inner/" + separator + "_front.webp"
                        }

                        // The server's tax includes the war tax; split it into regular tax and war tax
                        val warTax = checkBlitzTicketResponse.tax

                        // The server's full tax was saved in warTax before this line overwrites
                        // tax. Tax becomes win times REGULAR_TAX_RATE rounded to cents: a product
                        // of 18.456 becomes round(1845.6) / 100 = 18.46.
                        checkBlitzTicketResponse.tax = round(checkBlitzTicketResponse.win * REGULAR_TAX_RATE * 100) / 100
                        // The net win subtracts the server's full tax, so it does not depend on
                        // how that tax is split below.
                        checkBlitzTicketResponse.netWin = checkBlitzTicketResponse.win - warTax
                        // This split must run after tax is recomputed. With a server tax of 23.0
                        // and a regular tax of 18.46, the war tax is 4.54.
                        checkBlitzTicketResponse.warTax = warTax - checkBlitzTicketResponse.tax

                        // A missing game name is looked up under "paper_scratch__" plus the
                        // prefix. A missing language package or key leaves it blank.
                        if (checkBlitzTicketResponse.gameName.isNullOrEmpty()) {
                            checkBlitzTicketResponse.gameName =
                                localeManager.getLanguagePackage()?.get("paper_scratch__$separator") ?: ""
                        }

                        // Prize takes its arguments in the order win, net win, regular tax and war
                        // tax, and null text fields are passed as blank strings.
                        return@withContext ScannerResult.CheckBlitzTicket(
                            ticketNumber = ticketNumber,
                            remoteTicketNumber = checkBlitzTicketResponse.ticketNumber ?: "",
                            status = checkBlitzTicketResponse.status,
                            imageUrl = checkBlitzTicketResponse.imageUrl ?: "",
                            gameName = checkBlitzTicketResponse.gameName ?: "",
                            prize = Prize(checkBlitzTicketResponse.win, checkBlitzTicketResponse.netWin, checkBlitzTicketResponse.tax, checkBlitzTicketResponse.warTax),
                        )
                    }
                } else {
                    // The failed-HTTP path matches the lottery check, except that the parsed
                    // response code is mapped to a scanner status below.
                    val rawBody = response.errorBody()?.string()
                    val errorResponse = try {
                        gson.fromJson(rawBody, ErrorResponse::class.java)
                            ?: ErrorResponse(status = response.code().toHttpStatus())
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse(status = response.code().toHttpStatus())
                    }

                    Timber.e("onError: $errorResponse")
                    if (!errorResponse.isError) {
                        Timber.e("Unknown HTTP error body: $rawBody")
                    }

                    // As in the success-body error case, a code that maps to a non-error status
                    // becomes a blank ticket result instead of an Error.
                    val status = errorResponse.responseCode.toScannerTicketStatus()
                    return@withContext if (status.isError) {
                        BaseResult.Error(status.toErrorType())
                    } else {
                        ScannerResult.CheckBlitzTicket(
                            ticketNumber = ticketNumber,
                            remoteTicketNumber = "",
                            status = status,
                            imageUrl = "",
                            gameName = "",
                            prize = Prize(),
                        )
                    }
                }
            } catch (e: NoInternetConnectionException) {
                // Connectivity failures are mapped exactly as in the lottery check, and other
                // exceptions propagate.
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
        }
    }
}
