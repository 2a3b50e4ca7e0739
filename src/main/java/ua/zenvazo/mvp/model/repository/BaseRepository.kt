/*
 * Gives every repository one Rx transformer for its threading, so each stream is set up the same
 * way.
 */
package ua.zenvazo.mvp.model.repository

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class BaseRepository
{
    // Subscription and disposal run on the io scheduler, and emissions reach subscribers on the
    // Android main thread.
    fun <T> applyIO(): ObservableTransformer<T,T> {
        return ObservableTransformer {
            it
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        }
    }
}
