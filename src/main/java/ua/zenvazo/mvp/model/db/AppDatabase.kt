/*
 * Declares the Room database of users, locale package fields and ticket combination drafts, with
 * draft columns stored through TicketCombinationDraftConverter. Callers get one shared instance
 * from getDatabase and reach each table through its DAO.
 */
package ua.zenvazo.mvp.model.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ua.zenvazo.mvp.model.db.converters.TicketCombinationDraftConverter
import ua.zenvazo.mvp.model.db.dao.LocalePackageFieldDao
import ua.zenvazo.mvp.model.db.dao.TicketCombinationDraftDao
import ua.zenvazo.mvp.model.db.dao.UserDao
import ua.zenvazo.mvp.model.entity.db.LocalePackageField
import ua.zenvazo.mvp.model.entity.db.User
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft

@Database(entities = [User::class, LocalePackageField::class, TicketCombinationDraft::class], version = 82)
@TypeConverters(TicketCombinationDraftConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun localePackageDao(): LocalePackageFieldDao
    abstract fun ticketCombinationDraftDao(): TicketCombinationDraftDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        internal fun getDatabase(context: Context): AppDatabase {
            // Double-checked locking: the outer check skips the lock once built, the inner one
            // stops two racing threads each building a database, and @Volatile publishes the
            // reference.
            if (INSTANCE == null) {
                synchronized(AppDatabase::class.java) {
                    if (INSTANCE == null) {
                        // The application context keeps the singleton from holding an Activity; a
                        // version change without a migration drops and recreates the tables,
                        // losing stored rows.
                        INSTANCE = Room.databaseBuilder(context.applicationContext,
                                AppDatabase::class.java, "unl_database")
                                .fallbackToDestructiveMigration()
                                .build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
