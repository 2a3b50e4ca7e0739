/*
 * Retrofit API for ticket checks. Each suspend call POSTs a JSON body and returns the raw Response
 * with a String body, which the caller must parse. checkTicket and checkScanTicket share one
 * endpoint and differ only in request type.
 */
package ua.zenvazo.scanner

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import ua.zenvazo.ticket.win.CheckScanTicketRequest
import ua.zenvazo.ticket.win.CheckTicketRequest

internal interface ScannerService {
    @POST("v2/islucky")
    suspend fun checkTicket(@Body checkTicketRequest: CheckTicketRequest): Response<String>

    @POST("v2/islucky")
    suspend fun checkScanTicket(@Body checkScanTicketRequest: CheckScanTicketRequest): Response<String>

    @POST("infinity/verify")
    suspend fun checkBlitzTicket(@Body checkBlitzTicketRequest: CheckBlitzTicketRequest): Response<String>
}
