/*
 * Drives the home screen of a lottery app. It restores a cached screen or loads one through a
 * chain of network calls, runs the quick-bet block, checks tickets and toggles blitz game cards.
 * Loading runs banner, then jackpot, then authorization, then one zipped request for results,
 * news, blitz games and, for signed-in users, unchecked tickets. build turns the zipped entity
 * into header and data sections in list. The quick-bet counts and base prices live in two maps
 * keyed by the same four lottery keys, and the price, ticket generation and payment steps all read
 * them. isAuthorized gates most actions and is overwritten by the authorization request during
 * loading.
 */
package ua.zenvazo.mvp.presenter

import android.os.Handler
import android.os.Looper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.HomeSection
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.api.form.IsLuckyForm
import ua.zenvazo.mvp.model.entity.api.form.IsScratchLuckyForm
import ua.zenvazo.mvp.model.entity.api.form.PayOneCLickForm
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.model.entity.api.response.home.BannerResponse
import ua.zenvazo.mvp.model.entity.api.response.home.HomeZipEntity
import ua.zenvazo.mvp.model.entity.api.response.home.JackpotResponse
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesLotteryInfo
import ua.zenvazo.mvp.model.entity.screen.blitz.BlitzDrawTimer
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.HomeView
import ua.zenvazo.utils.GroupTicketsUtil
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.RandomTicketGenerator
import ua.zenvazo.utils.Utils
import ua.zenvazo.utils.orZero
import ua.zenvazo.utils.testLog

class HomePresenter : BasePresenter<HomeView>() {

    /**
     * Set by onCreate and replaced by the authorization response in getObservableAndLoadData;
     * while false, the lottery, pay and play handlers open the not-authorized dialog instead.
     */
    private var isAuthorized = false

    /**
     * Total of the current quick bet, recomputed by calculateQuickBetPrice. It is the amount the
     * pay-method dialog receives and the value logTicketPurchase reports.
     */
    private var quickBetPrise: Float = 0f

    internal var quickBetError: String? = null

    /**
     * Request code sent with the not-enough-money alert; onAlertDialogButtonClick opens the
     * profile only when this same code comes back.
     */
    private val REQUEST_NOT_ENOUGH_MONEY = 12

    /**
     * Null until initLotteryConfig is called; onPayMethodSelected refuses to generate tickets
     * without it.
     */
    private var lotteryConfig: LotteryConfig? = null

    /**
     * Ticket count per lottery for the quick bet, each starting at 1 and kept within 0..99 by the
     * plus and minus handlers. The keys must match lotteryBasePriceMap and the when branches that
     * push counts to the view.
     */
    private val quickBetTicketCountMap: HashMap<String, Int> = hashMapOf(
        "superloto" to 1,
        "keno" to 1,
        "maxima" to 1,
        "loto636" to 1
    )

    /**
     * Filled by initBaseLotteryPrice; any key still absent counts as price 0 in
     * calculateQuickBetPrice and onPayMethodSelected.
     */
    private val lotteryBasePriceMap: HashMap<String, Int> = hashMapOf()

    /**
     * Sections on screen, as header/data pairs sharing one type string. build refills it, and the
     * blitz and ticket handlers look sections up by that type.
     */
    private var list = mutableListOf<HomeSection>()

    /**
     * Blitz draw timers merged by filterTimers, at most one per gameId.
     */
    private var timers: MutableList<BlitzDrawTimer> = mutableListOf()

    /**
     * cancelTimer clears only this container, so requests held in compositeDisposable keep
     * running.
     */
    private val compositeTimerDisposable = CompositeDisposable()

    /**
     * Last zipped home data received in loadHomeMainData.
     */
    private var homeZipEntity = HomeZipEntity()

    /**
     * Eighteen '#' slots split 3-8-7; applyMask uses it for 18-character offline ticket numbers.
     */
    private val MASK6x36 = "###-########-#######"

    /**
     * Restores the screen from data kept by the view, or starts the full network load when
     * mainHomeData is null or empty. On the restore path, views are added in a fixed order:
     * banner, jackpot block, quick bet (signed in only), the sections, then the check-ticket block
     * and support footer.
     */
    fun onCreate(
        mainHomeData: List<HomeSection>?,
        bannerList: List<BannerResponse>?,
        jackpotInfo: JackpotResponse?,
        isAuthorized: Boolean,
    ) {
        this.isAuthorized = isAuthorized

        // Timers are requested on both paths; they come back later through onTimersLoaded.
        viewState.loadTimersFromJS()

        if (mainHomeData.isNullOrEmpty()) {
            // The load starts 200 ms later on the main looper, and the return skips every cached
            // block below.
            Handler(Looper.getMainLooper()).postDelayed({
                loadBanner()
            }, 200L)
            return
        }

        if(!bannerList.isNullOrEmpty())
            viewState.addBanner(bannerList)

        if (jackpotInfo != null)
            addLotteryBlock(jackpotInfo)

        if(isAuthorized)
            addQuickBetBlock()

        // A cast does not copy, so list is the caller's own object, and later edits in build and
        // the ticket handlers change that same object.
        list = mainHomeData as MutableList<HomeSection>
        viewState.showHomeData(list)

        if(isAuthorized)
            viewState.addCheckTicket()
        viewState.addSupportFooter(isAuthorized)
    }

