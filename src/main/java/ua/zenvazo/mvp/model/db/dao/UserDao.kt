/*
 * Room data access for the user table, in the same shape as the other DAOs. Reads return Maybe for
 * all rows or by id, and inserts with REPLACE, deletes and updates block the caller.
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
import ua.zenvazo.mvp.model.entity.db.User

@Dao
interface UserDao {

    @Query("SELECT * FROM " + Tables.TABLE_USER)
    fun getAll(): Maybe<List<User>>

    @Query("SELECT * FROM " + Tables.TABLE_USER + " WHERE id=:id")
    fun getItemById(id: String): Maybe<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packageField: User)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packageFields: List<User>)
    @Delete
    fun remove(profile: User)
    @Query("delete from " + Tables.TABLE_USER)
    fun clearAll()
    @Update
    fun update(profile: User)

}
