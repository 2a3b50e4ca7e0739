/*
 * Wraps the lottery ticket draft DAO in RxJava Observables, each passed through BaseRepository's
 * applyIO() transformer and logged when it emits or errors. Reads return either every draft or
 * only drafts whose lottery field matches a Lottery's name. Writes wrap the DAO calls in
 * Single.fromCallable, so they run only when subscribed. deleteAllCombinationByLotteryType chains
 * the full read into a removal and reports through callbacks instead of returning a stream, with
 * both subscriptions held by the caller's CompositeDisposable.
 */
package ua.zenvazo.mvp.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.utils.callback.Callback
import ua.zenvazo.utils.callback.CallbackParam
import ua.zenvazo.utils.log

class TicketCombinationDraftRepository : BaseRepository() {

    private val tag = TicketCombinationDraftRepository::class.java.simpleName
    /**
     * The DAO is taken from App.dataBase once, when the repository is constructed, so the database
     * must already exist at that point.
     */
    private val ticketCombinationDraftDao = App.dataBase.ticketCombinationDraftDao()

    // посмотреть все комбинации в базе
    fun getTicketCombinationDraftDb(): Observable<List<TicketCombinationDraft>> {
        return ticketCombinationDraftDao.getAll().toObservable().compose(applyIO())
            .doOnNext { log(tag, "getTicketCombinationDraftDb onNext") }
            .doOnError { log(tag, "getTicketCombinationDraftDb onError") }
    }

    // посмотреть все комбинации по типу лотереи
    fun getTicketCombinationDraftByLotteryTypeDb(lottery: Lottery): Observable<List<TicketCombinationDraft>> {
        // Drafts are matched on lottery.name, the same string that
        // deleteAllCombinationByLotteryType compares against each draft's lottery field.
        return ticketCombinationDraftDao.getItemByLottery(lottery.name).toObservable().compose(applyIO())
            .doOnNext { log(tag, "getTicketCombinationDraftByLotteryTypeDb onNext") }
            .doOnError { log(tag, "getTicketCombinationDraftByLotteryTypeDb onError") }
    }

    fun saveTicketCombinationDraftDb(packageFieldList: List<TicketCombinationDraft>): Observable<Unit> {
        // fromCallable defers the insert until subscription, so nothing is written if the returned
        // Observable is never subscribed.
        return Single.fromCallable {
            ticketCombinationDraftDao.insert(packageFieldList)
        }
            .toObservable().compose(applyIO())
            .doOnNext { log(tag, "saveTicketCombinationDraftDb onNext") }
            .doOnError { log(tag, "saveTicketCombinationDraftDb onError") }
    }

    /**
     * Results are reported only through completeCallback or failureCallback, so the caller never
     * receives a stream to subscribe to.
     */
    fun deleteAllCombinationByLotteryType(
        lottery: Lottery,
        compositeDisposable: CompositeDisposable,
        completeCallback: Callback,
        failureCallback: CallbackParam<Throwable>
    ) {
        // Both this subscription and the nested removal are added to the caller's
        // CompositeDisposable, so disposing it cancels the read and any removal still pending.
        compositeDisposable.add(
            getTicketCombinationDraftDb()
                .subscribeBy(
                    onError = {
                        failureCallback.execute(it)
                    },
                    onNext = {
                        val idArray = arrayListOf<String>()
                        val deleteArrayList = arrayListOf<TicketCombinationDraft>()

                        it.forEach {
                            // Filtering happens in memory over the full list: for drafts with
                            // lotteries A, B, A and lottery A, two drafts go to remove. Each
                            // emitted list starts its own removal, and when nothing matches,
                            // remove still runs with an empty list and completeCallback still
                            // fires.
                            if (it.lottery == lottery.name) {
                                idArray.add(it.id)
                                deleteArrayList.add(it)
                            }
                        }

                        compositeDisposable.add(
                            remove(deleteArrayList)
                                .subscribeBy(
                                    onError = {
                                        failureCallback.execute(it)
                                    },
                                    onNext = {
                                        completeCallback.execute()
                                    }
                                )
                        )
                    }
                )
        )
    }

    /**
     * Deletes by id strings, and only once subscribed.
     */
    fun removeAllByIds(ids: List<String>) = Single.fromCallable { ticketCombinationDraftDao.removeAllByIds(ids) }
        .toObservable().compose(applyIO())
        .doOnNext { log(tag, "removeAllByIds onNext") }
        .doOnError { log(tag, "removeAllByIds onError") }

    /**
     * Private, so within this class only deleteAllCombinationByLotteryType calls it. It removes
     * the given entity objects rather than ids.
     */
    private fun remove(ticketDraftList: MutableList<TicketCombinationDraft>) =
        Single.fromCallable { ticketCombinationDraftDao.remove(ticketDraftList) }
            .toObservable().compose(applyIO())
            .doOnNext { log(tag, "remove onNext") }
            .doOnError { log(tag, "remove onError") }

    // очистить все
    fun clearAll() = Single.fromCallable { ticketCombinationDraftDao.clearAll() }
        .toObservable().compose(applyIO())
        .doOnNext { log(tag, "clearAll onNext") }
        .doOnError { log(tag, "clearAll onError") }
}
