/*
 * An ArrayList that also carries remoteCount, a count supplied by its creator and kept separate
 * from size.
 */
package com.norrovo.app.shared.api.data

class RemoteList<T> @JvmOverloads constructor(
    val remoteCount: Int = 0
) : ArrayList<T>() {
    constructor(remoteCount: Int, list: List<T>) : this(remoteCount) {
        addAll(list)
    }

    /**
     * The result keeps this list's remoteCount, not the number of items that passed the predicate.
     */
    inline fun filter(predicate: (T) -> Boolean): RemoteList<T> {
        val list = RemoteList<T>(remoteCount)
        for (item in this) {
            if (predicate(item)) {
                list.add(item)
            }
        }
        return list
    }
}
