/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method maps to one request
 * on a path from Api, with forms sent as the request body, values sent as query parameters or path
 * segments, and the language sent as a header. Every method returns an RxJava Observable, so
 * Retrofit sends the request only when a caller subscribes, and sends it again on each new
 * subscription. Some paths are shared between two methods that differ only in their parameters or
 * in the type the response is decoded into.
 */
package ua.zenvazo.mvp.model.api

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ua.zenvazo.mvp.model.entity.api.form.AddFavouriteForm
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.api.form.ChangePasswordForm
import ua.zenvazo.mvp.model.entity.api.form.ConfirmKeyToWithdrawMoneyForm
import ua.zenvazo.mvp.model.entity.api.form.ConfirmSmsCodeForm
import ua.zenvazo.mvp.model.entity.api.form.EditUserInfoForm
import ua.zenvazo.mvp.model.entity.api.form.FacebookLoginForm
import ua.zenvazo.mvp.model.entity.api.form.GetOrderForm
import ua.zenvazo.mvp.model.entity.api.form.GoogleLoginForm
import ua.zenvazo.mvp.model.entity.api.form.IsLuckyForm
import ua.zenvazo.mvp.model.entity.api.form.IsScratchLuckyForm
import ua.zenvazo.mvp.model.entity.api.form.LoginForm
import ua.zenvazo.mvp.model.entity.api.form.PasswordRestoreForm
import ua.zenvazo.mvp.model.entity.api.form.PayForCartForm
import ua.zenvazo.mvp.model.entity.api.form.PayOneCLickForm
import ua.zenvazo.mvp.model.entity.api.form.PayWinPrizeForm
import ua.zenvazo.mvp.model.entity.api.form.RechargeBalanceForm
import ua.zenvazo.mvp.model.entity.api.form.RegistrationForm
import ua.zenvazo.mvp.model.entity.api.form.RemoveCartTicketForm
import ua.zenvazo.mvp.model.entity.api.form.RequestKeyToWithdrawMoneyForm
import ua.zenvazo.mvp.model.entity.api.form.SalesPointsForm
import ua.zenvazo.mvp.model.entity.api.form.ScratchClaimWinningRequest
import ua.zenvazo.mvp.model.entity.api.form.SetMailingStateForm
import ua.zenvazo.mvp.model.entity.api.form.SmsRequestForm
import ua.zenvazo.mvp.model.entity.api.response.AddTicketsResponse
import ua.zenvazo.mvp.model.entity.api.response.BaseResponse
import ua.zenvazo.mvp.model.entity.api.response.FavouriteResponse
import ua.zenvazo.mvp.model.entity.api.response.GetOrderResponse
import ua.zenvazo.mvp.model.entity.api.response.IsLuckyResponse
import ua.zenvazo.mvp.model.entity.api.response.IsScratchLuckyResponse
import ua.zenvazo.mvp.model.entity.api.response.Loto3StatisticResponse
import ua.zenvazo.mvp.model.entity.api.response.NewsResponse
import ua.zenvazo.mvp.model.entity.api.response.PasswordRestoreResponse
import ua.zenvazo.mvp.model.entity.api.response.PayForCartResponse
import ua.zenvazo.mvp.model.entity.api.response.PaySystemResponse
import ua.zenvazo.mvp.model.entity.api.response.PayWinPrizeResponse
import ua.zenvazo.mvp.model.entity.api.response.RechargeBalanceResponse
import ua.zenvazo.mvp.model.entity.api.response.RegistrationResponse
import ua.zenvazo.mvp.model.entity.api.response.SalesPointsResponse
import ua.zenvazo.mvp.model.entity.api.response.ScratchClaimWInningResponse
import ua.zenvazo.mvp.model.entity.api.response.StatisticEntity
import ua.zenvazo.mvp.model.entity.api.response.TicketOnRegistrationEntity
import ua.zenvazo.mvp.model.entity.api.response.UserTicketsResponse
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.model.entity.api.response.check_myself.CheckMyselfResponse
import ua.zenvazo.mvp.model.entity.api.response.games.GamesResponse
import ua.zenvazo.mvp.model.entity.api.response.home.BannerResponse
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse
import ua.zenvazo.mvp.model.entity.api.response.home.JackpotResponse
import ua.zenvazo.mvp.model.entity.api.response.home.KenoResultResponse
import ua.zenvazo.mvp.model.entity.api.response.home.NewsListResponse
import ua.zenvazo.mvp.model.entity.api.response.home.ResultResponse
import ua.zenvazo.mvp.model.entity.api.response.login.LoginResponse
import ua.zenvazo.mvp.model.entity.api.response.login.RequestSmsResponse
import ua.zenvazo.mvp.model.entity.api.response.profile.MailingResponse
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse
import ua.zenvazo.mvp.model.entity.api.response.profile.UserDataResponse

