/*
 * Drives the favourites screen: it shows a progress indicator and fetches the lottery
 * configuration if none is held. It then loads the user's saved combinations, pairs each with its
 * game's config and drops combinations whose game has no config. Pay and add-to-cart clicks turn a
 * list position into a cart ticket priced from the base prices passed to initLotteryBasePrices, so
 * those prices should be set before any click or the calculators receive 0.0. Pay hands the ticket
 * to the view for direct purchase, add-to-cart posts it to the cart API, and removal deletes on
 * the server before dropping the item locally. favouritesList is the shared state every click
 * handler indexes into.
 */
package ua.zenvazo.mvp.presenter

import android.os.Handler
import android.os.Looper

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Favourite
import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.FavouritesView
import ua.zenvazo.utils.CartUtils
import ua.zenvazo.utils.LotteryPriceCalculator
import com.norrovo.app.shared.utils.md5
import ua.zenvazo.utils.mapper.LotteryConfigMapper

class FavouritesPresenter : BasePresenter<FavouritesView>() {

    /**
     * Positions coming from the view index into this list, so its order must match what was last
     * passed to showFavourites.
     */
    private val favouritesList = arrayListOf<Favourite>()

    private var amountToPay = 0
    private var selectedCombinationPosition: Int? = null

    /**
     * Per-game base prices stay 0.0 until initLotteryBasePrices runs, and each one feeds only its
     * own calculator in calculateCombinationPrice.
     */
    private var superlotoBasePrice: Double = 0.0
    private var maximaBasePrice: Double = 0.0
    private var kenoBasePrice: Double = 0.0
    private var loto3BasePrice: Double = 0.0
    private var loto6x36BasePrice: Double = 0.0