    /**
     * Until this runs, every lottery prices at 0.
     */
    fun initBaseLotteryPrice(superlotoPrice: Int, kenoPrice: Int, maximaPrice: Int, loto6x36Price: Int) {
        lotteryBasePriceMap["superloto"] = superlotoPrice
        lotteryBasePriceMap["keno"] = kenoPrice
        lotteryBasePriceMap["maxima"] = maximaPrice
        lotteryBasePriceMap["loto636"] = loto6x36Price
    }

    fun initLotteryConfig(lotteryConfig: LotteryConfig?) {
        this.lotteryConfig = lotteryConfig
    }

    fun onBannerClick(psevd: String?) {
        if (psevd != null)
            viewState.openNewsPager(psevd)
    }

    fun superlotoClicked() {
        if (isAuthorized) {
            viewState.openLotteryPackages(Lottery.SUPERLOTO)
        } else {
            viewState.openNotAuthorizedDialog()
        }
    }

    fun kenoClicked() {
        if (isAuthorized) {
            viewState.openLotteryPackages(Lottery.KENO)
        } else {
            viewState.openNotAuthorizedDialog()
        }
    }

    fun maximaClicked() {
        if (isAuthorized) {
            viewState.openLotteryPackages(Lottery.MAXIMA)
        } else {
            viewState.openNotAuthorizedDialog()
        }
    }

    fun loto3Clicked() {
        if (isAuthorized) {
            viewState.openLotteryPackages(Lottery.LOTO3)
        } else {
            viewState.openNotAuthorizedDialog()
        }
    }

    fun loto6x36Clicked() {
        if (isAuthorized) {
            viewState.openLotteryPackages(Lottery.LOTO6x36)
        } else {
            viewState.openNotAuthorizedDialog()
        }
    }

    fun onQuickBetAddButtonClick(lotteryType: String) {
        // Unknown lottery keys are ignored. At 99 the click changes nothing, and neither the view
        // nor the price is updated.
        val current = quickBetTicketCountMap[lotteryType] ?: return
        if (current < 99) {
            val newCount = current + 1
            quickBetTicketCountMap[lotteryType] = newCount
            when (lotteryType) {
                "superloto" -> viewState.setSuperlotoQuickBetTicketCount(quickBetTicketCountMap["superloto"] ?: 0)
                "maxima" -> viewState.setMaximaQuickBetTicketCount(quickBetTicketCountMap["maxima"] ?: 0)
                "keno" -> viewState.setKenoQuickBetTicketCount(quickBetTicketCountMap["keno"] ?: 0)
                "loto636" -> viewState.setLoto6x36QuickBetTicketCount(quickBetTicketCountMap["loto636"] ?: 0)
            }
            calculateQuickBetPrice()
        }
    }

    fun onQuickBetMinusButtonClick(lotteryType: String) {
        // Unknown keys are ignored, and at 0 a click changes nothing.
        val current = quickBetTicketCountMap[lotteryType] ?: return
        if (current > 0) {
            val newCount = current - 1
            quickBetTicketCountMap[lotteryType] = newCount
            when (lotteryType) {
                "superloto" -> viewState.setSuperlotoQuickBetTicketCount(quickBetTicketCountMap["superloto"] ?: 0)
                "maxima" -> viewState.setMaximaQuickBetTicketCount(quickBetTicketCountMap["maxima"] ?: 0)
                "keno" -> viewState.setKenoQuickBetTicketCount(quickBetTicketCountMap["keno"] ?: 0)
                "loto636" -> viewState.setLoto6x36QuickBetTicketCount(quickBetTicketCountMap["loto636"] ?: 0)
            }
            calculateQuickBetPrice()
        }
    }

