/*
 * Forwards each ApiService call shown here to a Retrofit-generated implementation of the same
 * interface and wraps the returned Observable with one shared scheduling transformer. ApiModel
 * holds no state besides the lazily built proxy. Each method passes its arguments unchanged to the
 * proxy and gets back the result with subscription moved to the IO scheduler and emissions moved
 * to the Android main thread. Callers can therefore subscribe from the UI thread and update views
 * directly in their subscribers.
 */
package ua.zenvazo.mvp.model.api

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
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

class ApiModel(baseUrl: String) : ApiService {
    /**
     * The proxy is built on first access rather than in the constructor, so creating ApiModel does
     * no Retrofit work until a request is made. Kotlin's default lazy is synchronized, so
     * concurrent first calls still create the proxy only once. The baseUrl constructor parameter
     * is captured by this lambda, which is the only place it is used.
     */
    private val api by lazy {
        RetrofitManager.getRetrofit(baseUrl).create(ApiService::class.java)
    }

    /**
     * Each override has an expression body, so its return type is inferred. Because applyIO is
     * ObservableTransformer<T, T> with T taken from the proxy's Observable, the wrapped result
     * keeps the element type the proxy returns, and the override still matches ApiService.
     */
    override fun getLanguagePackage(language: String) = api.getLanguagePackage(language).compose(applyIO())

    override fun getBanner(language: String) = api.getBanner(language).compose(applyIO())

    override fun getJackpotInfo() = api.getJackpotInfo().compose(applyIO())

    /**
     * drawnum may be null and is handed to the proxy unchanged.
     */
    override fun getResults(game: String, draws: Int, drawnum: Int?, order: String) =
            api.getResults(game, draws, drawnum, order).compose(applyIO())

    // The game argument is forwarded to the service.
    override fun getKenoResults(draws: Int, drawnum: Int?, order: String, game: String) = api.getKenoResults(draws, drawnum, order, game).compose(applyIO())

    override fun getResultByDateOrDraw(lottery: String, ident: String) = api.getResultByDateOrDraw(lottery, ident).compose(applyIO())

    override fun getNews(language: String, page: Int, perPage: Int) = api.getNews(language, page, perPage).compose(applyIO())

    override fun getFullNewsItem(id: Int) = api.getFullNewsItem(id).compose(applyIO())

    /**
     * This is an overload of the Int version above. Kotlin picks between the two by the static
     * type of the argument, a numeric id or a String.
     */
    override fun getFullNewsItem(psevd: String) = api.getFullNewsItem(psevd).compose(applyIO())

    override fun isTicketLucky(body: IsLuckyForm) = api.isTicketLucky(body).compose(applyIO())

    override fun payWinPrize(body: PayWinPrizeForm) = api.payWinPrize(body).compose(applyIO())

    override fun payWin6x36Prize(body: PayWinPrizeForm) = api.payWin6x36Prize(body).compose(applyIO())

    override fun isScratchTicketLucky(body: IsScratchLuckyForm) = api.isScratchTicketLucky(body).compose(applyIO())

    override fun claimScratchWinning(body: ScratchClaimWinningRequest) = api.claimScratchWinning(body).compose(applyIO())

    override fun registration(registrationForm: RegistrationForm) = api.registration(registrationForm).compose(applyIO())

    override fun login(loginForm: LoginForm) = api.login(loginForm).compose(applyIO())

    override fun loginFacebook(facebookLoginForm: FacebookLoginForm) = api.loginFacebook(facebookLoginForm).compose(applyIO())

    override fun requestSms(smsRequestForm: SmsRequestForm) = api.requestSms(smsRequestForm).compose(applyIO())

    override fun confirmSms(confirmSmsCodeForm: ConfirmSmsCodeForm) = api.confirmSms(confirmSmsCodeForm).compose(applyIO())

    /**
     * Google login shares the name login with the LoginForm overload above. The parameter type
     * alone decides which service method is called.
     */
    override fun login(googleLoginForm: GoogleLoginForm) = api.login(googleLoginForm).compose(applyIO())

    override fun passwordRestore(passwordRestoreForm: PasswordRestoreForm) = api.passwordRestore(passwordRestoreForm).compose(applyIO())

