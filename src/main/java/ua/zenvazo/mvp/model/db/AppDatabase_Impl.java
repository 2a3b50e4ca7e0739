package ua.zenvazo.mvp.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ua.zenvazo.mvp.model.db.dao.LocalePackageFieldDao;
import ua.zenvazo.mvp.model.db.dao.LocalePackageFieldDao_Impl;
import ua.zenvazo.mvp.model.db.dao.TicketCombinationDraftDao;
import ua.zenvazo.mvp.model.db.dao.TicketCombinationDraftDao_Impl;
import ua.zenvazo.mvp.model.db.dao.UserDao;
import ua.zenvazo.mvp.model.db.dao.UserDao_Impl;

/**
 * Room's implementation of AppDatabase (version 82), in the form Room's compiler writes; the tables match the DAO _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile UserDao _userDao;

  private volatile LocalePackageFieldDao _localePackageFieldDao;

  private volatile TicketCombinationDraftDao _ticketCombinationDraftDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(82) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_user` (`id` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `patronymic` TEXT, `login` TEXT, `email` TEXT, `phone` TEXT, `balance` REAL, `birth` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_locale_package_field` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_ticket_combination_draft` (`lottery` TEXT, `combination` TEXT, `count_of_draws` INTEGER, `rate_increasing` INTEGER, `count_of_numbers` INTEGER, `system_game` INTEGER, `loto3_type` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d5f4b8abfaa86199e47b4027c60d116')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tbl_user`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_locale_package_field`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_ticket_combination_draft`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTblUser = new HashMap<String, TableInfo.Column>(9);
        _columnsTblUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUser.put("birth", new TableInfo.Column("birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblUser = new TableInfo("tbl_user", _columnsTblUser, _foreignKeysTblUser, _indicesTblUser);
        final TableInfo _existingTblUser = TableInfo.read(db, "tbl_user");
        if (!_infoTblUser.equals(_existingTblUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_user(ua.zenvazo.mvp.model.entity.db.User).\n"
                  + " Expected:\n" + _infoTblUser + "\n"
                  + " Found:\n" + _existingTblUser);
        }
        final HashMap<String, TableInfo.Column> _columnsTblLocalePackageField = new HashMap<String, TableInfo.Column>(2);
        _columnsTblLocalePackageField.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLocalePackageField.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLocalePackageField = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLocalePackageField = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLocalePackageField = new TableInfo("tbl_locale_package_field", _columnsTblLocalePackageField, _foreignKeysTblLocalePackageField, _indicesTblLocalePackageField);
        final TableInfo _existingTblLocalePackageField = TableInfo.read(db, "tbl_locale_package_field");
        if (!_infoTblLocalePackageField.equals(_existingTblLocalePackageField)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_locale_package_field(ua.zenvazo.mvp.model.entity.db.LocalePackageField).\n"
                  + " Expected:\n" + _infoTblLocalePackageField + "\n"
                  + " Found:\n" + _existingTblLocalePackageField);
        }
        final HashMap<String, TableInfo.Column> _columnsTblTicketCombinationDraft = new HashMap<String, TableInfo.Column>(8);
        _columnsTblTicketCombinationDraft.put("lottery", new TableInfo.Column("lottery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTicketCombinationDraft.put("combination", new TableInfo.Column("combination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTicketCombinationDraft.put("count_of_draws", new TableInfo.Column("count_of_draws", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTicketCombinationDraft.put("rate_increasing", new TableInfo.Column("rate_increasing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTicketCombinationDraft.put("count_of_numbers", new TableInfo.Column("count_of_numbers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTicketCombinationDraft.put("system_game", new TableInfo.Column("system_game", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTicketCombinationDraft.put("loto3_type", new TableInfo.Column("loto3_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTicketCombinationDraft.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTicketCombinationDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTicketCombinationDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblTicketCombinationDraft = new TableInfo("tbl_ticket_combination_draft", _columnsTblTicketCombinationDraft, _foreignKeysTblTicketCombinationDraft, _indicesTblTicketCombinationDraft);
        final TableInfo _existingTblTicketCombinationDraft = TableInfo.read(db, "tbl_ticket_combination_draft");
        if (!_infoTblTicketCombinationDraft.equals(_existingTblTicketCombinationDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_ticket_combination_draft(ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft).\n"
                  + " Expected:\n" + _infoTblTicketCombinationDraft + "\n"
                  + " Found:\n" + _existingTblTicketCombinationDraft);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d5f4b8abfaa86199e47b4027c60d116", "3d5f4b8abfaa86199e47b4027c60d116");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_user","tbl_locale_package_field","tbl_ticket_combination_draft");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_user`");
      _db.execSQL("DELETE FROM `tbl_locale_package_field`");
      _db.execSQL("DELETE FROM `tbl_ticket_combination_draft`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalePackageFieldDao.class, LocalePackageFieldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketCombinationDraftDao.class, TicketCombinationDraftDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public LocalePackageFieldDao localePackageDao() {
    if (_localePackageFieldDao != null) {
      return _localePackageFieldDao;
    } else {
      synchronized(this) {
        if(_localePackageFieldDao == null) {
          _localePackageFieldDao = new LocalePackageFieldDao_Impl(this);
        }
        return _localePackageFieldDao;
      }
    }
  }

  @Override
  public TicketCombinationDraftDao ticketCombinationDraftDao() {
    if (_ticketCombinationDraftDao != null) {
      return _ticketCombinationDraftDao;
    } else {
      synchronized(this) {
        if(_ticketCombinationDraftDao == null) {
          _ticketCombinationDraftDao = new TicketCombinationDraftDao_Impl(this);
        }
        return _ticketCombinationDraftDao;
      }
    }
  }
}
