/*
 * Drives the combination entry screen: it holds the chosen lottery, its config and base prices,
 * checks and prices the entered combinations, and sends them either to the cart API or to the view
 * for direct purchase. initLottery must run before initLotteryConfig, because the lottery picks
 * which config branch is kept. Cart and pay actions share one order of checks:
 * filterValidCombinations trims the list in place, then the null, empty and per-lottery checks
 * run, then buildAddTicketsForm turns what is left into request tickets. Async work is registered
 * through addSubscription or the shared compositeDisposable.
 */
package ua.zenvazo.mvp.presenter

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.form.AddFavouriteForm
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft
import ua.zenvazo.mvp.model.entity.screen.EnterCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.EnterCombinationsData
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.model.repository.TicketCombinationDraftRepository
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.EnterCombinationView
import ua.zenvazo.utils.CartUtils
import ua.zenvazo.utils.GroupTicketsUtil
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.LotteryPriceCalculator
import ua.zenvazo.utils.callback.Callback
import ua.zenvazo.utils.callback.CallbackParam
import ua.zenvazo.utils.mapper.LotteryConfigMapper
import ua.zenvazo.utils.mapper.TicketCombinationDraftMapper
import ua.zenvazo.utils.md5
import ua.zenvazo.utils.notNullElements
import ua.zenvazo.utils.testLog

class EnterCombinationPresenter : BasePresenter<EnterCombinationView>() {
    /**
     * Reads and deletes draft combinations grouped by lottery type; the draft loading, deletion
     * and saving methods below all go through it.
     */
    private val ticketCombinationDraftRepository = TicketCombinationDraftRepository()


    /**
     * Chosen lottery; it picks the config branch, the size rule in filterValidCombinations and
     * whether the LOTO3 counting rule applies. With null, the cart action does nothing and every
     * sized combination is filtered out.
     */
    private var lottery: Lottery? = null

    private var commonLotteryConfig: LotteryCommonConfig? = null

    /**
     * Base prices stay at 0.0 until initLotteryBasePrices runs; calculateCombinationPrice hands
     * them to LotteryPriceCalculator.
     */
    private var superlotoBasePrice: Double = 0.0
    private var maximaBasePrice: Double = 0.0
    private var kenoBasePrice: Double = 0.0
    private var loto3BasePrice: Double = 0.0
    private var loto6x36BasePrice: Double = 0.0

    private val tag = "EnterCombinationPresenter"
    /**
     * Reassigned for each ticket in buildAddTicketsForm and used as that ticket's amount.
     */
    private var amountToPay = 0

    fun initLottery(lottery: Lottery?) {
        this.lottery = lottery
    }

    /**
     * При получении конфига лотореи мы берем парметры именно этой лотереи
     */
    fun initLotteryConfig(lotteryConfig: LotteryConfig?) {
        // With no config passed in, it is fetched; loadLotteryConfig calls this method again with
        // the result, so the else branch runs then.
        if (lotteryConfig == null) {
            loadLotteryConfig()
        } else {
            commonLotteryConfig = when (lottery) {
                Lottery.SUPERLOTO -> lotteryConfig.lotterySuperlotoConfig
                Lottery.MAXIMA -> lotteryConfig.lotteryMaximaConfig
                Lottery.KENO -> lotteryConfig.lotteryKenoConfig
                Lottery.LOTO3 -> lotteryConfig.lotteryLoto3Config
                Lottery.LOTO6x36 -> lotteryConfig.lotteryLoto6x36Config
                else -> null
            }
            // Requires initLottery to have set a matching lottery, since the !! throws
            // NullPointerException when the when-expression yields null.
            viewState.initCombinationsList(commonLotteryConfig!!)
        }
    }

    fun initLotteryBasePrices(
        superlotoPrice: Double,
        maximaPrice: Double,
        kenoPrice: Double,
        loto3Price: Double,
        loto6x36Price: Double
    ) {
        superlotoBasePrice = superlotoPrice
        maximaBasePrice = maximaPrice
        kenoBasePrice = kenoPrice
        loto3BasePrice = loto3Price
        loto6x36BasePrice = loto6x36Price
    }