    override fun requestRestorePasswordMail(passwordRestoreForm: PasswordRestoreForm) = api.requestRestorePasswordMail(passwordRestoreForm).compose(applyIO())

    override fun getGames() = api.getGames().compose(applyIO())

    override fun checkMyself(chosenNumbers: String, game: String) = api.checkMyself(chosenNumbers, game).compose(applyIO())

    override fun getBalance() = api.getBalance().compose(applyIO())

    override fun rechargeBalance(body: RechargeBalanceForm) = api.rechargeBalance(body).compose(applyIO())

    override fun requestKeyToWithdrawMoney(body: RequestKeyToWithdrawMoneyForm) = api.requestKeyToWithdrawMoney(body).compose(applyIO())

    override fun confirmKeyToWithdrawMoney(body: ConfirmKeyToWithdrawMoneyForm) = api.confirmKeyToWithdrawMoney(body).compose(applyIO())

    override fun getMailingInfo() = api.getMailingInfo().compose(applyIO())

    override fun setMailingState(body: SetMailingStateForm) = api.setMailingState(body).compose(applyIO())

    override fun getUserData() = api.getUserData().compose(applyIO())

    override fun editUserInfo(body: EditUserInfoForm) = api.editUserInfo(body).compose(applyIO())

    override fun changePassword(body: ChangePasswordForm) = api.changePassword(body).compose(applyIO())

    override fun getPaySystems(type: String) = api.getPaySystems(type).compose(applyIO())

    override fun getStatistic(lottery: String) = api.getStatistic(lottery).compose(applyIO())

    // The lottery argument is forwarded to the service.
    override fun getLoto3Statisitc(lottery: String) = api.getLoto3Statisitc(lottery).compose(applyIO())

    override fun getSalesPointsData(body: SalesPointsForm) = api.getSalesPointsData(body).compose(applyIO())

    override fun getOrder(body: GetOrderForm) = api.getOrder(body).compose(applyIO())

    /**
     * The positional order here is perPage then page, the reverse of getNews, so call sites mixing
     * the two are easy to swap by mistake; named arguments avoid that.
     */
    override fun getUserTickets(type: String, perPage: Int, page: Int) = api.getUserTickets(type, perPage, page).compose(applyIO())

    override fun getUserTicket(orderId: Long) = api.getUserTicket(orderId).compose(applyIO())

    override fun getTicketsOnRegistration() = api.getTicketsOnRegistration().compose(applyIO())

    override fun removeMyTickets(ticketsToRemove: ArrayList<String>) = api.removeMyTickets(ticketsToRemove).compose(applyIO())

    override fun removeCartTicket(body: RemoveCartTicketForm) = api.removeCartTicket(body).compose(applyIO())

    override fun sendTicketsOnEmail(body: ArrayList<String>) = api.sendTicketsOnEmail(body).compose(applyIO())

    override fun getBlitzGames(type: String) = api.getBlitzGames(type).compose(applyIO())

    override fun payForCart(body: PayForCartForm) = api.payForCart(body).compose(applyIO())

    override fun getFavouriteCombinations() = api.getFavouriteCombinations().compose(applyIO())

    override fun payOneClick(body: PayOneCLickForm) = api.payOneClick(body).compose(applyIO())

    override fun removeFromFavourite(body: ArrayList<String>) = api.removeFromFavourite(body).compose(applyIO())

    override fun addFavourite(body: AddFavouriteForm) = api.addFavourite(body).compose(applyIO())

    override fun addTicketsToCart(body: AddTicketsForm) = api.addTicketsToCart(body).compose(applyIO())

    override fun isAuthorized() = api.isAuthorized().compose(applyIO())

    /**
     * applyIO lives in the companion object, so other code can apply the same transformer to
     * Observables that do not come from ApiModel.
     */
    companion object {
        /** Runs the request on the IO scheduler and delivers results on the main thread. */
        fun <T> applyIO(): ObservableTransformer<T, T> {
            // A new transformer is returned on every call, so T is inferred separately at each use
            // site. subscribeOn sets where the upstream is subscribed. observeOn then moves every
            // onNext, onError and onComplete onto the main thread. unsubscribeOn moves disposal of
            // the upstream to IO, so teardown started by disposing on the UI thread does not run
            // there.
            return ObservableTransformer { observable ->
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
            }
        }
    }
}