    /**
     * Multiplies each count by its base price and sums over the four lotteries. Example: superloto
     * 2 at 20 and keno 1 at 10, others 0, gives 50f, which is shown as "50.0 ₴" because a Float
     * prints with a decimal.
     */
    private fun calculateQuickBetPrice() {
        var price = 0f
        price += (quickBetTicketCountMap["superloto"] ?: 0) * (lotteryBasePriceMap["superloto"] ?: 0)
        price += (quickBetTicketCountMap["keno"] ?: 0) * (lotteryBasePriceMap["keno"] ?: 0)
        price += (quickBetTicketCountMap["maxima"] ?: 0) * (lotteryBasePriceMap["maxima"] ?: 0)
        price += (quickBetTicketCountMap["loto636"] ?: 0) * (lotteryBasePriceMap["loto636"] ?: 0)

        quickBetPrise = price
        viewState.setQuickBetPrice("${quickBetPrise} ₴")
    }

    fun onQuickBetPayClick() {
        if (isAuthorized) {
            var totalTicketCount = 0
            // The pay dialog opens only when the counts add up to at least one ticket; with all
            // four at 0, the user gets an alert instead.
            for (key in quickBetTicketCountMap)
                totalTicketCount += key.value
            if (totalTicketCount > 0) {
                viewState.openSelectPayMethod(quickBetPrise)
            } else {
                viewState.showAlertDialog(R.string.select_at_least_one_combination)
            }
        } else {
            viewState.openNotAuthorizedDialog()
        }
    }

    fun onAlertDialogButtonClick(requestCode: Int?) {
        // A null request code, or any other code, is ignored.
        if (requestCode != null && requestCode == REQUEST_NOT_ENOUGH_MONEY) {
            viewState.openProfile()
        }
    }

    /**
     * Turns the quick-bet counts into tickets and starts payment. Without a lottery config, it
     * clears the pay choice and shows an alert.
     */
    fun onPayMethodSelected(payMethod: Int, balance: Double?) {
        val config = lotteryConfig
        if (config == null) {
            viewState.clearSelectedPaymentType()
            viewState.showAlertDialog(R.string.error_lottery_config_not_initialized)
            return
        }

        // 1. Генерируем билеты через RandomTicketGenerator
        val superlotoTickets = RandomTicketGenerator.generateTickets("superloto", quickBetTicketCountMap["superloto"] ?: 0, config, lotteryBasePriceMap["superloto"]?.toDouble() ?: 0.0)
        // Each generated list goes through GroupTicketsUtil before it is collected below; a count
        // of 0 is passed to the generator as is.
        GroupTicketsUtil.groupTickets(Lottery.SUPERLOTO, superlotoTickets)
        val kenoTickets = RandomTicketGenerator.generateTickets("keno", quickBetTicketCountMap["keno"] ?: 0, config, lotteryBasePriceMap["keno"]?.toDouble() ?: 0.0)
        GroupTicketsUtil.groupTickets(Lottery.KENO, kenoTickets)
        val maximaTickets = RandomTicketGenerator.generateTickets("maxima", quickBetTicketCountMap["maxima"] ?: 0, config, lotteryBasePriceMap["maxima"]?.toDouble() ?: 0.0)
        GroupTicketsUtil.groupTickets(Lottery.MAXIMA, maximaTickets)
        val loto3Tickets = RandomTicketGenerator.generateTickets("loto636", quickBetTicketCountMap["loto636"] ?: 0, config, lotteryBasePriceMap["loto636"]?.toDouble() ?: 0.0)
        GroupTicketsUtil.groupTickets(Lottery.LOTO6x36, loto3Tickets)

        // 2. Собираем все билеты в один список
        val tickets: ArrayList<AddTicketsForm.Ticket> = ArrayList()
        tickets.addAll(superlotoTickets)
        tickets.addAll(kenoTickets)
        tickets.addAll(maximaTickets)
        tickets.addAll(loto3Tickets)

        // 3. при payMethod == 2 проверяем, хватает ли баланса
        if (payMethod == 2) {
            val ticketsPrize = calculateTicketsPrize(tickets)
            if (balance != null && balance < ticketsPrize) {
                viewState.clearSelectedPaymentType()
                viewState.showAlertDialog(R.string.not_enough_money, R.string.recharge_account, REQUEST_NOT_ENOUGH_MONEY)
                return
            }
        }

        // 4. получаем полные данные пользователя и идем по алгоритму
        loadUserDataAndPayOneClick(tickets, payMethod)
    }

    /**
     * Adds each ticket's amount, and an empty list gives 0. It serves both the balance check and
     * the payment alert text.
     */
    private fun calculateTicketsPrize(tickets: ArrayList<AddTicketsForm.Ticket>): Int {
        var sum = 0
        for (i in tickets.indices) {
            sum += tickets[i].amount
        }
        return sum
    }

