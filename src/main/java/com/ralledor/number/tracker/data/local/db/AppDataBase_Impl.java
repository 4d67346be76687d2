/*
 * Backs the app's Room database with three tables (numberContact, contactSearch and emailSearch)
 * and hands out lazily built DAO objects. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops and checks the tables, and passes it to the configured SQLite open-helper
 * factory, which calls those delegate methods as the file is created, opened or migrated. onOpen
 * stores the open database and starts the invalidation tracker from createInvalidationTracker,
 * which watches the same three tables. clearAllTables empties all three tables in one transaction,
 * and each of the four DAO getters builds its DAO around this same instance.
 */
package com.ralledor.number.tracker.data.local.db;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field is volatile so that the unlocked null check in its getter sees an instance that
  // another thread fully built and published inside the synchronized block.
  private volatile NumberContactDao _numberContactDao;

  private volatile SearchContactDao _searchContactDao;

  private volatile EmailContactDao _emailContactDao;

  private volatile DeleteDataDao _deleteDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets schema version 35, and the two trailing strings are the identity hash and
    // legacy identity hash. RoomOpenHelper compares these with the hash stored in the file to
    // decide whether to open the file as is, run migrations or fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(35) {
      // Runs once on a fresh file to build every entity table plus the master table that records
      // the schema identity.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nested response objects are flattened into prefixed columns. idc is a nullable INTEGER
        // PRIMARY KEY, so in SQLite it aliases the rowid and an insert with a null idc gets a new
        // rowid assigned.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `numberContact` (`idc` INTEGER, `searchDate` TEXT, `number` TEXT, `dataNumberidc` INTEGER, `dataNumberaddress` TEXT, `dataNumbergender` TEXT, `dataNumberlineType` TEXT, `dataNumbername` TEXT, `dataNumbercarrierNumberidc` INTEGER, `dataNumbercarrierNumbername` TEXT, `dataNumberlocationNumberidc` INTEGER, `dataNumberlocationNumbercity` TEXT, `dataNumberlocationNumberstate` TEXT, `dataNumberlocationNumberzip` TEXT, `dataNumberlocationNumbergeoNumberidc` INTEGER, `dataNumberlocationNumbergeoNumberlatitude` TEXT, `dataNumberlocationNumbergeoNumberlongitude` TEXT, `dataNumberlocationNumbertimeZoneNumberidc` INTEGER, `dataNumberlocationNumbertimeZoneNumbercurrentTime` TEXT, `dataNumberimageNumberidc` INTEGER, `dataNumberimageNumbermed` TEXT, `dataNumberimageNumbersmall` TEXT, `dataNumberprofileNumberidc` INTEGER, `dataNumberprofileNumberedu` TEXT, `dataNumberprofileNumberrelationship` TEXT, PRIMARY KEY(`idc`))");
        // AUTOINCREMENT here and in emailSearch stops SQLite from reusing the id of a deleted row,
        // so ids only grow over the file's life.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactSearch` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_kind` TEXT, `search_time` TEXT, `query` TEXT, `results` TEXT, `searchCriteria` TEXT, `address` TEXT, `carrier` TEXT, `city` TEXT, `country` TEXT, `email` TEXT, `location` TEXT, `name` TEXT, `p_type` TEXT, `profile_pic` TEXT, `state` TEXT, `timezone` TEXT, `wa_available` INTEGER, `zip` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emailSearch` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `records` INTEGER, `results` TEXT, `searchCost` REAL, `searchDate` TEXT, `searchId` TEXT, `searchType` TEXT, `statusCode` TEXT, `statusMessage` TEXT)");
        // The master table keeps the schema identity that RoomOpenHelper reads on later opens to
        // spot a changed schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE keeps exactly one row. The hash written here must
        // equal the first hash passed to RoomOpenHelper below, or the next open treats the schema
        // as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8917e16f648826f404313ebf802b13a')");
      }

      // Used for destructive migration: the three entity tables and their data are dropped, and
      // room_master_table is left alone. After that, each registered callback is told through
      // onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `numberContact`");
        _db.execSQL("DROP TABLE IF EXISTS `contactSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `emailSearch`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded,
        // and each loop walks it by index up to its size.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards creation to the callbacks, because the tables are already built by
      // createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on this connection, and
        // user callbacks run last so they see a database that is ready for tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops FTS sync triggers before migrations so that a migration's table changes don't fire
      // them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read on the
      // real file, in the order numberContact, contactSearch, emailSearch. It returns at the first
      // mismatch with a message holding both shapes, and a false result makes the open fail.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 25 equals the column count. Column arguments are name, type, notNull,
        // primary-key position, default value and origin. For example, idc is INTEGER, nullable
        // and key position 1, while every other column has position 0, so it is not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsNumberContact = new HashMap<String, TableInfo.Column>(25);
        _columnsNumberContact.put("idc", new TableInfo.Column("idc", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("searchDate", new TableInfo.Column("searchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberidc", new TableInfo.Column("dataNumberidc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberaddress", new TableInfo.Column("dataNumberaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumbergender", new TableInfo.Column("dataNumbergender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlineType", new TableInfo.Column("dataNumberlineType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumbername", new TableInfo.Column("dataNumbername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumbercarrierNumberidc", new TableInfo.Column("dataNumbercarrierNumberidc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumbercarrierNumbername", new TableInfo.Column("dataNumbercarrierNumbername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumberidc", new TableInfo.Column("dataNumberlocationNumberidc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumbercity", new TableInfo.Column("dataNumberlocationNumbercity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumberstate", new TableInfo.Column("dataNumberlocationNumberstate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumberzip", new TableInfo.Column("dataNumberlocationNumberzip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumbergeoNumberidc", new TableInfo.Column("dataNumberlocationNumbergeoNumberidc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumbergeoNumberlatitude", new TableInfo.Column("dataNumberlocationNumbergeoNumberlatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumbergeoNumberlongitude", new TableInfo.Column("dataNumberlocationNumbergeoNumberlongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumbertimeZoneNumberidc", new TableInfo.Column("dataNumberlocationNumbertimeZoneNumberidc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberlocationNumbertimeZoneNumbercurrentTime", new TableInfo.Column("dataNumberlocationNumbertimeZoneNumbercurrentTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberimageNumberidc", new TableInfo.Column("dataNumberimageNumberidc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberimageNumbermed", new TableInfo.Column("dataNumberimageNumbermed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberimageNumbersmall", new TableInfo.Column("dataNumberimageNumbersmall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberprofileNumberidc", new TableInfo.Column("dataNumberprofileNumberidc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberprofileNumberedu", new TableInfo.Column("dataNumberprofileNumberedu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberContact.put("dataNumberprofileNumberrelationship", new TableInfo.Column("dataNumberprofileNumberrelationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the expected sets are empty. An index or
        // foreign key that exists in the file but not here would therefore cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNumberContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNumberContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumberContact = new TableInfo("numberContact", _columnsNumberContact, _foreignKeysNumberContact, _indicesNumberContact);
        final TableInfo _existingNumberContact = TableInfo.read(_db, "numberContact");
        // Any difference in a column's name, type, nullability or key position, or a missing
        // table, makes the two TableInfo objects unequal.
        if (!_infoNumberContact.equals(_existingNumberContact)) {
          // The message names the table and the model class mapped to it, followed by the expected
          // and found shapes, which helps pinpoint a migration that left the schema wrong.
          return new RoomOpenHelper.ValidationResult(false, "numberContact(com.ralledor.number.tracker.models.NumberResponse).\n"
                  + " Expected:\n" + _infoNumberContact + "\n"
                  + " Found:\n" + _existingNumberContact);
        }
        final HashMap<String, TableInfo.Column> _columnsContactSearch = new HashMap<String, TableInfo.Column>(19);
        // Id is notNull with key position 1, matching the NOT NULL primary key in the CREATE
        // statement above. If either side changes alone, validation fails.
        _columnsContactSearch.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("search_kind", new TableInfo.Column("search_kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("search_time", new TableInfo.Column("search_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("results", new TableInfo.Column("results", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("searchCriteria", new TableInfo.Column("searchCriteria", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("carrier", new TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("p_type", new TableInfo.Column("p_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("wa_available", new TableInfo.Column("wa_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactSearch.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactSearch = new TableInfo("contactSearch", _columnsContactSearch, _foreignKeysContactSearch, _indicesContactSearch);
        final TableInfo _existingContactSearch = TableInfo.read(_db, "contactSearch");
        if (!_infoContactSearch.equals(_existingContactSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "contactSearch(com.ralledor.number.tracker.models.ContactSearch).\n"
                  + " Expected:\n" + _infoContactSearch + "\n"
                  + " Found:\n" + _existingContactSearch);
        }
        // Nine columns, and the map capacity matches that count.
        final HashMap<String, TableInfo.Column> _columnsEmailSearch = new HashMap<String, TableInfo.Column>(9);
        _columnsEmailSearch.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailSearch.put("records", new TableInfo.Column("records", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailSearch.put("results", new TableInfo.Column("results", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // searchCost is the only REAL column, so a Java type that Room maps to another affinity
        // would not match here.
        _columnsEmailSearch.put("searchCost", new TableInfo.Column("searchCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailSearch.put("searchDate", new TableInfo.Column("searchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailSearch.put("searchId", new TableInfo.Column("searchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailSearch.put("searchType", new TableInfo.Column("searchType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailSearch.put("statusCode", new TableInfo.Column("statusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailSearch.put("statusMessage", new TableInfo.Column("statusMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailSearch = new TableInfo("emailSearch", _columnsEmailSearch, _foreignKeysEmailSearch, _indicesEmailSearch);
        final TableInfo _existingEmailSearch = TableInfo.read(_db, "emailSearch");
        if (!_infoEmailSearch.equals(_existingEmailSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "emailSearch(com.ralledor.number.tracker.models.EmailSearch).\n"
                  + " Expected:\n" + _infoEmailSearch + "\n"
                  + " Found:\n" + _existingEmailSearch);
        }
        // All three tables match, so RoomOpenHelper goes on to open the database normally.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b8917e16f648826f404313ebf802b13a", "bffaa6ff9c58021af08ed37b7b0b5d24");
    // The helper configuration carries the context and database name from the Room configuration
    // and installs the RoomOpenHelper as its callback, so the schema hooks above run.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite implementation actually opens
    // the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // only the three named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "numberContact","contactSearch","emailSearch");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries, since the
    // deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `numberContact`");
      _db.execSQL("DELETE FROM `contactSearch`");
      _db.execSQL("DELETE FROM `emailSearch`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so that a failed delete rolls back and the transaction is
      // always closed before the cleanup steps.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged pages back into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs, so Room can
  // check them against the converters given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NumberContactDao.class, NumberContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchContactDao.class, SearchContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmailContactDao.class, EmailContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeleteDataDao.class, DeleteDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration spec classes are required, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so the migration path relies only on migrations supplied
    // through the builder.
    return Arrays.asList();
  }

  // Double-checked locking: the first caller builds NumberContactDao_Impl around this database
  // under the instance lock, and every later call returns that same object without locking.
  @Override
  public NumberContactDao numberContactsDao() {
    if (_numberContactDao != null) {
      return _numberContactDao;
    } else {
      synchronized(this) {
        // The second null check stops two threads that both saw null from each building their own
        // instance.
        if(_numberContactDao == null) {
          _numberContactDao = new NumberContactDao_Impl(this);
        }
        return _numberContactDao;
      }
    }
  }

  // Same lazy, locked, single-instance pattern for the contactSearch DAO.
  @Override
  public SearchContactDao searchContactsDao() {
    if (_searchContactDao != null) {
      return _searchContactDao;
    } else {
      synchronized(this) {
        if(_searchContactDao == null) {
          _searchContactDao = new SearchContactDao_Impl(this);
        }
        return _searchContactDao;
      }
    }
  }

  // Same lazy, locked, single-instance pattern for the emailSearch DAO.
  @Override
  public EmailContactDao emailContactsDao() {
    if (_emailContactDao != null) {
      return _emailContactDao;
    } else {
      synchronized(this) {
        if(_emailContactDao == null) {
          _emailContactDao = new EmailContactDao_Impl(this);
        }
        return _emailContactDao;
      }
    }
  }

  // Same pattern for the delete DAO, which shares this instance's lock with the other three
  // getters.
  @Override
  public DeleteDataDao deleteDbDao() {
    if (_deleteDataDao != null) {
      return _deleteDataDao;
    } else {
      synchronized(this) {
        if(_deleteDataDao == null) {
          _deleteDataDao = new DeleteDataDao_Impl(this);
        }
        return _deleteDataDao;
      }
    }
  }
}