    fun addTicketClicked(lastItem: EnterCombinationListItem) {
        // The button is hidden on the current last item before a new empty ticket becomes last, so
        // only the newest item shows it.
        lastItem.showAddTicketBtn = false
        viewState.notifyLastCombinationChanged()
        viewState.addEmptyTicket()
        // The scroll is posted 300 ms later on the main thread, giving the view time to insert the
        // new item before scrolling to it.
        Handler(Looper.getMainLooper()).postDelayed({
            viewState.scrollToLastCombination()
        }, 300)
    }

    fun combinationFavouriteClicked(position: Int, item: EnterCombinationListItem) {
        // A combination already marked as favourite only gets an alert, with no second API call.
        if (item.isFavourite) {
            viewState.showAlertDialog(
                LocalePackage.getLocaleText("game_added_to_favorites") ?: ""
            )
        } else {
            addFavouriteClicked(position, item.combinationData)
        }
    }

    private fun addFavouriteClicked(
        position: Int,
        lotteryCombinationData: LotteryCombinationData?
    ) {
        if (lotteryCombinationData == null) {
            viewState.showAlertDialog(
                R.string.check_myself_lottery_combination_data_null
            )

        } else {
            val validCombinationSize = getValidCombinationSize(lotteryCombinationData)
            // For LOTO3, a -1 entry marks an unfilled position, and such a list can still have
            // size 3, so it is rejected before the size check.
            if (lottery == Lottery.LOTO3 && lotteryCombinationData.combination.contains(-1)) {
                val errorStr = App.context.getString(
                    R.string.fill_numbers, validCombinationSize
                )
                viewState.showAlertDialog(errorStr)

            } else {
                // Uses >= so larger system games pass; for SUPERLOTO with no systemGame, 6 numbers
                // or 7 numbers both pass.
                if (lotteryCombinationData.combination.size >= validCombinationSize) {
                    // The star is set before the request, and onError in addCombinationToFavourite
                    // sets it back to false.
                    viewState.setFavouriteStatus(position, true)
                    addCombinationToFavourite(
                        position,
                        AddFavouriteForm(
                            game = lotteryCombinationData.lottery.apiName,
                            combination = lotteryCombinationData.combination,
                            bonusBall = lotteryCombinationData.bonusBall
                        )
                    )
                } else {
                    val errorStr = App.context.getString(
                        R.string.fill_numbers, validCombinationSize
                    )
                    viewState.showAlertDialog(errorStr)
                }
            }
        }
    }

    /**
     * Получаем минимальное валидное кол-во чисел для лотереи
     */
    private fun getValidCombinationSize(lotteryCombinationData: LotteryCombinationData): Int {
        // The minimum size comes from the combination's own lottery. For example, KENO with
        // countOfNumbers 4 needs 4 numbers, and KENO with null needs 10. Unlike
        // filterValidCombinations, LOTO6x36 here takes systemGame into account.
        return when (lotteryCombinationData.lottery) {
            Lottery.SUPERLOTO -> lotteryCombinationData.systemGame ?: 6
            Lottery.MAXIMA -> lotteryCombinationData.systemGame ?: 5
            Lottery.KENO -> lotteryCombinationData.countOfNumbers ?: 10
            Lottery.LOTO3 -> 3
            Lottery.LOTO6x36 -> lotteryCombinationData.systemGame ?: 6
        }
    }

    private fun addCombinationToFavourite(position: Int, body: AddFavouriteForm) {
        // onNext does nothing, because the favourite status was already shown before the request.
        addSubscription(
            api.addFavourite(body)
                .subscribeBy(
                    onNext = {

                    },
                    onError = {
                        viewState.setFavouriteStatus(position, false)
                        handleError(it) {
                            viewState.showAlertDialog(R.string.add_favourite_failed)
                        }
                    }
                )
        )
    }