    fun onCheckOfflineTicketClick(ticketNumber: String, fromScanner: Boolean = false) {
        // Only an 18-character input is reformatted with MASK6x36; any other length goes out as
        // typed. Position and size are passed as null, which decides what happens to the list
        // after the check.
        val rawTicket = if (ticketNumber.length == 18) applyMask(MASK6x36, ticketNumber) else ticketNumber
        val body = IsLuckyForm(rawTicket, 0, 1)
        checkIsTicketLucky(body, rawTicket, null, null)
    }

    fun onSupportCallClick() {
        viewState.startCallIntent("0800000000")
    }

    fun onSupportEmailClick() {
        viewState.startEmailIntent("support@lottery.example")
    }

    fun onCheckUserTicketClick(ticketNumber: String?, position: Int, displayedListSize: Int) {
        // A null number does nothing. The position and list size let checkIsTicketLucky remove the
        // checked ticket afterwards.
        if (ticketNumber == null) return
        val body = IsLuckyForm(ticketNumber, 0, 0)
        checkIsTicketLucky(body, ticketNumber, position, displayedListSize)
    }

    fun onResponsibleGameClick() {
        viewState.openResponsibleGame()
    }

    fun onBlitzPopularGameClicked(position: Int) {
        handleBlitzGameClicked("blitz_popular", position)
    }

    fun onBlitzNewGameClicked(position: Int) {
        handleBlitzGameClicked("blitz_new", position)
    }

    fun onBlitzDrawGameClicked(position: Int) {
        handleBlitzDrawGameClicked(position)
    }

    fun onTimersLoaded(timers: List<BlitzDrawTimer>) {
        // Merges the new timers into timers before startTimer is called.
        filterTimers(timers)
        startTimer()
    }

    private fun filterTimers(loadedTimers: List<BlitzDrawTimer>) {
        // A timer whose gameId is already held only takes the new millisToNextGame; a new one is
        // appended. Example: holding [A, B] and loading [A', C] gives A (with A' millis), B and C,
        // minus any whose drawId is 0.
        for (timer in loadedTimers) {
            val exist = this.timers.firstOrNull { it.gameId == timer.gameId }
            if (exist != null) {
                exist.millisToNextGame = timer.millisToNextGame
            } else {
                this.timers.add(timer)
            }
        }
        // filter builds a new list, so timers is replaced rather than edited in place.
        this.timers = this.timers.filter { it.drawId != 0L }.toMutableList()
    }

    private fun startTimer() {

    }

    fun cancelTimer() {
        compositeTimerDisposable.clear()
    }

    /**
     * Works like an accordion over one blitz section: the clicked card toggles its play buttons,
     * any other open card is closed, and each change is notified by index. Only the first
     * non-empty section of the type is used. The return inside forEachIndexed leaves the whole
     * method, so items after a non-BlitzGameResponse item are not visited.
     */
    private fun handleBlitzGameClicked(type: String, position: Int) {
        val section = list.firstOrNull { it.type == type && it.data?.isNotEmpty() == true } ?: return
        val items = section.data ?: return
        items.forEachIndexed { index, item ->
            val game = item as? BlitzGameResponse ?: return
            if (index == position) {
                game.isPlayVisible = !game.isPlayVisible
                notifyBlitzItemChanged(type, index)
            } else if (game.isPlayVisible) {
                game.isPlayVisible = false
                notifyBlitzItemChanged(type, index)
            }
        }
    }

    /**
     * Same toggle as handleBlitzGameClicked, fixed to the blitz_draw section.
     */
    private fun handleBlitzDrawGameClicked(position: Int) {
        val section = list.firstOrNull { it.type == "blitz_draw" && it.data?.isNotEmpty() == true } ?: return
        val items = section.data ?: return
        items.forEachIndexed { index, item ->
            val game = item as? BlitzGameResponse ?: return
            if (index == position) {
                game.isPlayVisible = !game.isPlayVisible
                notifyBlitzItemChanged("blitz_draw", index)
            } else if (game.isPlayVisible) {
                game.isPlayVisible = false
                notifyBlitzItemChanged("blitz_draw", index)
            }
        }
    }

    private fun notifyBlitzItemChanged(type: String, position: Int) {
        // Any type other than these three is ignored.
        when (type) {
            "blitz_new" -> viewState.notifyBlitzNewItemChanged(position)
            "blitz_popular" -> viewState.notifyBlitzPopularItemChanged(position)
            "blitz_draw" -> viewState.notifyBlitzDrawItemChanged(position)
        }
    }

    fun onBlitzPlayClicked(gameId: String, initType: String?, name: String) {
        // Real play needs a signed-in user.
        if (isAuthorized) {
            viewState.openBlitzGame(gameId, initType, false, name)
        } else {
            viewState.openNotAuthorizedDialog()
        }
    }

