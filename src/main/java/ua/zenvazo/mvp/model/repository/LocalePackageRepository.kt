/*
 * Fetches a locale's string map from the API, converts it to database rows and stores them through
 * the DAO, reporting the outcome through callbacks. updateLocalePackage drives the chain: the API
 * map is mapped, the mapped list is saved, and the success callback gets the list only after the
 * save emits. Both subscriptions go into the caller's CompositeDisposable, so clearing it cancels
 * a pending fetch or save.
 */
package ua.zenvazo.mvp.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.db.dao.LocalePackageFieldDao
import ua.zenvazo.mvp.model.entity.db.LocalePackageField
import ua.zenvazo.utils.callback.CallbackParam
import ua.zenvazo.utils.log
import ua.zenvazo.utils.mapper.LocalePackageMapper

class LocalePackageRepository : BaseRepository()
{
    private val tag = LocalePackageRepository::class.java.simpleName
    private val localePackageDao: LocalePackageFieldDao = App.dataBase.localePackageDao()

    fun updateLocalePackage(
        locale: String,
        compositeDisposable: CompositeDisposable,
        completeCallback: CallbackParam<List<LocalePackageField>>,
        failureCallback: CallbackParam<Throwable>)
    {
        val apiObservable = getLocalePackageApi(locale)
        // The mapping runs when the inner stream is subscribed, and any exception it throws
        // arrives at onError.
        val modifiedObservable = apiObservable.flatMap {
            Observable.fromCallable{
                LocalePackageMapper.apiToDb(it)
            }
        }
        compositeDisposable.add(
            modifiedObservable.subscribeBy(
                onError = { failureCallback.execute(it) },
                onNext = { dbObject ->
                    val dbDisposable = saveLocalePackageDb(dbObject).subscribeBy(
                        onError = { failureCallback.execute(it) },
                        onNext = { completeCallback.execute(dbObject) }
                    )
                    compositeDisposable.add(dbDisposable)
                }
            )
        )
    }

    /**
     * Unlike the database methods, this applies no scheduler transformer.
     */
    fun getLocalePackageApi(language: String): Observable<Map<String, String>> {
        return App.api.getLanguagePackage(language)
            .doOnNext {
                log(tag, "getLocalePackageApi onNext")
            }
            .doOnError{
                log(tag, "getLocalePackageApi onError")
            }
    }

    /**
     * Turns the DAO query into an Observable so it can be composed with applyIO and the logging
     * hooks.
     */
    fun getLocalePackageDb(): Observable<List<LocalePackageField>> =
        localePackageDao.getAll()
            .toObservable()
            .compose(applyIO())
            .doOnNext{
                log(tag, "getLocalePackageDb onNext")
            }
            .doOnError{
                log(tag, "getLocalePackageDb onError")
            }

    /**
     * Wraps the blocking insert in a one-item stream, so it runs on io and emits on the main
     * thread.
     */
    fun saveLocalePackageDb(packageFieldList: List<LocalePackageField>): Observable<Unit> =
        Single.fromCallable{
            localePackageDao.insert(packageFieldList)
            // Returns Unit, so the stream's type does not depend on what insert returns.
            return@fromCallable
        }
            .toObservable()
            .compose(applyIO())
            .doOnNext{
                log(tag, "saveLocalePackageDb onNext")
            }
            .doOnError{
                log(tag, "saveLocalePackageDb onError")
            }

    /**
     * Uses the same pattern as the save but without logging, and emits once after the DAO clear
     * finishes.
     */
    fun clearAll(): Observable<Unit> =
        Single.fromCallable{
            localePackageDao.clearAll()
        }
            .toObservable()
            .compose(applyIO())
}