    fun combinationRemoveClicked(position: Int, size: Int) {
        // The only remaining page cannot be removed. In any other case the page is removed and the
        // add button is shown again on whichever page is now last.
        if (position == 0 && size == 1) {
            viewState.showAlertDialog(R.string.enter_comb_cant_remove_first_ticket)
        } else {
            viewState.removeCombinationPage(position)
            viewState.showAddButtonInLastCombinationPage()
        }
    }

    fun addToCartClicked(combinationData: EnterCombinationsData?) {
        // filterValidCombinations returns true on every path, so the check that really stops an
        // empty list is the emptiness test below.
        if (!filterValidCombinations(combinationData)) return
        if (!validateCombinations(combinationData)) return

        // `isEmpty() != false` is also true when the data or its list is null. For example, if
        // every LOTO6x36 entry had only 5 numbers, they were all filtered out and this alert
        // shows.
        if (combinationData?.combinations?.isEmpty() != false || !isLoto6x36ValidForPay(combinationData)) {
            viewState.showAlertDialog(R.string.fill_at_least_one_combination)
            return
        }

        // isLoto3ValidForPay shows its own alert, so this just returns.
        if (!isLoto3ValidForPay(combinationData)) return
        // Drafts for this lottery are deleted first, and the cart request is sent only after
        // deletion completes. A failed deletion shows the add-to-cart failure alert. With a null
        // lottery, nothing happens.
        lottery?.let { lottery ->
            deleteAllCombinationByLotteryType(
                lottery = lottery,
                completeCallback = {
                    addTicketToCart(buildAddTicketsForm(combinationData!!))
                },
                failureCallback = { e ->
                    handleError(e, tag) {
                        viewState.showAlertDialog(R.string.enter_comb_add_to_cart_failed)
                    }
                }
            )
        }
    }

