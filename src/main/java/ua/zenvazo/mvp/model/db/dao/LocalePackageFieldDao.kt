/*
 * Room data access for the locale package field table. Reads come back as RxJava Maybe, while
 * inserts, deletes and updates run synchronously on the calling thread.
 */
package ua.zenvazo.mvp.model.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import ua.zenvazo.mvp.model.db.Tables
import ua.zenvazo.mvp.model.entity.db.LocalePackageField

@Dao
interface LocalePackageFieldDao {

    @Query("SELECT * FROM " + Tables.TABLE_LOCALE_PACKAGE_FIELD)
    fun getAll(): Maybe<List<LocalePackageField>>

    /**
     * The Maybe completes empty when no row has this id, rather than emitting null.
     */
    @Query("SELECT * FROM " + Tables.TABLE_LOCALE_PACKAGE_FIELD + " WHERE id=:id")
    fun getItemById(id: String): Maybe<LocalePackageField>

    /**
     * REPLACE deletes any row with the same primary key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packageField: LocalePackageField)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packageFields: List<LocalePackageField>)
    @Delete
    fun remove(profile: LocalePackageField)
    @Query("delete from " + Tables.TABLE_LOCALE_PACKAGE_FIELD)
    fun clearAll()
    @Update
    fun update(profile: LocalePackageField)
}
