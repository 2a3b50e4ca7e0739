// Stand-in for Firebase Realtime Database (com.google.firebase.database, not served by any registry): an in-memory
// tree of values by path. A value listener gets the value held at its path when added and at each setValue (on the
// main thread); until a value is set it hears nothing, as when offline. Tests set values with setValue.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

val Firebase.database: FirebaseDatabase get() = FirebaseDatabase.getInstance()

class FirebaseDatabase private constructor() {
    internal val values = HashMap<String, Any>()
    internal val listeners = HashMap<String, MutableList<ValueEventListener>>()

    fun getReference(path: String) = DatabaseReference(this, path.trim('/'))

    internal fun deliver(path: String, listener: ValueEventListener) {
        val value = values[path] ?: return
        Handler(Looper.getMainLooper()).post { listener.onDataChange(DataSnapshot(path.substringAfterLast('/'), value)) }
    }

    companion object {
        private val shared by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: String) {
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        db.listeners.getOrPut(path) { mutableListOf() } += listener
        db.deliver(path, listener)
        return listener
    }

    fun setValue(value: Any?): Task<Void> {
        if (value == null) db.values.remove(path) else db.values[path] = value
        db.listeners[path].orEmpty().forEach { db.deliver(path, it) }
        return Tasks.forResult<Void>(null)
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DataSnapshot(val key: String?, val value: Any?)

class DatabaseError(val message: String) {
    fun toException(): Exception = RuntimeException(message)
}