    fun onBlitzPlayDemoClicked(gameId: String, initType: String?, name: String) {
        // Opens without a sign-in check, passing true where onBlitzPlayClicked passes false.
        viewState.openBlitzGame(gameId, initType, true, name)
    }

    /**
     * The start of the load chain: banner, then jackpot, then auth check, then the zipped home
     * data. A banner error is printed and the chain goes on to the jackpot. The jackpot request
     * starts even when the banner list is empty.
     */
    private fun loadBanner() {
        // The progress bar shown here is hidden later, in build or in the loadHomeMainData error
        // path.
        val disposable = api.getBanner(Utils.getLocale())
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({
                // The jackpot request is started before the banner is added to the view.
                loadJackpotInfo()
                if (!it.isNullOrEmpty()) {
                    viewState.addBanner(it)
                    viewState.saveBannerListToViewModel(it)
                }
            }, {
                it.printStackTrace()
                loadJackpotInfo()
            })
        compositeDisposable.add(disposable)
    }

    private fun addLotteryBlock(data: JackpotResponse) {
        // Each jackpot is shown as received, followed by the currency suffix.
        viewState.addSuperlotoJackpotView("${data.superloto.jackpot} грн")
        viewState.addKenoJackpotView("${data.keno.jackpot} грн")
        viewState.addMaximaJackpotView("${data.maxima.jackpot} грн")
        viewState.add6x36JackpotView("${data.loto636?.jackpot} грн")
        viewState.addLoto3JackpotView("${data.loto3.jackpot} грн")
    }

    private fun addQuickBetBlock() {
        // Adds the quick-bet view and shows its price from the current counts.
        viewState.addQuickBet()
        calculateQuickBetPrice()
    }

    private fun loadJackpotInfo(): Boolean {
        // Returns whether the subscription was added to compositeDisposable; the caller ignores
        // it.
        val disposable = api.getJackpotInfo()
            .subscribe({
                // Home data loading starts before the jackpot block is added. A jackpot error
                // skips the jackpot block but still loads the home data.
                getObservableAndLoadData()
                addLotteryBlock(it)
                viewState.saveJackpotInfoToViewModel(it)
                this.saveJackpotInfoToModel(it)
            }, {
                it.printStackTrace()
                getObservableAndLoadData()
            })
        return compositeDisposable.add(disposable)
    }

    /**
     * Builds the guest zip first, then uses the authorization answer to choose between it and a
     * signed-in zip that also fetches up to 50 unchecked user tickets. Zip emits only after every
     * source has emitted, and an error in any one source fails the whole load.
     */
    private fun getObservableAndLoadData() {
        var homeDataObservable = Observable.zip(
            api.getResults("superloto", 10, null, "desc"),
            api.getResults("maxima", 10, null, "desc"),
            api.getKenoResults(10, null, "desc"),
            api.getResults("loto3", 10, null, "desc"),
            api.getResults("loto636", 10, null, "desc"),
            api.getNews(Utils.getLocale()),
            api.getBlitzGames("{ blitz gromada stirling  evoplay neogames }")
        )
        { superloto, maxima, keno, res3, res6x36, news, blitzGames ->
            HomeZipEntity(
                superlotoResultList = superloto,
                maximaResultList = maxima,
                kenoResultList = keno,
                loto3ResultList = res3,
                loto6x36ResultList = res6x36,
                newsList = news,
                blitzGames = blitzGames
            )
        }

        val authorizationLoadDisposable = api.isAuthorized()
            .subscribe({
                // The server's answer overrides the value from onCreate and is saved through the
                // view.
                isAuthorized = it.status
                viewState.saveHomeAuthState(isAuthorized)
                if (it.status) {
                    homeDataObservable = Observable.zip(
                        api.getUserTickets("unchecked", 50, 0),
                        api.getResults("superloto", 10, null, "desc"),
                        api.getResults("maxima", 10, null, "desc"),
                        api.getKenoResults(10, null, "desc"),
                        api.getResults("loto3", 10, null, "desc"),
                        api.getResults("loto636", 10, null, "desc"),
                        api.getNews(Utils.getLocale()),
                        api.getBlitzGames("{ blitz gromada stirling evoplay neogames }")
                    )
                    { userTickets, superloto, maxima, keno, res3, res6x36, news, blitzGames ->
                        HomeZipEntity(
                            userTickets = userTickets,
                            superlotoResultList = superloto,
                            maximaResultList = maxima,
                            kenoResultList = keno,
                            loto3ResultList = res3,
                            loto6x36ResultList = res6x36,
                            newsList = news,
                            blitzGames = blitzGames
                        )
                    }
                }
                loadHomeMainData(homeDataObservable)
            }, { loadHomeMainData(homeDataObservable) })
        addSubscription(authorizationLoadDisposable)
    }

