/*
 * Room data access for saved ticket combination drafts, which can be read all at once, by lottery
 * type or by id. Reads are RxJava Maybe, and writes are blocking calls.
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
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft

@Dao
interface TicketCombinationDraftDao {

    @Query("SELECT * FROM " + Tables.TABLE_TICKET_COMBINATION_DRAFT)
    fun getAll(): Maybe<List<TicketCombinationDraft>>

    @Query("SELECT * FROM " + Tables.TABLE_TICKET_COMBINATION_DRAFT + " WHERE lotteryType=:lottery")
    fun getItemByLottery(lottery: String): Maybe<List<TicketCombinationDraft>>

    @Query("SELECT * FROM " + Tables.TABLE_TICKET_COMBINATION_DRAFT + " WHERE id=:id")
    fun getItemById(id: String): Maybe<TicketCombinationDraft?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packageField: TicketCombinationDraft)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packageFields: List<TicketCombinationDraft>)

    @Query("DELETE FROM " + Tables.TABLE_TICKET_COMBINATION_DRAFT + " WHERE id=:id")
    fun remove(id: String)

    @Delete
    fun remove(profile: TicketCombinationDraft)

    @Delete
    fun remove(ticketDraftList: List<TicketCombinationDraft>)

    @Query("delete from " + Tables.TABLE_TICKET_COMBINATION_DRAFT)
    fun clearAll()

    @Update
    fun update(profile: TicketCombinationDraft)

    /**
     * Room expands :ids into one bound parameter per element. With an empty list the IN clause
     * matches no rows.
     */
    @Query("DELETE FROM " + Tables.TABLE_TICKET_COMBINATION_DRAFT + " WHERE id IN (:ids)")
    fun removeAllByIds(ids: List<String>)
}