    /**
     * Проверяем чтоб в билетах Лото3 был выбран хоть один тип: любые, точность, система
     */
    private fun isLoto3ValidForPay(combinationData: EnterCombinationsData?): Boolean {
        // A null list counts as valid, since callers check for emptiness. The return inside the
        // inline forEachIndexed leaves the whole function at the first LOTO3 ticket with no type
        // selected and passes its 1-based number to the alert. A null loto3Type passes.
        val combinations = combinationData?.combinations ?: return true

        combinations.forEachIndexed { index, combination ->
            if (combination?.lottery == Lottery.LOTO3) {
                combination.loto3Type?.let { type ->
                    if (!type.accuracy && !type.arbitrary && !type.system) {
                        viewState.showAlertSelectTypeOfCombination(index + 1)
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * В лото 6x36 доп. шар обязательный для оплаты поэтому проверяем
     */
    private fun isLoto6x36ValidForPay(combinationData: EnterCombinationsData?): Boolean {
        combinationData?.combinations?.let { combinations ->
            combinations.forEach { combination ->
                if (combination?.lottery == Lottery.LOTO6x36) {
                    // Returns false at the first LOTO6x36 combination without a bonus ball;
                    // callers report this with the same alert as an empty list.
                    if (combination.bonusBall == null) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Runs the same checks in the same order as addToCartClicked, but the tickets go to the view
     * model and the direct purchase screen. Drafts are not deleted and the cart API is not called.
     */
    fun payClicked(combinationData: EnterCombinationsData?) {
        if (!filterValidCombinations(combinationData)) return
        if (!validateCombinations(combinationData)) return

        if (combinationData?.combinations?.isEmpty() != false || !isLoto6x36ValidForPay(combinationData)) {
            viewState.showAlertDialog(R.string.fill_at_least_one_combination)
            return
        }

        if (!isLoto3ValidForPay(combinationData)) return
        viewState.storeTicketToViewModel(buildAddTicketsForm(combinationData!!).tickets)
        // A null lottery passes an empty api name.
        val lottery = lottery?.apiName ?: ""

        viewState.openBuyWithoutCartFragment(lottery)

    }

    fun backPressed(combinationData: EnterCombinationsData?) {
        viewState.back()
    }


    /**
     * Runs on each adapter change: the list is filtered in place, then the total price and the
     * count are sent to the view.
     */
    fun onAdapterDataChanged(combinationData: EnterCombinationsData?) {
        val combination = combinationData?.combinations?.firstOrNull()
        val bonusBall = combination?.bonusBall
        val data = combination?.combination
        testLog("onAdapterDataChanged $bonusBall $data")
        if (!filterValidCombinations(combinationData)) return
        if (!validateCombinations(combinationData)) return
        setCombinationPriceAndCount(combinationData)

    }


    /**
     * The API response is mapped to the screen config inside fromCallable. The result is saved to
     * the view's model and then fed back into initLotteryConfig.
     */
    private fun loadLotteryConfig() {
        addSubscription(
            api.getGames()
                .flatMap { response ->
                    return@flatMap Observable.fromCallable { LotteryConfigMapper.apiToScreen(response) }
                }
                .subscribeBy(
                    onError = { handleError(it, tag) {
                        viewState.showAlertDialog(
                            R.string.start_screen_failed_loading_lottery_config
                        )
                    } },
                    onNext = { lotteryConfig ->
                        viewState.saveLotteryConfigToModel(lotteryConfig)
                        initLotteryConfig(lotteryConfig)
                    }
                )
        )
    }

    /**
     * Loads drafts for the current lottery and shows them only when there are any.
     */
    private fun initDraftedTickets() {
        lottery?.let { lottery ->
            addSubscription(
                ticketCombinationDraftRepository.getTicketCombinationDraftByLotteryTypeDb(lottery)
                    .subscribeBy(
                        onNext = { draftedTickets ->
                            if (draftedTickets.isNotEmpty()) {
                                showDraftedTickets(draftedTickets)
                            }
                        },
                        onError = {
                            handleError(it)
                        }
                    )
            )
        }
    }

    private fun showDraftedTickets(draftedTickets: List<TicketCombinationDraft>) {
        val lottery = lottery ?: return
        commonLotteryConfig?.let { commonLotteryConfig ->
            val enterCombinationsData = TicketCombinationDraftMapper.dbToScreen(draftedTickets)

            // Null entries are dropped. The max selectable count is countOfNumbers, else
            // systemGame, else the config default; a KENO draft with countOfNumbers 4 gets 4.
            val list = enterCombinationsData.combinations?.notNullElements()
                ?.map {
                    val combinationNumberMaxSelectedCount =
                        it.countOfNumbers ?: it.systemGame
                        ?: commonLotteryConfig.combinationNumberMaxSelectedCount

                    return@map EnterCombinationListItem(
                        lottery = lottery,
                        combinationData = it,
                        combinationMaxNumber = combinationNumberMaxSelectedCount,
                        showAddTicketBtn = false
                    )
                }
            // Matches addTicketClicked, where only the last item shows the add button.
            list?.last()?.showAddTicketBtn = true
            list?.let { viewState.addDraftTickets(ArrayList(it)) }
        }
    }

    private fun validateCombinations(combinationData: EnterCombinationsData?): Boolean {
        // Null data gets the generic error alert.
        return if (combinationData == null) {
            viewState.showAlertDialog(R.string.error)
            false
        } else true
    }

    /**
     * This keeps only combinations whose size exactly equals the count required by the presenter's
     * lottery. For example, LOTO6x36 keeps 6 numbers and drops 5. SUPERLOTO or MAXIMA without
     * systemGame expect 6 or 5 numbers, and KENO without countOfNumbers expects 10. With a null
     * lottery, -1 matches no size, so nothing non-null remains.
     */
    private fun filterValidCombinations(combinationData: EnterCombinationsData?): Boolean {
        combinationData?.combinations?.let { combinationsList ->
            val lottery = lottery
            val filteredAndMapped = combinationsList.filter { combination ->
                return@filter if (lottery != null) {
                    when (lottery) {
                        Lottery.SUPERLOTO -> combination?.systemGame ?: 6
                        Lottery.MAXIMA -> combination?.systemGame ?: 5
                        Lottery.KENO -> combination?.countOfNumbers ?: 10
                        Lottery.LOTO3 -> 3
                        // Fixed at 6 whatever systemGame holds, unlike getValidCombinationSize.
                        Lottery.LOTO6x36 -> 6
                    }
                } else {
                    -1
                } == combination?.combination?.size
            }

            // Replaces the list on the object passed in, so the caller's data, and with it the
            // adapter's data, keeps only the combinations that matched.
            combinationData.combinations = filteredAndMapped
            return true
        } ?: return true
    }

    /**
     * Replaces the stored drafts for this lottery with the current data. Loading is hidden and the
     * screen goes back whether saving or deletion fails or succeeds.
     */
    private fun saveTicketToDraftAndGoBack(combinationData: EnterCombinationsData?) {
        val lottery = lottery
        if (combinationData != null && lottery != null) {
            viewState.showLoading()
            deleteAllCombinationByLotteryType(lottery, {
                saveNewCombinations(combinationData)
            }, { e ->
                viewState.hideLoading()
                handleError(e, tag)
                viewState.back()
            })
        } else {
            viewState.back()
        }
    }

    private fun deleteAllCombinationByLotteryType(
        lottery: Lottery,
        completeCallback: Callback,
        failureCallback: CallbackParam<Throwable>
    ) {
        // Turns the Callback interfaces into the repository's lambdas and passes
        // compositeDisposable so the repository can register its subscription.
        ticketCombinationDraftRepository.deleteAllCombinationByLotteryType(
            lottery, compositeDisposable, {
                completeCallback.execute()
            }, { throwable ->
                failureCallback.execute(throwable)
            }
        )
    }

    /**
     * The screen data is mapped to a draft entity. Both onNext and onError hide loading and go
     * back.
     */
    private fun saveNewCombinations(combinationData: EnterCombinationsData) {
        val ticketCombinationDraft = TicketCombinationDraftMapper.screenToDb(combinationData)
        addSubscription(
            ticketCombinationDraftRepository
                .saveTicketCombinationDraftDb(ticketCombinationDraft)
                .subscribeBy(
                    onNext = {
                        viewState.hideLoading()
                        viewState.back()
                    },
                    onError = { e ->
                        viewState.hideLoading()
                        handleError(e, tag)
                        viewState.back()
                    }
                )
        )
    }


    /**
     * Если валидация прошла успешно добавляем ticket в корзину,
     * иначе отображаем ошибку
     */
    private fun addTicketToCart(body: AddTicketsForm) {
        addSubscription(
            api.addTicketsToCart(body)
                .subscribe({ response ->
                    viewState.showAlertDialog(R.string.ticket_added_to_cart)
                    // The cart badge grows by the number of tickets sent, not by their price.
                    viewState.incrementCartItemsCount(body.tickets.size)
                    viewState.back()
                }, {
                    handleError(it) {
                        viewState.showAlertDialog(R.string.enter_comb_add_to_cart_failed)
                    }
                })
        )
    }

    private fun buildAddTicketsForm(combinationData: EnterCombinationsData): AddTicketsForm {
        val tickets = arrayListOf<AddTicketsForm.Ticket>()

        for ((ticketIndex, comb) in combinationData.combinations.withIndex()) {
            // Each ticket id is an md5 of the cart temp id, the current millis and the ticket
            // index. The index keeps ids apart for tickets built in the same millisecond.
            val uuid = (Session.getCartTempId() + System.currentTimeMillis() + ticketIndex).md5()

            // Missing booster values default to 1, while the pricing call below defaults the same
            // values to 0.
            val boosters = AddTicketsForm.Boosters(
                inRow = comb?.countOfDraws ?: 1,
                system = comb?.systemGame ?: 1,
                increase = comb?.rateIncreasing ?: 1,
                ballCount = comb?.countOfNumbers ?: 1
            )
            val gameCode = comb?.lottery?.apiName ?: ""
            // Each ticket is priced on its own; the same value goes on both the combination and
            // the ticket.
            amountToPay = calculateCombinationPrice(
                lottery = gameCode,
                countOfBalls = comb?.countOfNumbers ?: 0,
                countOfDraws = comb?.countOfDraws ?: 0,
                increase = comb?.rateIncreasing ?: 0,
                loto3Type = comb?.loto3Type,
                combination = comb?.combination ?: listOf(),
                systemGame = comb?.systemGame ?: 0,
                bonusBall = comb?.bonusBall
            )
            val bonusBall = comb?.bonusBall

            val loto3CombationType = CartUtils.getLoto3CombinationType(comb?.loto3Type)

            // Each ticket carries exactly one combination, whose id is the ticket's index.
            val combArray = arrayListOf(
                AddTicketsForm.Combination(
                    combination = comb?.combination,
                    boosters = boosters,
                    game = gameCode,
                    amount = amountToPay,
                    ballStake = loto3CombationType,
                    id = ticketIndex,
                    bonusBall = bonusBall
                )
            )

            val gameId = CartUtils.getGameId(gameCode)
            val expiryTime = System.currentTimeMillis()

            tickets.add(
                AddTicketsForm.Ticket(
                    id = uuid,
                    combination = combArray,
                    game = gameId,
                    amount = amountToPay,
                    date = expiryTime
                )
            )
        }
        // The grouping call gets the finished list. Its return value is not used, and the form is
        // built from this same list instance.
        GroupTicketsUtil.groupTickets(lottery, tickets)
        val tempId = Session.getCartTempId()
        return AddTicketsForm(tickets, tempId)
    }

    private fun setCombinationPriceAndCount(combinationData: EnterCombinationsData?) {
        // This local total shadows the field and adds up the price of every combination in the
        // list.
        var amountToPay = 0
        combinationData?.combinations?.let { combinationList ->
            for (combination in combinationList) {
                val lottery = combination?.lottery?.apiName ?: ""
                val countOfBalls = combination?.countOfNumbers ?: 0
                val countOfDraws = combination?.countOfDraws ?: 0
                val increase = combination?.rateIncreasing ?: 0
                val loto3Type = combination?.loto3Type
                val comb = combination?.combination ?: listOf()
                val systemGame = combination?.systemGame ?: 0
                val bonusBall = combination?.bonusBall

                amountToPay += calculateCombinationPrice(
                    lottery,
                    countOfBalls,
                    countOfDraws,
                    increase,
                    loto3Type,
                    comb,
                    systemGame,
                    bonusBall
                )
            }
        }

        var countOfCombination = 0
        // For LOTO3, a combination counts if it has at least one type flag or no type at all;
        // types {none}, {system} and null give 2. For other lotteries the count is the list size.
        if (lottery == Lottery.LOTO3) {
            combinationData?.combinations?.let { combinationList ->
                for (combination in combinationList) {
                    combination?.loto3Type?.let { loto3Type ->
                        if (loto3Type.system || loto3Type.arbitrary || loto3Type.accuracy) {
                            countOfCombination++
                        }
                    } ?: countOfCombination++
                }
            }
        } else {
            combinationData?.combinations?.let { combinationList ->
                countOfCombination = combinationList.size
            }
        }

        viewState.setCombinationPriceAndCount(amountToPay, countOfCombination)
    }

    private fun calculateCombinationPrice(
        lottery: String,
        countOfBalls: Int,
        countOfDraws: Int,
        increase: Int,
        loto3Type: Loto3CombinationType?,
        combination: List<Int>,
        systemGame: Int,
        bonusBall: Int?
    ): Int {
        // Picks the calculator by api name string; any name not listed, including the empty
        // default, costs 0.
        return when (lottery) {
            "maxima" -> {
                LotteryPriceCalculator.calculateMaxima(
                    countOfDraws, systemGame, maximaBasePrice
                )
            }
            "superloto" -> {
                LotteryPriceCalculator.calculateSuperloto(
                    countOfDraws, systemGame, superlotoBasePrice
                )
            }
            "keno" -> {
                LotteryPriceCalculator.calculateKeno(countOfDraws, kenoBasePrice, increase)
            }
            "loto3" -> {
                LotteryPriceCalculator.calculateLoto3(
                    countOfDraws, loto3BasePrice, increase, loto3Type, combination
                )
            }
            "loto636" -> {
                LotteryPriceCalculator.calculateLoto6x36(countOfDraws, bonusBall, loto6x36BasePrice)
            }
            else -> 0
        }
    }
}