    /**
     * On success the entity is kept and built. On failure the bar is hidden and the error goes to
     * handleError, with a fallback alert of the message, or an empty string when there is none.
     */
    private fun loadHomeMainData(observable: Observable<HomeZipEntity>) {
        val disposable = observable
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({
                homeZipEntity = it
                build(it)
            }, {
                viewState.setProgressBarVisibility(false)
                handleError(it) { viewState.showAlertDialog(it.message ?: "") }
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Rebuilds list from scratch and shows it. The order is: blitz sections, user tickets if any,
     * five result pairs, then news. Each block is a header section followed by its data section of
     * the same type, which the ticket removal code relies on. With addHeaderAndFooter false, only
     * the sections are rebuilt, without the quick bet, check-ticket block or footer.
     */
    fun build(homeZipEntity: HomeZipEntity, addHeaderAndFooter: Boolean = true) {
        viewState.setProgressBarVisibility(false)

        list.clear()

        if (isAuthorized && addHeaderAndFooter) {
            addQuickBetBlock()
        }

        addBlitzGames(homeZipEntity.blitzGames)

        val userTickets = homeZipEntity.userTickets
        // The user tickets pair is added only when at least one ticket came back.
        if (userTickets != null && !userTickets.tickets.isNullOrEmpty()) {
            list.add(HomeSection(App.context.getString(R.string.check_tickets), "user_tickets"))
            list.add(HomeSection(userTickets.tickets, "user_tickets"))
        }
        list.add(HomeSection(App.context.getString(R.string.result_superloto), "superloto_result"))
        list.add(HomeSection(homeZipEntity.superlotoResultList, "superloto_result"))
        list.add(HomeSection(App.context.getString(R.string.result_maxima), "maxima_result"))
        list.add(HomeSection(homeZipEntity.maximaResultList, "maxima_result"))
        list.add(HomeSection(App.context.getString(R.string.result_keno), "keno_result"))
        list.add(HomeSection(homeZipEntity.kenoResultList, "keno_result"))
        list.add(HomeSection(App.context.getString(R.string.result_loto3), "loto3_result"))
        list.add(HomeSection(homeZipEntity.loto3ResultList, "loto3_result"))
        list.add(HomeSection(App.context.getString(R.string.result_loto6x36), "loto6x36_result"))
        list.add(HomeSection(homeZipEntity.loto6x36ResultList, "loto6x36_result"))

        // A missing locale text gives an empty news header.
        list.add(HomeSection(LocalePackage.getLocaleText("nav__news") ?: "", "news"))
        list.add(HomeSection(homeZipEntity.newsList.news, "news"))
        viewState.showHomeData(list)

        viewState.saveHomeDataToViewModel(list)
        if (addHeaderAndFooter) {
            if(isAuthorized)
                viewState.addCheckTicket()
            viewState.addSupportFooter(isAuthorized)
        }
    }

    private fun addBlitzGames(blitzGames: List<BlitzGameResponse>) {
        // Popular and new hold the same non-draw games in two different orders; draw games appear
        // only in the draw section. A missing or non-numeric sort value counts as 0 and sorts
        // first, and sortedBy keeps ties in input order. Example: sortPopular "2", null, "1"
        // orders as null, "1", "2".
        val popularBlitzGames = blitzGames
            .filter { it.type != "draw" }
            .sortedBy { it.sortPopular?.toIntOrNull() ?: 0 }
        if (popularBlitzGames.isNotEmpty()) {
            list.add(HomeSection(App.context.getString(R.string.blitz_popular), "blitz_popular"))
            list.add(HomeSection(popularBlitzGames, "blitz_popular"))
        }
        val newBlitzGames = blitzGames
            .filter { it.type != "draw" }
            .sortedBy { it.sortNew?.toIntOrNull() ?: 0 }
        if (newBlitzGames.isNotEmpty()) {
            list.add(HomeSection(App.context.getString(R.string.blitz_new), "blitz_new"))
            list.add(HomeSection(newBlitzGames, "blitz_new"))
        }
        val drawBlitzGames = blitzGames
            .filter { it.type == "draw" }
            .sortedBy { it.sortList?.toIntOrNull() ?: 0 }
        if (drawBlitzGames.isNotEmpty()) {
            list.add(HomeSection(App.context.getString(R.string.blitz_draw), "blitz_draw"))
            list.add(HomeSection(drawBlitzGames, "blitz_draw"))
        }
    }

    /**
     * Second check, reached when the regular check returns any code other than 0 or 900. Code 1000
     * opens the win dialog with the amount, or 0 when it is missing. Codes 1639 and 1401 share one
     * locale message, and 1402 has its own; each falls back to the server's message when the
     * locale text is missing.
     */
    private fun isScratchTicketLucky(ticketNumber: String) {
        val disposable = api.isScratchTicketLucky(IsScratchLuckyForm(ticketNumber))
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({
                when (it.code) {
                    1000 -> viewState.showWinTicketDialog(it.winningAmount.orZero(), ticketNumber, true, "", true)
                    1639 -> {
                        val body = LocalePackage.getLocaleText("get_prize_error_1641_phone")
                        viewState.showAlertDialog(body ?: it.responseMessage)
                    }
                    1401 -> {
                        val body = LocalePackage.getLocaleText("get_prize_error_1641_phone")
                        viewState.showAlertDialog(body ?: it.responseMessage)
                    }
                    1402 -> {
                        val body = LocalePackage.getLocaleText("scratch_is_lucky_error_1402")
                        viewState.showAlertDialog(body ?: it.responseMessage)
                    }
                    else -> {
                        // Any other code looks up a status text keyed by the code, then a general
                        // title, then a fixed string.
                        val body = LocalePackage.getLocaleText("paper_status_${it.code}") ?: LocalePackage.getLocaleText("status_1010_title") ?: "Помилка"
                        viewState.showAlertDialog(body)
                    }
                }
                // The progress bar is hidden on success and on error.
                viewState.setProgressBarVisibility(false)
            }, {
                handleError(it) { viewState.showAlertDialog(R.string.error) }
                viewState.setProgressBarVisibility(false)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Code 0 opens the win dialog with the prize and whether "balance" is among the payout
     * methods. Code 900 opens the lose dialog. Any other code hands the number to
     * isScratchTicketLucky. After either dialog, the checked ticket leaves the list 100 ms later.
     */
    private fun checkIsTicketLucky(body: IsLuckyForm, ticketNumber: String, ticketPosition: Int?, userTicketsListSize: Int?): Boolean {
        val disposable = api.isTicketLucky(body)
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({ response ->
                viewState.setProgressBarVisibility(false)
                viewState.clearTicketCheckInput()
                val isLuckyTicket = response.code == 900
                val isOneBalance = response.code == 0
                if (isLuckyTicket || isOneBalance) {
                    if (isOneBalance) {
                        viewState.showWinTicketDialog(response.data.prize, ticketNumber, response.data.methods.contains("balance"), response.id ?: "", false)
                    } else {
                        viewState.showLoseTicketDialog()
                    }
                    // убираем проверенный билет (или весь блок билетов) из списка
                    Handler(Looper.getMainLooper()).postDelayed({
                        when {
                            // With more than one ticket shown and a known position, only that
                            // ticket is removed, from both the view and the data section. Example:
                            // 3 tickets and position 1 leave tickets 0 and 2.
                            userTicketsListSize != null && userTicketsListSize > 1 && ticketPosition != null -> {
                                viewState.removeUserTicketFromList(ticketPosition)
                                val oldHomeData = list.firstOrNull { it.type == "user_tickets" && !it.isHeader }
                                val old = oldHomeData?.data?.toMutableList()
                                old?.removeAt(ticketPosition)
                                if (oldHomeData != null) {
                                    val index = list.indexOf(oldHomeData)
                                    oldHomeData.data = old!!
                                    list[index] = oldHomeData
                                    // toMutableList makes a new list object, so the view gets a
                                    // list that is not the one it held before.
                                    list = list.toMutableList()
                                    viewState.saveHomeDataToViewModel(list)
                                    viewState.showHomeData(list)
                                }
                            }
                            // A single ticket, or a check without a size such as the offline
                            // check, removes the whole user tickets block when one is present.
                            userTicketsListSize == null || userTicketsListSize <= 1 -> {
                                val homeData = list.firstOrNull { it.type == "user_tickets" }
                                if (homeData != null) {
                                    val index = list.indexOf(homeData)
                                    // Two removals at the same index take the header and then the
                                    // data section that build placed right after it.
                                    list.removeAt(index)
                                    list.removeAt(index)
                                    list = list.toMutableList()
                                    viewState.saveHomeDataToViewModel(list)
                                    viewState.showHomeData(list)
                                }
                            }
                        }
                    }, 100L)
                } else {
                    isScratchTicketLucky(ticketNumber)
                }
            }, {
                handleError(it) { viewState.setProgressBarVisibility(false) }
                viewState.setProgressBarVisibility(false)
            })
        return compositeDisposable.add(disposable)
    }

    // Подставляет символы строки на места '#' в маске
    private fun applyMask(mask: String, text: String): String {
        var out = ""
        var i = 0
        for (m in mask) {
            if (m == '#') {
                if (i < text.length) {
                    out += text[i]
                    i++
                }
            } else {
                out += m
            }
            if (i == text.length) break
        }
        return out
    }

    private fun saveJackpotInfoToModel(data: JackpotResponse) {
        // When loto636 is absent, its next number becomes 0 and its date and jackpot go through as
        // null.
        viewState.saveJackpots(
            LotteryPackagesLotteryInfo(data.superloto.nextNumber, data.superloto.nextDate, data.superloto.jackpot),
            LotteryPackagesLotteryInfo(data.keno.nextNumber, data.keno.nextDate, data.keno.jackpot),
            LotteryPackagesLotteryInfo(data.maxima.nextNumber, data.maxima.nextDate, data.maxima.jackpot),
            LotteryPackagesLotteryInfo(data.loto3.nextNumber, data.loto3.nextDate, data.loto3.jackpot),
            LotteryPackagesLotteryInfo(data.loto636?.nextNumber ?: 0, data.loto636?.nextDate, data.loto636?.jackpot)
        )
    }

    /**
     * Fetches name, surname and email for the payment form, and the cart id comes from Session. On
     * error the bar is hidden and nothing is paid.
     */
    private fun loadUserDataAndPayOneClick(tickets: ArrayList<AddTicketsForm.Ticket>, selectedPayMethod: Int) {
        val disposable = api.getUserData()
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({
                payOneClick(PayOneCLickForm(it.name, it.surname, it.email, selectedPayMethod, Session.getCartTempId(), tickets = tickets))
            }, {
                handleError(it) { viewState.setProgressBarVisibility(false) }
                viewState.setProgressBarVisibility(false)
            })
        compositeDisposable.add(disposable)
    }

    fun onQuickBetErrorDownloaded(error: String) {
        quickBetError = error
    }

    /**
     * Method 2 pays from the balance and ends in an alert with the ticket count and their summed
     * amount; the count also picks the plural form. Other methods open the returned link, or the
     * form when there is no link, and with neither nothing opens. Analytics errors are swallowed
     * so the alert still shows.
     */
    internal fun payOneClick(body: PayOneCLickForm): Boolean {
        val disposable = api.payOneClick(body)
            .subscribe({ response ->
                viewState.clearSelectedPaymentType()
                viewState.setProgressBarVisibility(false)
                val ticketsPrize = calculateTicketsPrize(body.tickets)
                if (body.payMethod == 2) {
                    // журналирование для аналитики
                    try {
                        logTicketPurchase()
                    } catch (e: Exception) {
                    }

                    // отобразим алерт диалог
                    val alertText = App.context.resources.getQuantityString(R.plurals.pay_one_click_tickets_alert, body.tickets.size, body.tickets.size, ticketsPrize)
                    viewState.showAlertDialog(alertText)
                } else {
                    if (response.link.isNullOrEmpty() == false) {
                        viewState.openBrowserPage(response.link)
                    } else if (response.form != null) {
                        viewState.openBrowserPage(response.form)
                    }
                }
            }, {
                viewState.clearSelectedPaymentType()
                handleError(it) { viewState.setProgressBarVisibility(false) }
                viewState.setProgressBarVisibility(false)
            })
        return compositeDisposable.add(disposable)
    }

    /**
     * Watches pages of the external payment flow. The fail check runs first, so a /payment_fail
     * page on the base URL logs nothing, while any other page on the base URL logs a purchase.
     */
    fun onHistoryChange(url: String) {
        testLog("onHistoryChange $url")
        if (url.contains("/payment_fail")) {
            testLog("onHistoryChange return")
            return
        }

        testLog("onHistoryChange ${url.contains(Session.baseUrl)}")
        if (url.contains(Session.baseUrl)) {
            logTicketPurchase()
        }
    }

    /**
     * Logs the quick-bet price as the purchase value one second later on the main looper, showing
     * the progress bar in the meantime. The price is read before the delay, so count changes
     * during that second don't alter the logged value.
     */
    private fun logTicketPurchase() {
        testLog("onHistoryChange ${quickBetPrise}")
        val price = quickBetPrise.toDouble()
        try {
            viewState.setProgressBarVisibility(true)
            Handler(Looper.getMainLooper()).postDelayed({
                viewState.logEvent("purchase") { param("value", price) }
                viewState.setProgressBarVisibility(false)
            }, 1000L)
        } catch (e: Exception) {
            viewState.setProgressBarVisibility(false)
        }
    }
}
