/*
 * Holds the shared presenter work: the API handle, a disposable container cleared on destroy, and
 * error and success handling. HTTP 401 errors log the user out and show a session-ended dialog.
 * Other errors either go to a callback or become a message read from the JSON error body.
 * Subclasses register their Rx subscriptions through addSubscription so that onDestroy disposes
 * them. saveUserAndOpenHome stores a logged-in user in the database first, then starts the session
 * and opens home.
 */
package ua.zenvazo.mvp.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import moxy.MvpPresenter
import retrofit2.HttpException
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.api.ApiModel
import ua.zenvazo.mvp.model.entity.api.ErrorMap
import ua.zenvazo.mvp.model.entity.api.HttpError
import ua.zenvazo.mvp.model.entity.api.response.login.LoginResponse
import ua.zenvazo.mvp.model.repository.UserRepository
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.BaseView
import com.norrovo.app.shared.utils.generateTempId
import ua.zenvazo.utils.log
import ua.zenvazo.utils.mapper.UserMapper

private const val DEFAULT_HTTP_ERROR_MESSAGE = "Server error. Try again later"

open class BasePresenter<T : BaseView> : MvpPresenter<T>() {

    /**
     * Defaults to the app-wide App.api, but as a protected var a subclass can replace it.
     */
    protected var api: ApiModel = App.api
    protected val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initTexts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every pending subscription so no callback reaches the view after
        // destroy, and the container stays usable.
        compositeDisposable.clear()
    }

    //Parse only 401
    protected fun handleError(
        ex: Throwable,
        tag: String = "UNL_ERROR",
        errorNotHandled: (() -> Unit)? = null
    ) {

        log(tag = tag, message = "handleError", ex = ex)

        // Only HTTP 401 is acted on here. Every other error, HTTP or not, only runs
        // errorNotHandled, so with no callback the user sees nothing beyond the log.
        when (ex) {
            is HttpException -> {
                when (ex.code()) {
                    401 -> {
                        Session.logout()
                        viewState.openSessionHasEndedDialog()
                    }
                    else -> errorNotHandled?.invoke()
                }
            }
            else -> {
                errorNotHandled?.invoke()
            }
        }
    }

    fun parseError(
        throwable: Throwable?,
        errorNotHandled: ((String) -> Unit)? = null
    ) {
        // Throwables that are not HttpException are ignored and no callback runs.
        when (throwable) {
            is HttpException -> {
                httpException(throwable = throwable, errorNotHandled = errorNotHandled)
            }
        }
    }

    private fun httpException(
        throwable: HttpException,
        errorNotHandled: ((String) -> Unit)? = null
    ) {
        // With no callback the parsed message is shown as a toast, otherwise it is handed to the
        // callback instead.
        if (errorNotHandled == null) {
            viewState.showToast(
                getHttpErrorMessage(
                    response = throwable.response()?.errorBody()?.string(),
                    code = throwable.code()
                )
            )
        } else {
            errorNotHandled(
                getHttpErrorMessage(
                    response = throwable.response()?.errorBody()?.string(),
                    code = throwable.code()
                )
            )
        }
    }

    /**
     * Reads the error body leniently as HttpError and uses its message. A null, empty or
     * non-object body, or a missing message, gives the code plus the default text. For example,
     * code 500 gives "500: Server error. Try again later".
     */
    protected fun getHttpErrorMessage(response: String?, code: Int): String = try {
        val gson = Gson()
        val type = object : TypeToken<HttpError>() {}.type
        val json = JsonReader(response?.trim()?.reader())
        json.isLenient = true
        var errorResponse = gson.fromJson<HttpError?>(json, type)
        errorResponse?.message ?: "$code: $DEFAULT_HTTP_ERROR_MESSAGE"
    } catch (ex: Exception) {
        "$code: $DEFAULT_HTTP_ERROR_MESSAGE"
    }

    /**
     * Inline and reified, so the TypeToken keeps the real T at each call site despite type
     * erasure.
     */
    inline fun <reified T> String?.fromJson(): T {
        val gson = Gson()
        val reader = JsonReader(this?.trim()?.reader())
        reader.isLenient = true
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(reader, type)
    }

    /**
     * Code 0 means success. Any other code shows the string resource mapped in ErrorMap, or
     * R.string.error when the code is not mapped, and returns false.
     */
    protected fun handleSuccess(code: Int): Boolean {
        return when (code) {
            0 -> true
            else -> {
                viewState.showAlertDialog(ErrorMap.errorCode[code] ?: R.string.error)
                false
            }
        }
    }

    /**
     * Returns the Boolean from CompositeDisposable.add, not whether the balance loaded. The
     * balance arrives later through saveBalanceToViewModel.
     */
    fun loadUserBalance(): Boolean =
        compositeDisposable.add(
            api.getBalance()
                .subscribe({ response ->
                    viewState.saveBalanceToViewModel(response.balance.toString())
                }, { handleError(ex = it) })
        )


    /**
     * Same pattern as loadUserBalance: the card mask reaches the view asynchronously, and errors
     * go through handleError.
     */
    fun loadCardMask(): Boolean =
        compositeDisposable.add(
            api.getUserData()
                .subscribe({ response ->
                    viewState.saveCardMaskToViewModel(response.cardMask)
                }, { handleError(ex = it) })
        )


    protected fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun saveUserAndOpenHome(
        response: LoginResponse,
        userRepository: UserRepository,
        tag: String
    ) {
        // Without both a user id and a token nothing is saved. The !! reads in onNext depend on
        // this early return.
        if (response.info?.id == null || response.token == null) return

        val user = UserMapper.apiToDb(
            loginResponse = response
        )

        // If the mapper gives no user, the method ends silently with no alert.
        if (user != null) {
            addSubscription(
                userRepository.saveUserDb(user)
                    .subscribeBy(
                        onError = {
                            handleError(
                                ex = it,
                                tag = tag
                            )
                            viewState.showAlertDialog(R.string.login_save_user_db_failed)
                        },
                        onNext = {
                            val cartId = generateTempId(response.token!!)
                            Session.login(
                                authUserId = response.info!!.id!!.toString(),
                                authToken = response.token!!,
                                cartTempId = cartId
                            )
                            viewState.notifyMainActivityAboutAuth()
                            viewState.openHome()
                        }
                    )
            )
        }
    }

}