interface ApiService {

    @POST(Api.URL_REGISTRATION)
    fun registration(@Body registrationForm: RegistrationForm): Observable<RegistrationResponse>

    /**
     * Two overloads named login are told apart at compile time by their body type, and each posts
     * to a different path.
     */
    @POST(Api.URL_LOGIN)
    fun login(@Body loginForm: LoginForm): Observable<LoginResponse>

    @POST(Api.URL_LOGIN_GOOGLE)
    fun login(@Body googleLoginForm: GoogleLoginForm): Observable<LoginResponse>

    @POST(Api.URL_LOGIN_FACEBOOK)
    fun loginFacebook(@Body facebookLoginForm: FacebookLoginForm): Observable<LoginResponse>

    /**
     * This takes the same form as requestRestorePasswordMail but posts to another path and decodes
     * a different response type.
     */
    @POST(Api.URL_PASSWORD_RESTORE)
    fun passwordRestore(@Body passwordRestoreForm: PasswordRestoreForm): Observable<PasswordRestoreResponse>

    @POST(Api.URL_REQUEST_RESTORE_PASSWORD_MAIL)
    fun requestRestorePasswordMail(@Body passwordRestoreForm: PasswordRestoreForm): Observable<BaseResponse>

    @POST(Api.URL_SMS_REQUEST)
    fun requestSms(@Body smsRequestForm: SmsRequestForm): Observable<RequestSmsResponse>

    /**
     * This returns LoginResponse, as the login calls do, so confirming the code completes a
     * sign-in.
     */
    @POST(Api.URL_SMS_CONFIRM)
    fun confirmSms(@Body confirmSmsCodeForm: ConfirmSmsCodeForm): Observable<LoginResponse>

    @GET(Api.URL_GAMES)
    fun getGames(): Observable<GamesResponse>

    /**
     * type is appended as a query parameter, as in ?type=value.
     */
    @GET(Api.URL_BLITZ_GAMES)
    fun getBlitzGames(@Query("type") type: String): Observable<List<BlitzGameResponse>>

    @GET(Api.URL_BANNER)
    fun getBanner(@Header(Api.HEADER_LANGUAGE) language: String): Observable<ArrayList<BannerResponse>>

    /**
     * The response is decoded as a flat map from string keys to string values.
     */
    @GET(Api.URL_LANGUAGE_PACKAGE)
    fun getLanguagePackage(@Header(Api.HEADER_LANGUAGE) language: String): Observable<Map<String, String>>

    /**
     * Kotlin fills in the defaults, so getNews(lang) requests page=0 and perpage=10. Java callers
     * get no defaults and must pass every argument.
     */
    @GET(Api.URL_NEWS)
    fun getNews(
        @Header(Api.HEADER_LANGUAGE) language: String,
        @Query("page") page: Int = 0,
        @Query("perpage") perPage: Int = 10
    ): Observable<NewsListResponse>

    /**
     * This fetches one item by numeric id on the same path as the news list.
     */
    @GET(Api.URL_NEWS)
    fun getFullNewsItem(@Query("id") id: Int): Observable<NewsResponse>

