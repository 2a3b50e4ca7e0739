/*
 * Wraps the user DAO in RxJava Observables passed through applyIO(). Saves and updates are
 * deferred through Single.fromCallable, and getUser reads the row for the current session's user
 * id. Only saveUserDb logs.
 */
package ua.zenvazo.mvp.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.db.User
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.utils.log

class UserRepository : BaseRepository() {

    private val tag = UserRepository::class.java.simpleName
    /**
     * The DAO is resolved once, at construction.
     */
    private val userDao = App.dataBase.userDao()

    fun saveUserDb(user: User): Observable<Unit> {
        return Single.fromCallable {
            userDao.insert(user)
        }
            .toObservable().compose(applyIO())
            .doOnNext { log(tag, "saveUserDb onNext") }
            .doOnError { log(tag, "saveUserDb onError") }
    }

    fun getUser(): Observable<User> {
        // Session.getAuthUserId() is read when getUser is called, not on subscription, so a
        // returned Observable keeps the id it was built with.
        return userDao.getItemById(Session.getAuthUserId()).toObservable()
            .compose(applyIO())
    }

    fun updateUser(user: User): Observable<Unit> {
        // The update runs only when the Observable is subscribed.
        return Single.fromCallable {
            userDao.update(user)
        }.toObservable().compose(applyIO())
    }
}