    /**
     * Cached after the first successful fetch, so later resumes skip the games request and go
     * straight to loading favourites.
     */
    private var lotteryConfig: LotteryConfig? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setProgressVisibility(true)
        // Passing the cached field means a null value triggers a config fetch first, and the call
        // runs 200 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ initLotteryConfig(lotteryConfig) }, 200)
    }

    fun onResume() {
        viewState.setProgressVisibility(true)
        // Follows the same path as the first attach, so favourites are refetched every time the
        // screen resumes, reusing any cached config.
        Handler(Looper.getMainLooper()).postDelayed({ initLotteryConfig(lotteryConfig) }, 200)
    }

    fun initLotteryBasePrices(
        superlotoPrice: Double,
        maximaPrice: Double,
        kenoPrice: Double,
        loto3Price: Double,
        loto6x36Price: Double,
    ) {
        this.superlotoBasePrice = superlotoPrice
        this.maximaBasePrice = maximaPrice
        this.kenoBasePrice = kenoPrice
        this.loto3BasePrice = loto3Price
        this.loto6x36BasePrice = loto6x36Price
    }

    fun onAddNewFavouriteCombinationClick() {
        viewState.navigateToCreateFavouriteCombination()
    }

    fun onPayClick(position: Int) {
        val item = favouritesList[position]
        // A loto3 favourite with none of its three type flags set is rejected with an alert before
        // any ticket is built.
        if (item.combination.game == "loto3"
            && !item.loto3accuracyEnabled
            && !item.loto3arbitraryEnabled
            && !item.loto3systemEnabled
        ) {
            viewState.showAlertDialog(R.string.loto3_select_type_of_combination)
            return
        }
        selectedCombinationPosition = position
        with(viewState) {
            // The single built ticket is stored for the purchase screen, which is opened for that
            // favourite's game name.
            storeTicketToViewModel(arrayListOf(buildTicket(position)))
            openBuyWithoutCartFragment(favouritesList[position].combination.game)
        }
    }

    fun onAddToCartClick(position: Int) {
        val item = favouritesList[position]
        if (item.combination.game == "loto3"
            && !item.loto3accuracyEnabled
            && !item.loto3arbitraryEnabled
            && !item.loto3systemEnabled
        ) {
            viewState.showAlertDialog(R.string.loto3_select_type_of_combination)
            return
        }
        // The one-ticket form is sent together with the session's temporary cart id.
        addToCart(AddTicketsForm(arrayListOf(buildTicket(position)), Session.getCartTempId()))
    }

    fun onRemoveClick(position: Int) {
        // The local list is left untouched here and changes only after the server confirms the
        // removal.
        removeFromFavourite(position, favouritesList[position].combination.id)
    }

    private fun initLotteryConfig(lc: LotteryConfig?) {
        // The argument is stored even when null, so the cache always reflects the last value
        // passed in.
        lotteryConfig = lc
        // Without a config, fetch it first; favourites are loaded once it arrives
        if (lc == null) {
            loadLotteryConfig()
            return
        }
        loadFavouritesCombinations()
    }

    private fun loadLotteryConfig() {
        // On success the mapped config re-enters initLotteryConfig, which caches it and loads
        // favourites. On failure the progress indicator is hidden and an alert shown.
        addSubscription(
            api.getGames()
                .flatMap {
                    return@flatMap Observable.fromCallable {
                        LotteryConfigMapper.apiToScreen(it)
                    }
                }
                .subscribeBy(
                    onError = {
                        handleError(it, "FavouritesPresenter") {
                            viewState.showAlertDialog(R.string.start_screen_failed_loading_lottery_config)
                        }
                        viewState.setProgressVisibility(false)
                    },
                    onNext = {
                        initLotteryConfig(it)
                    }
                )
        )
    }

    private fun loadFavouritesCombinations() {
        compositeDisposable.add(api.getFavouriteCombinations()
            .subscribe({
                viewState.setProgressVisibility(false)
                // Clearing first makes a reload on resume replace the list instead of appending to
                // it.
                favouritesList.clear()
                // mapNotNull drops any combination whose game matches no known name or whose
                // config is null, for example a keno combination when the config has no keno
                // entry.
                favouritesList.addAll(it.combinations.mapNotNull r@{ combination ->
                    return@r Favourite(combination, when (combination.game) {
                        Lottery.SUPERLOTO.apiName -> lotteryConfig?.lotterySuperlotoConfig
                        Lottery.KENO.apiName -> lotteryConfig?.lotteryKenoConfig
                        Lottery.MAXIMA.apiName -> lotteryConfig?.lotteryMaximaConfig
                        Lottery.LOTO3.apiName -> lotteryConfig?.lotteryLoto3Config
                        Lottery.LOTO6x36.apiName -> lotteryConfig?.lotteryLoto6x36Config
                        else -> null
                    } ?: return@r null)
                })
                viewState.showFavourites(favouritesList)
            }, {
                handleError(it) {
                    viewState.showAlertDialog(R.string.error)
                }
                viewState.setProgressVisibility(false)
            })
        )
    }

    private fun removeFromFavourite(position: Int, id: String) {
        compositeDisposable.add(api.removeFromFavourite(arrayListOf(id))
            .subscribe({
                // On success the item is removed locally by its combination id, without
                // reloading.
                favouritesList.removeAll { it.combination.id == id }
                viewState.showFavourites(favouritesList)
            }, {
                handleError(it) {
                    viewState.showAlertDialog(R.string.error_on_remove_combination)
                }
            })
        )
    }

    private fun addToCart(body: AddTicketsForm) {
        addSubscription(
            api.addTicketsToCart(body)
                .subscribe({
                    viewState.showAlertDialog(R.string.ticket_added_to_cart)
                    // The cart badge grows by the number of tickets sent, which is always 1 here
                    // because onAddToCartClick is the only caller and builds a one-item list.
                    viewState.incrementCartItemsCount(body.tickets.size)
                }, {
                    handleError(it) {
                        viewState.showAlertDialog(R.string.enter_comb_add_to_cart_failed)
                    }
                })
        )
    }

    private fun buildTicket(position: Int): AddTicketsForm.Ticket {
        with(favouritesList[position]) {
            // A missing draw count or rate multiplier defaults to 1.
            val countOfDraws = countOfDraws ?: 1
            val rateIncreasing = rateIncreasing ?: 1
            // Both system and ballCount are the number of chosen balls, so a favourite of 8
            // numbers gives system = 8 and ballCount = 8.
            val boosters = AddTicketsForm.Boosters(
                inRow = countOfDraws,
                system = combination.combination.size,
                increase = rateIncreasing,
                ballCount = combination.combination.size,
            )
            val systemGame = combination.combination.size
            val lType = Loto3CombinationType(loto3accuracyEnabled, loto3arbitraryEnabled, loto3systemEnabled)
            val comb = combination.combination.map { it.toInt() }
            // The same computed price is used for the combination amount, the ticket amount and
            // amountToPay.
            val totalPrice = calculateCombinationPrice(
                lottery = combination.game,
                countOfBalls = combination.combination.size,
                countOfDraws = countOfDraws,
                increase = rateIncreasing,
                loto3Type = lType,
                combination = comb,
                systemGame = systemGame,
                bonusBall = combination.bonusBall?.toIntOrNull(),
            )
            amountToPay = totalPrice
            val ticketCombination = AddTicketsForm.Combination(
                combination = ArrayList(comb),
                boosters = boosters,
                game = combination.game,
                amount = totalPrice,
                ballStake = getLoto3CombinationType(this),
                id = 0,
                bonusBall = combination.bonusBall?.toIntOrNull(),
            )
            // The id hashes the temporary cart id, the current millis and "0". The date reads the
            // clock a second time, so the two values can differ slightly.
            return AddTicketsForm.Ticket(
                id = md5(
                    Session.getCartTempId() + System.currentTimeMillis() + "0"
                ),
                combination = arrayListOf(ticketCombination),
                game = CartUtils.getGameId(combination.game),
                amount = totalPrice,
                date = System.currentTimeMillis(),
            )
        }
    }

    /**
     * The system flag takes priority over the others. Accuracy plus arbitrary gives 3, and
     * accuracy alone gives 1. Everything else gives 2, which covers arbitrary alone, since the
     * click handlers reject the all-false case.
     */
    private fun getLoto3CombinationType(item: Favourite): Int {
        return when {
            item.loto3systemEnabled -> 6
            item.loto3arbitraryEnabled && item.loto3accuracyEnabled -> 3
            item.loto3accuracyEnabled -> 1
            else -> 2
        }
    }

    private fun calculateCombinationPrice(
        lottery: String,
        countOfBalls: Int,
        countOfDraws: Int,
        increase: Int,
        loto3Type: Loto3CombinationType?,
        combination: List<Int>,
        systemGame: Int,
        bonusBall: Int?,
    ): Int {
        // The game name selects the calculator, and an unmatched name prices the ticket at 0.
        // Maxima and superloto use the ball count and draws. Keno and loto3 add the rate
        // multiplier, loto3 also taking the type flags and numbers. loto636 uses the bonus ball.
        return when (lottery) {
            "maxima" -> {
                LotteryPriceCalculator.calculateMaxima(
                    countOfDraws = countOfDraws,
                    countOfBalls = systemGame,
                    basePrice = maximaBasePrice,
                )
            }
            "superloto" -> {
                LotteryPriceCalculator.calculateSuperloto(
                    countOfDraws = countOfDraws,
                    countOfBalls = systemGame,
                    basePrice = superlotoBasePrice,
                )
            }
            "keno" -> {
                LotteryPriceCalculator.calculateKeno(
                    countOfDraws = countOfDraws,
                    basePrice = kenoBasePrice,
                    increase = increase,
                )
            }
            "loto3" -> {
                LotteryPriceCalculator.calculateLoto3(
                    countOfDraws = countOfDraws,
                    basePrice = loto3BasePrice,
                    increase = increase,
                    loto3Type = loto3Type,
                    combination = combination,
                )
            }
            "loto636" -> {
                LotteryPriceCalculator.calculateLoto6x36(
                    countOfDraws = countOfDraws,
                    bonusBall = bonusBall,
                    basePrice = loto6x36BasePrice,
                )
            }
            else -> 0
        }
    }
}
