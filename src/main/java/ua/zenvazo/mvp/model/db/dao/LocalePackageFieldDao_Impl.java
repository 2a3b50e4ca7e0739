/*
 * Implements LocalePackageFieldDao with Room for the table tbl_locale_package_field, whose id
 * column holds the entity's fieldName and whose value column holds its value. The constructor
 * builds the insert, delete, update and clear-all statement helpers once, and all later calls
 * reuse them against the shared RoomDatabase. Write methods run synchronously, each inside its own
 * transaction that is committed only if the statement finishes. Read methods return RxJava Maybe
 * sources whose SQL runs on each subscription and whose cursor rows are mapped back into
 * LocalePackageField objects.
 */
package ua.zenvazo.mvp.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.zenvazo.mvp.model.entity.db.LocalePackageField;

@SuppressWarnings("unchecked")
public final class LocalePackageFieldDao_Impl implements LocalePackageFieldDao {
  /**
   * The database that every statement, transaction and query in this class runs against.
   */
  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE turns insert into an upsert: inserting a field whose id already exists
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<LocalePackageField> __insertionAdapterOfLocalePackageField;

  /**
   * Deletes by id alone, so the value held by the passed entity plays no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<LocalePackageField> __deletionAdapterOfLocalePackageField;

  /**
   * Binds fieldName both as the new id and in the WHERE clause, so only value changes. UPDATE OR
   * ABORT means a constraint violation aborts this statement and the exception rolls back the
   * surrounding transaction.
   */
  private final EntityDeletionOrUpdateAdapter<LocalePackageField> __updateAdapterOfLocalePackageField;

  /**
   * One compiled DELETE reused across clearAll calls through acquire and release instead of being
   * rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public LocalePackageFieldDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfLocalePackageField = new EntityInsertionAdapter<LocalePackageField>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_locale_package_field` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalePackageField value) {
        // A null fieldName is bound as SQL NULL. In the delete and update statements that gives
        // `id = NULL`, which in SQL matches no row, so nothing is changed.
        if (value.getFieldName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFieldName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfLocalePackageField = new EntityDeletionOrUpdateAdapter<LocalePackageField>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbl_locale_package_field` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalePackageField value) {
        if (value.getFieldName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFieldName());
        }
      }
    };
    this.__updateAdapterOfLocalePackageField = new EntityDeletionOrUpdateAdapter<LocalePackageField>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tbl_locale_package_field` SET `id` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalePackageField value) {
        if (value.getFieldName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFieldName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getFieldName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFieldName());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_locale_package_field";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalePackageField packageField) {
    // Room's guard against running this blocking call while a suspending transaction is open on
    // the thread; it throws before any write starts.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfLocalePackageField.insert(packageField);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<LocalePackageField> packageFields) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row lands or none does; an
      // empty list commits an empty transaction.
      __insertionAdapterOfLocalePackageField.insert(packageFields);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void remove(final LocalePackageField profile) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If no row has this id, handle deletes nothing and raises no error.
      __deletionAdapterOfLocalePackageField.handle(profile);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final LocalePackageField profile) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfLocalePackageField.handle(profile);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends. Because
    // release sits in the finally block, the shared statement is returned even when the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Maybe<List<LocalePackageField>> getAll() {
    // The query object is acquired when getAll is called, not when the Maybe is subscribed; it is
    // released only in finalize, when this callable is garbage-collected.
    final String _sql = "SELECT * FROM tbl_locale_package_field";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<LocalePackageField>>() {
      @Override
      public List<LocalePackageField> call() throws Exception {
        // Runs again on every subscription, so each subscriber sees the table as it is at that
        // moment.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Throws if the result lacks the column, and Maybe.fromCallable passes that exception to
          // the subscriber as an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The list is sized to the row count, and an empty table yields an empty list, which the
          // Maybe still emits as a success.
          final List<LocalePackageField> _result = new ArrayList<LocalePackageField>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalePackageField _item;
            final String _tmpFieldName;
            // A NULL column becomes a null field rather than an empty string; the value column
            // below is read the same way.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpFieldName = null;
            } else {
              _tmpFieldName = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new LocalePackageField(_tmpFieldName,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<LocalePackageField> getItemById(final String id) {
    // The id is bound now, at call time; a null id binds NULL, and `id = NULL` matches no row.
    final String _sql = "SELECT * FROM tbl_locale_package_field WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<LocalePackageField>() {
      @Override
      public LocalePackageField call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final LocalePackageField _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpFieldName;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpFieldName = null;
            } else {
              _tmpFieldName = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _result = new LocalePackageField(_tmpFieldName,_tmpValue);
          } else {
            // Returning null from the callable makes RxJava's Maybe.fromCallable complete with no
            // value, so a missing id shows up as an empty Maybe rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * An empty list, because both columns are plain strings and need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
