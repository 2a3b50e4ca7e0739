/*
 * Saves, updates, deletes and reads ticket combination drafts in the table
 * tbl_ticket_combination_draft, mapping each row to a TicketCombinationDraft with eight columns.
 * The constructor builds the write adapters and shared delete statements once, and all of them
 * hold the same database. Each write binds its values, with SQL NULL for missing ones, and runs
 * inside a transaction on the calling thread. One converter instance turns the combination list
 * and the Loto3 type into strings for storage and back again on reading. Each read binds its query
 * at once but runs it only when the returned Maybe is subscribed.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.zenvazo.mvp.model.db.converters.TicketCombinationDraftConverter;
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft;
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationNumber;
import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType;

/**
 * Implements TicketCombinationDraftDao against the RoomDatabase passed to the constructor, and
 * every operation shares that database.
 */
public final class TicketCombinationDraftDao_Impl implements TicketCombinationDraftDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against, and whose
   * transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: its INSERT OR REPLACE statement overwrites a conflicting row instead of
   * failing.
   */
  private final EntityInsertionAdapter<TicketCombinationDraft> __insertionAdapterOfTicketCombinationDraft;

  /**
   * A single converter serves both the bind methods and the cursor readers, so stored strings and
   * parsed values always go through the same pair of conversions.
   */
  private final TicketCombinationDraftConverter __ticketCombinationDraftConverter = new TicketCombinationDraftConverter();

  /**
   * Deletes a row matched only by the draft's id; the draft's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TicketCombinationDraft> __deletionAdapterOfTicketCombinationDraft;

  /**
   * Rewrites every column of the row whose id equals the draft's id.
   */
  private final EntityDeletionOrUpdateAdapter<TicketCombinationDraft> __updateAdapterOfTicketCombinationDraft;

  /**
   * Compiled once and reused through acquire and release by remove(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Compiled once and reused by clearAll; it has no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public TicketCombinationDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketCombinationDraft = new EntityInsertionAdapter<TicketCombinationDraft>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 8 used below, so a column added or
        // moved must be changed in both places.
        return "INSERT OR REPLACE INTO `tbl_ticket_combination_draft` (`lottery`,`combination`,`count_of_draws`,`rate_increasing`,`count_of_numbers`,`system_game`,`loto3_type`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketCombinationDraft value) {
        // The getters return boxed or nullable values; the null checks bind SQL NULL instead of
        // letting bindLong unbox null and throw a NullPointerException.
        if (value.getLottery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLottery());
        }
        // The combination list is stored as the converter's string form, and a null string from
        // the converter becomes SQL NULL.
        final String _tmp = __ticketCombinationDraftConverter.fromCombinationNumberList(value.getCombination());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Integer values are widened to long for bindLong, so a draft with 3 draws is stored as
        // the integer 3.
        if (value.getCountOfDraws() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountOfDraws());
        }
        if (value.getRateIncreasing() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRateIncreasing());
        }
        if (value.getCountOfNumbers() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCountOfNumbers());
        }
        if (value.getSystemGame() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSystemGame());
        }
        // The Loto3 type is stored as the converter's string and read back with
        // toLoto3CombinationType, so both directions must stay in step.
        final String _tmp_1 = __ticketCombinationDraftConverter.fromLoto3CombinationType(value.getLoto3Type());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Id goes last, at position 8, to match the column list.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__deletionAdapterOfTicketCombinationDraft = new EntityDeletionOrUpdateAdapter<TicketCombinationDraft>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so two drafts with equal ids delete the same row.
        return "DELETE FROM `tbl_ticket_combination_draft` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketCombinationDraft value) {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTicketCombinationDraft = new EntityDeletionOrUpdateAdapter<TicketCombinationDraft>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an exception. There are
        // nine parameters: eight SET values followed by the id for the WHERE clause.
        return "UPDATE OR ABORT `tbl_ticket_combination_draft` SET `lottery` = ?,`combination` = ?,`count_of_draws` = ?,`rate_increasing` = ?,`count_of_numbers` = ?,`system_game` = ?,`loto3_type` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketCombinationDraft value) {
        if (value.getLottery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLottery());
        }
        final String _tmp = __ticketCombinationDraftConverter.fromCombinationNumberList(value.getCombination());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCountOfDraws() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountOfDraws());
        }
        if (value.getRateIncreasing() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRateIncreasing());
        }
        if (value.getCountOfNumbers() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCountOfNumbers());
        }
        if (value.getSystemGame() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSystemGame());
        }
        final String _tmp_1 = __ticketCombinationDraftConverter.fromLoto3CombinationType(value.getLoto3Type());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        // Position 9 is the WHERE id and takes the same value as the new id at position 8, so an
        // update never moves a row to another id. A draft whose id is not stored updates nothing,
        // without an error.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but keyed by a raw id string instead of a draft.
        final String _query = "DELETE FROM tbl_ticket_combination_draft WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every draft row in one statement.
        final String _query = "DELETE FROM tbl_ticket_combination_draft";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TicketCombinationDraft packageField) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the work
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketCombinationDraft.insert(packageField);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<TicketCombinationDraft> packageFields) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every draft in the list is inserted in this one transaction, so a failure partway rolls
      // back the rows already written from the same list.
      __insertionAdapterOfTicketCombinationDraft.insert(packageFields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final TicketCombinationDraft profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the draft's id into the DELETE and runs it.
      __deletionAdapterOfTicketCombinationDraft.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final List<TicketCombinationDraft> ticketDraftList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each draft by id inside one transaction, so either all of the deletions commit or
      // none do.
      __deletionAdapterOfTicketCombinationDraft.handleMultiple(ticketDraftList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TicketCombinationDraft profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count that handle returns is discarded, so callers cannot tell whether any row
      // matched.
      __updateAdapterOfTicketCombinationDraft.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it is bound before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the call removes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally, after the transaction ends, returns the statement for reuse even
      // when the delete throws.
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // No binding is needed because the statement has no parameters.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Maybe<List<TicketCombinationDraft>> getAll() {
    final String _sql = "SELECT * FROM tbl_ticket_combination_draft";
    // Query with zero bound arguments, built now and run later inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the work to subscription, and every new subscription runs the query
    // again. An empty table yields an empty list delivered as success, not an empty Maybe.
    return Maybe.fromCallable(new Callable<List<TicketCombinationDraft>>() {
      @Override
      public List<TicketCombinationDraft> call() throws Exception {
        // Runs the query on the subscribing thread, with no cancellation signal passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before the row loop; getColumnIndexOrThrow
          // throws if a column is absent from the result.
          final int _cursorIndexOfLottery = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery");
          final int _cursorIndexOfCombination = CursorUtil.getColumnIndexOrThrow(_cursor, "combination");
          final int _cursorIndexOfCountOfDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "count_of_draws");
          final int _cursorIndexOfRateIncreasing = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_increasing");
          final int _cursorIndexOfCountOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "count_of_numbers");
          final int _cursorIndexOfSystemGame = CursorUtil.getColumnIndexOrThrow(_cursor, "system_game");
          final int _cursorIndexOfLoto3Type = CursorUtil.getColumnIndexOrThrow(_cursor, "loto3_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the cursor's row count so adding items does not grow the list.
          final List<TicketCombinationDraft> _result = new ArrayList<TicketCombinationDraft>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TicketCombinationDraft _item;
            final String _tmpLottery;
            // Each column is tested with isNull first, because getInt on a NULL column would
            // return 0 and lose the difference between missing and zero.
            if (_cursor.isNull(_cursorIndexOfLottery)) {
              _tmpLottery = null;
            } else {
              _tmpLottery = _cursor.getString(_cursorIndexOfLottery);
            }
            final String _tmpCombination;
            if (_cursor.isNull(_cursorIndexOfCombination)) {
              _tmpCombination = null;
            } else {
              _tmpCombination = _cursor.getString(_cursorIndexOfCombination);
            }
            // The converter receives the raw string, which may be null when the column was NULL.
            final List<TicketCombinationNumber> _tmpCombination_1 = __ticketCombinationDraftConverter.toCombinationNumberList(_tmpCombination);
            final Integer _tmpCountOfDraws;
            if (_cursor.isNull(_cursorIndexOfCountOfDraws)) {
              _tmpCountOfDraws = null;
            } else {
              _tmpCountOfDraws = _cursor.getInt(_cursorIndexOfCountOfDraws);
            }
            final Integer _tmpRateIncreasing;
            if (_cursor.isNull(_cursorIndexOfRateIncreasing)) {
              _tmpRateIncreasing = null;
            } else {
              _tmpRateIncreasing = _cursor.getInt(_cursorIndexOfRateIncreasing);
            }
            final Integer _tmpCountOfNumbers;
            if (_cursor.isNull(_cursorIndexOfCountOfNumbers)) {
              _tmpCountOfNumbers = null;
            } else {
              _tmpCountOfNumbers = _cursor.getInt(_cursorIndexOfCountOfNumbers);
            }
            final Integer _tmpSystemGame;
            if (_cursor.isNull(_cursorIndexOfSystemGame)) {
              _tmpSystemGame = null;
            } else {
              _tmpSystemGame = _cursor.getInt(_cursorIndexOfSystemGame);
            }
            final String _tmpLoto3Type;
            if (_cursor.isNull(_cursorIndexOfLoto3Type)) {
              _tmpLoto3Type = null;
            } else {
              _tmpLoto3Type = _cursor.getString(_cursorIndexOfLoto3Type);
            }
            final Loto3CombinationType _tmpLoto3Type_1 = __ticketCombinationDraftConverter.toLoto3CombinationType(_tmpLoto3Type);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The arguments follow the constructor's order, which here matches the table's column
            // order.
            _item = new TicketCombinationDraft(_tmpLottery,_tmpCombination_1,_tmpCountOfDraws,_tmpRateIncreasing,_tmpCountOfNumbers,_tmpSystemGame,_tmpLoto3Type_1,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that an error during mapping does not leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage collected, not after
        // each run, so the same Maybe can be subscribed again with its binding intact.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<TicketCombinationDraft> getItemById(final String id) {
    final String _sql = "SELECT * FROM tbl_ticket_combination_draft WHERE id =?";
    // One argument slot for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; `id = NULL` matches nothing, so the Maybe completes without a value.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TicketCombinationDraft>() {
      @Override
      public TicketCombinationDraft call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLottery = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery");
          final int _cursorIndexOfCombination = CursorUtil.getColumnIndexOrThrow(_cursor, "combination");
          final int _cursorIndexOfCountOfDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "count_of_draws");
          final int _cursorIndexOfRateIncreasing = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_increasing");
          final int _cursorIndexOfCountOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "count_of_numbers");
          final int _cursorIndexOfSystemGame = CursorUtil.getColumnIndexOrThrow(_cursor, "system_game");
          final int _cursorIndexOfLoto3Type = CursorUtil.getColumnIndexOrThrow(_cursor, "loto3_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final TicketCombinationDraft _result;
          // Only the first row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpLottery;
            if (_cursor.isNull(_cursorIndexOfLottery)) {
              _tmpLottery = null;
            } else {
              _tmpLottery = _cursor.getString(_cursorIndexOfLottery);
            }
            final String _tmpCombination;
            if (_cursor.isNull(_cursorIndexOfCombination)) {
              _tmpCombination = null;
            } else {
              _tmpCombination = _cursor.getString(_cursorIndexOfCombination);
            }
            final List<TicketCombinationNumber> _tmpCombination_1 = __ticketCombinationDraftConverter.toCombinationNumberList(_tmpCombination);
            final Integer _tmpCountOfDraws;
            if (_cursor.isNull(_cursorIndexOfCountOfDraws)) {
              _tmpCountOfDraws = null;
            } else {
              _tmpCountOfDraws = _cursor.getInt(_cursorIndexOfCountOfDraws);
            }
            final Integer _tmpRateIncreasing;
            if (_cursor.isNull(_cursorIndexOfRateIncreasing)) {
              _tmpRateIncreasing = null;
            } else {
              _tmpRateIncreasing = _cursor.getInt(_cursorIndexOfRateIncreasing);
            }
            final Integer _tmpCountOfNumbers;
            if (_cursor.isNull(_cursorIndexOfCountOfNumbers)) {
              _tmpCountOfNumbers = null;
            } else {
              _tmpCountOfNumbers = _cursor.getInt(_cursorIndexOfCountOfNumbers);
            }
            final Integer _tmpSystemGame;
            if (_cursor.isNull(_cursorIndexOfSystemGame)) {
              _tmpSystemGame = null;
            } else {
              _tmpSystemGame = _cursor.getInt(_cursorIndexOfSystemGame);
            }
            final String _tmpLoto3Type;
            if (_cursor.isNull(_cursorIndexOfLoto3Type)) {
              _tmpLoto3Type = null;
            } else {
              _tmpLoto3Type = _cursor.getString(_cursorIndexOfLoto3Type);
            }
            final Loto3CombinationType _tmpLoto3Type_1 = __ticketCombinationDraftConverter.toLoto3CombinationType(_tmpLoto3Type);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result = new TicketCombinationDraft(_tmpLottery,_tmpCombination_1,_tmpCountOfDraws,_tmpRateIncreasing,_tmpCountOfNumbers,_tmpSystemGame,_tmpLoto3Type_1,_tmpId);
          } else {
            // Returning null from the callable makes Maybe.fromCallable complete empty, so
            // subscribers get onComplete instead of onSuccess when no row has the id.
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

  @Override
  public Maybe<List<TicketCombinationDraft>> getItemByLottery(final String lottery) {
    // Returns all drafts for one lottery; when none match, an empty list is emitted as success.
    final String _sql = "SELECT * FROM tbl_ticket_combination_draft WHERE lottery =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lottery binds NULL, which no row can match with `=`, so the result is an empty list.
    if (lottery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lottery);
    }
    return Maybe.fromCallable(new Callable<List<TicketCombinationDraft>>() {
      @Override
      public List<TicketCombinationDraft> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLottery = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery");
          final int _cursorIndexOfCombination = CursorUtil.getColumnIndexOrThrow(_cursor, "combination");
          final int _cursorIndexOfCountOfDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "count_of_draws");
          final int _cursorIndexOfRateIncreasing = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_increasing");
          final int _cursorIndexOfCountOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "count_of_numbers");
          final int _cursorIndexOfSystemGame = CursorUtil.getColumnIndexOrThrow(_cursor, "system_game");
          final int _cursorIndexOfLoto3Type = CursorUtil.getColumnIndexOrThrow(_cursor, "loto3_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<TicketCombinationDraft> _result = new ArrayList<TicketCombinationDraft>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TicketCombinationDraft _item;
            final String _tmpLottery;
            if (_cursor.isNull(_cursorIndexOfLottery)) {
              _tmpLottery = null;
            } else {
              _tmpLottery = _cursor.getString(_cursorIndexOfLottery);
            }
            final String _tmpCombination;
            if (_cursor.isNull(_cursorIndexOfCombination)) {
              _tmpCombination = null;
            } else {
              _tmpCombination = _cursor.getString(_cursorIndexOfCombination);
            }
            final List<TicketCombinationNumber> _tmpCombination_1 = __ticketCombinationDraftConverter.toCombinationNumberList(_tmpCombination);
            final Integer _tmpCountOfDraws;
            if (_cursor.isNull(_cursorIndexOfCountOfDraws)) {
              _tmpCountOfDraws = null;
            } else {
              _tmpCountOfDraws = _cursor.getInt(_cursorIndexOfCountOfDraws);
            }
            final Integer _tmpRateIncreasing;
            if (_cursor.isNull(_cursorIndexOfRateIncreasing)) {
              _tmpRateIncreasing = null;
            } else {
              _tmpRateIncreasing = _cursor.getInt(_cursorIndexOfRateIncreasing);
            }
            final Integer _tmpCountOfNumbers;
            if (_cursor.isNull(_cursorIndexOfCountOfNumbers)) {
              _tmpCountOfNumbers = null;
            } else {
              _tmpCountOfNumbers = _cursor.getInt(_cursorIndexOfCountOfNumbers);
            }
            final Integer _tmpSystemGame;
            if (_cursor.isNull(_cursorIndexOfSystemGame)) {
              _tmpSystemGame = null;
            } else {
              _tmpSystemGame = _cursor.getInt(_cursorIndexOfSystemGame);
            }
            final String _tmpLoto3Type;
            if (_cursor.isNull(_cursorIndexOfLoto3Type)) {
              _tmpLoto3Type = null;
            } else {
              _tmpLoto3Type = _cursor.getString(_cursorIndexOfLoto3Type);
            }
            final Loto3CombinationType _tmpLoto3Type_1 = __ticketCombinationDraftConverter.toLoto3CombinationType(_tmpLoto3Type);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new TicketCombinationDraft(_tmpLottery,_tmpCombination_1,_tmpCountOfDraws,_tmpRateIncreasing,_tmpCountOfNumbers,_tmpSystemGame,_tmpLoto3Type_1,_tmpId);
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
  public void removeAllByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbl_ticket_combination_draft WHERE id in (");
    // The size decides the number of placeholders; for example three ids produce "DELETE FROM
    // tbl_ticket_combination_draft WHERE id in (?,?,?)". A null list throws a NullPointerException
    // here, before any transaction starts.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the SQL text changes with the list size, so this
    // statement is never shared or released.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order from index 1, one per placeholder; a null entry binds NULL and
    // matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // All the listed rows are deleted by one statement within the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list: the converter is created in a field of this class, so there is none to
   * supply from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