    /**
     * Here the item is named by a path segment: "abc" gives /api/news2/abc. Retrofit URL-encodes
     * the value by default.
     */
    @GET(Api.URL_NEWS + "/" + "{psevd}")
    fun getFullNewsItem(@Path("psevd") psevd: String): Observable<NewsResponse>

    @GET(Api.URL_JACKPOT)
    fun getJackpotInfo(): Observable<JackpotResponse>

    @POST(Api.URL_ADD_TICKETS)
    fun addTicketsToCart(@Body body: AddTicketsForm): Observable<AddTicketsResponse>

    @POST(Api.URL_PAY)
    fun payForCart(@Body body: PayForCartForm): Observable<PayForCartResponse>

    /**
     * Two path segments: lottery "x" and ident "y" build /api/result/x/y.
     */
    @GET(Api.URL_RESULT + "/" + "{lottery}" + "/" + "{ident}")
    fun getResultByDateOrDraw(
        @Path("lottery") lottery: String,
        @Path("ident") ident: String
    ): Observable<BaseResultResponse>

    /**
     * Retrofit leaves out a null drawnum, so passing null sends only draws, order and game. game
     * defaults to "keno", and the same path as getResults is decoded into Keno result entries.
     */
    @GET(Api.URL_RESULTS)
    fun getKenoResults(
        @Query("draws") draws: Int,
        @Query("drawnum") drawnum: Int?,
        @Query("order") order: String,
        @Query("game") game: String = "keno"
    ): Observable<List<KenoResultResponse>>

    @GET(Api.URL_RESULTS)
    fun getResults(
        @Query("game") game: String,
        @Query("draws") draws: Int,
        @Query("drawnum") drawnum: Int?,
        @Query("order") order: String
    ): Observable<List<ResultResponse>>

    /**
     * All chosen numbers travel as one query string, in whatever format the caller builds.
     */
    @GET(Api.URL_CHECK_MYSELF)
    fun checkMyself(
        @Query("chosen") chosenNumbers: String,
        @Query("game") game: String
    ): Observable<CheckMyselfResponse>

    @GET(Api.URL_MAILING)
    fun getMailingInfo(): Observable<MailingResponse>

    /**
     * This uses the same path as getMailingInfo but with POST.
     */
    @POST(Api.URL_MAILING)
    fun setMailingState(@Body body: SetMailingStateForm): Observable<BaseResponse>

    @GET(Api.URL_USER_DATA)
    fun getUserData(): Observable<UserDataResponse>

    @POST(Api.URL_EDIT_USER_INFO)
    fun editUserInfo(@Body body: EditUserInfoForm): Observable<BaseResponse>

    /**
     * This shares its path with getUserTicket. This variant pages by type, while getUserTicket
     * filters by order id.
     */
    @GET(Api.URL_TICKETS)
    fun getUserTickets(
        @Query("type") type: String,
        @Query("perpage") perPage: Int,
        @Query("page") page: Int
    ): Observable<UserTicketsResponse>

    @GET(Api.URL_TICKETS)
    fun getUserTicket(
        @Query("order") orderId: Long
    ): Observable<UserTicketsResponse>

    @GET(Api.URL_FAVOURITE)
    fun getFavouriteCombinations(): Observable<FavouriteResponse>

    @POST(Api.URL_ADD_FAVOURITE)
    fun addFavourite(@Body body: AddFavouriteForm): Observable<BaseResponse>

    /**
     * The body is a bare list of strings and is serialized as an array. sendTicketsOnEmail and
     * removeMyTickets do the same.
     */
    @POST(Api.URL_REMOVE_FAVOURITE)
    fun removeFromFavourite(@Body body: ArrayList<String>): Observable<BaseResponse>

    @POST(Api.URL_CHANGE_PASS)
    fun changePassword(@Body body: ChangePasswordForm): Observable<BaseResponse>

    @GET(Api.URL_IS_AUTHORIZED)
    fun isAuthorized(): Observable<BaseResponse>

    @POST(Api.URL_SEND_TICKETS)
    fun sendTicketsOnEmail(@Body body: ArrayList<String>): Observable<BaseResponse>

