/*
 * Declares the Retrofit endpoints for paying, balance top-up and withdrawal, promo codes,
 * pay-system lists and winnings. Each call suspends and returns the raw body as a
 * `Response<String>`, so the caller checks the status and parses the text. Paths resolve against
 * the Retrofit base URL, except in payForm.
 */
package ua.zenvazo.pay

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ua.zenvazo.balance.WithdrawBalanceRequest
import ua.zenvazo.balance.WithdrawBalanceRequestConfirm
import ua.zenvazo.balance.WithdrawBalanceVerifiedRequest

interface PayService {

    @POST("pay")
    suspend fun pay(@Body payRequest: PayRequest): Response<String>

    @POST("balancein")
    suspend fun payBalance(@Body payBalanceRequest: PayBalanceRequest): Response<String>

    @POST("activate")
    suspend fun activatePromoCode(@Body activatePromocodeRequest: ActivatePromoCodeRequest): Response<String>

    /**
     * Both pay-system calls hit the same path and differ only in the default `type` query value.
     */
    @GET("paysystems")
    suspend fun getBalancePaySystems(@Query("type") payType: String = PayType.BALANCE.json): Response<String>

    @GET("paysystems")
    suspend fun getTicketPaySystems(@Query("type") payType: String = PayType.TICKETS.json): Response<String>

    @GET("balance")
    suspend fun getBalance(): Response<String>

    /**
     * The timeout parameter has a default but comes before the body, so a caller must pass the
     * body by name or give both arguments in order.
     */
    @POST("winpay")
    suspend fun getWin(
        @Header("UNL_TIMEOUT_HEADER") timeout: String = "60000",
        @Body getWinRequest: GetWinRequest
    ): Response<String>

    @POST("infinity/claim-winning")
    suspend fun getBlitzWin(
        @Header("UNL_TIMEOUT_HEADER") timeout: String = "60000",
        @Body getBlitzWinRequest: GetBlitzWinRequest
    ): Response<String>

    @POST("oneclick")
    suspend fun payOneClick(@Body payOneClickRequest: PayOneClickRequest): Response<String>


    /**
     * Both withdrawal calls post to the same path and differ only in the body type.
     */
    @POST("balanceout")
    suspend fun withdrawBalance(@Body request: WithdrawBalanceRequest): Response<String>

    @POST("balanceout")
    suspend fun withdrawBalanceVerified(@Body request: WithdrawBalanceVerifiedRequest): Response<String>


    @POST("balanceoutdata")
    suspend fun withdrawBalanceConfirm(@Body withdrawBalanceRequestConfirm: WithdrawBalanceRequestConfirm): Response<String>

    /**
     * Sends a form-encoded POST to a URL chosen at call time, with each map entry sent as one form
     * field.
     */
    @FormUrlEncoded
    @POST
    suspend fun payForm(
        @Url payAction: String,
        @FieldMap payFields: Map<String, String>
    ): Response<String>
}