    @POST(Api.URL_WINPAY)
    fun payWinPrize(@Body body: PayWinPrizeForm): Observable<PayWinPrizeResponse>

    /**
     * This takes the same form and response type as payWinPrize and differs only in its path.
     */
    @POST(Api.URL_WINPAY_6x36)
    fun payWin6x36Prize(@Body body: PayWinPrizeForm): Observable<PayWinPrizeResponse>

    /**
     * This is paired with confirmKeyToWithdrawMoney, but nothing in this interface enforces
     * calling them in order.
     */
    @POST(Api.URL_BALANCE_OUT_REQUEST_KEY)
    fun requestKeyToWithdrawMoney(@Body body: RequestKeyToWithdrawMoneyForm): Observable<BaseResponse>

    @POST(Api.URL_BALANCE_OUT_CONFIRM_KEY)
    fun confirmKeyToWithdrawMoney(@Body body: ConfirmKeyToWithdrawMoneyForm): Observable<BaseResponse>

    @GET(Api.URL_BALANCE)
    fun getBalance(): Observable<UserBalanceResponse>

    @POST(Api.URL_BALANCE_IN)
    fun rechargeBalance(@Body body: RechargeBalanceForm): Observable<RechargeBalanceResponse>

    /**
     * The response is decoded into a map keyed by string, one PaySystemResponse per key.
     */
    @GET(Api.URL_PAY_SYSTEMS)
    fun getPaySystems(
        @Query("type") type: String
    ): Observable<HashMap<String, PaySystemResponse>>

    @GET(Api.URL_STATISTIC)
    fun getStatistic(
        @Query("game") lottery: String
    ): Observable<Map<String, StatisticEntity>>

    /**
     * This uses the same path as getStatistic. The game defaults to "loto3", and the response is
     * decoded into a single object rather than a map.
     */
    @GET(Api.URL_STATISTIC)
    fun getLoto3Statisitc(
        @Query("game") lottery: String = "loto3"
    ): Observable<Loto3StatisticResponse>

    @POST(Api.URL_REMOVE_MY_TICKETS)
    fun removeMyTickets(
        @Body ticketsToRemove: ArrayList<String>
    ): Observable<BaseResponse>

    /**
     * This takes no parameters and returns a list.
     */
    @GET(Api.URL_WAITING)
    fun getTicketsOnRegistration(
    ): Observable<ArrayList<TicketOnRegistrationEntity>>

    /**
     * This decodes the same PayForCartResponse as payForCart.
     */
    @POST(Api.URL_ONE_CLICK)
    fun payOneClick(
        @Body body: PayOneCLickForm
    ): Observable<PayForCartResponse>

    @POST(Api.URL_GET_ORDER)
    fun getOrder(
        @Body body: GetOrderForm
    ): Observable<GetOrderResponse>

    /**
     * This fetches data but uses POST, with the filter sent as a body form.
     */
    @POST(Api.URL_UNL_POINTS)
    fun getSalesPointsData(
        @Body body: SalesPointsForm
    ): Observable<ArrayList<SalesPointsResponse>>

    @POST(Api.URL_REMOVE_CART_TICKET)
    fun removeCartTicket(
        @Body body: RemoveCartTicketForm
    ): Observable<BaseResponse>

    @POST(Api.URL_IS_LUCKY)
    fun isTicketLucky(
        @Body body: IsLuckyForm
    ): Observable<IsLuckyResponse>

    @POST(Api.URL_SCRATCH_CLAIM_WINNING)
    fun claimScratchWinning(
        @Body body: ScratchClaimWinningRequest
    ): Observable<ScratchClaimWInningResponse>

    /**
     * This checks a scratch ticket. claimScratchWinning is the separate call that claims a win.
     */
    @POST(Api.URL_SCRATCH_IS_LUCKY)
    fun isScratchTicketLucky(
        @Body body: IsScratchLuckyForm
    ): Observable<IsScratchLuckyResponse>
}
