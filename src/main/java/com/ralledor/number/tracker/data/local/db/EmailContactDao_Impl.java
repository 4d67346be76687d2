/*
 * Stores and reads email search records in the emailSearch table. insert and deleteAll suspend and
 * run a prepared adapter inside a Room transaction. getAll returns LiveData that reruns its SELECT
 * whenever emailSearch changes. The results list is kept as a text column through Convertor, and
 * every other nullable field is bound as NULL or its value and read back the same way. Both
 * adapters bind values by position in the order of their SQL column lists.
 */
package com.ralledor.number.tracker.data.local.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralledor.number.tracker.models.EmailResult;
import com.ralledor.number.tracker.models.EmailSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmailContactDao_Impl implements EmailContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmailSearch> __insertionAdapterOfEmailSearch;

  /**
   * One Convertor per DAO, used for the results column in both directions.
   */
  private final Convertor __convertor = new Convertor();

  /**
   * Matches rows by Id only, so an object with stale fields still removes its row.
   */
  private final EntityDeletionOrUpdateAdapter<EmailSearch> __deletionAdapterOfEmailSearch;

  public EmailContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmailSearch = new EntityInsertionAdapter<EmailSearch>(__db) {
      @Override
      public String createQuery() {
        // Id is the autoincrement key: nullif turns an Id of 0 into NULL, so SQLite picks the
        // next key instead.
        return "INSERT OR ABORT INTO `emailSearch` (`Id`,`records`,`results`,`searchCost`,`searchDate`,`searchId`,`searchType`,`statusCode`,`statusMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmailSearch value) {
        // Worked case: an Id of 7 is inserted as 7, and if a row with Id 7 already exists, OR
        // ABORT throws a constraint error.
        stmt.bindLong(1, value.getId());
        if (value.getRecords() == null) {
          stmt.bindNull(2);
        } else {
          // records is a nullable Integer, so it is unboxed only after the null check; searchCost
          // below follows the same rule.
          stmt.bindLong(2, value.getRecords());
        }
        // Convertor's email converters take and give non-null values only, so a null list is
        // stored as NULL without them.
        if (value.getResults() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __convertor.fromEmailResultToString(value.getResults()));
        }
        if (value.getSearchCost() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getSearchCost());
        }
        if (value.getSearchDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSearchDate());
        }
        if (value.getSearchId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSearchId());
        }
        if (value.getSearchType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSearchType());
        }
        if (value.getStatusCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatusCode());
        }
        if (value.getStatusMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatusMessage());
        }
      }
    };
    this.__deletionAdapterOfEmailSearch = new EntityDeletionOrUpdateAdapter<EmailSearch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `emailSearch` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmailSearch value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final EmailSearch item, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction dispatcher and suspends the caller
    // until it returns. The callable itself begins and ends the transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A thrown constraint error skips setTransactionSuccessful, so endTransaction rolls the
          // insert back and the error reaches the suspended caller.
          __insertionAdapterOfEmailSearch.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final List<EmailSearch> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one DELETE per list element, all committed or rolled back together. An empty list
          // runs none, and an Id with no row deletes nothing without error.
          __deletionAdapterOfEmailSearch.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reads the real table emailSearch (the interface's @Query names Email_Contact_Search).
   */
  @Override
  public LiveData<List<EmailSearch>> getAll() {
    final String _sql = "SELECT * FROM emailSearch";
    // Acquired once per getAll call and reused on every rerun of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has active observers, Room reruns the callable on a background executor
    // after each write to emailSearch. The false flag means the read runs without a surrounding
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"emailSearch"}, false, new Callable<List<EmailSearch>>() {
      @Override
      public List<EmailSearch> call() throws Exception {
        // The cursor is closed in finally, even when a column lookup or the converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "records");
          final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
          final int _cursorIndexOfSearchCost = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCost");
          final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
          final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchId");
          final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "statusMessage");
          // Presized to the row count, so a table with no rows yields an empty list, never null.
          final List<EmailSearch> _result = new ArrayList<EmailSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmailSearch _item;
            final int _tmpId;
            // Id is the table key and is read without a null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpRecords;
            if (_cursor.isNull(_cursorIndexOfRecords)) {
              _tmpRecords = null;
            } else {
              _tmpRecords = _cursor.getInt(_cursorIndexOfRecords);
            }
            final List<EmailResult> _tmpResults;
            if (_cursor.isNull(_cursorIndexOfResults)) {
              _tmpResults = null;
            } else {
              // Only non-NULL text reaches the converter, so a NULL column gives a null list,
              // mirroring bind.
              _tmpResults = __convertor.fromStringToEmailResult(_cursor.getString(_cursorIndexOfResults));
            }
            final Double _tmpSearchCost;
            if (_cursor.isNull(_cursorIndexOfSearchCost)) {
              _tmpSearchCost = null;
            } else {
              _tmpSearchCost = _cursor.getDouble(_cursorIndexOfSearchCost);
            }
            final String _tmpSearchDate;
            if (_cursor.isNull(_cursorIndexOfSearchDate)) {
              _tmpSearchDate = null;
            } else {
              _tmpSearchDate = _cursor.getString(_cursorIndexOfSearchDate);
            }
            final String _tmpSearchId;
            if (_cursor.isNull(_cursorIndexOfSearchId)) {
              _tmpSearchId = null;
            } else {
              _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
            }
            final String _tmpSearchType;
            if (_cursor.isNull(_cursorIndexOfSearchType)) {
              _tmpSearchType = null;
            } else {
              _tmpSearchType = _cursor.getString(_cursorIndexOfSearchType);
            }
            final String _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            }
            final String _tmpStatusMessage;
            if (_cursor.isNull(_cursorIndexOfStatusMessage)) {
              _tmpStatusMessage = null;
            } else {
              _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
            }
            // Arguments are positional, so reordering the EmailSearch constructor's parameters
            // would misplace values; same-typed strings would be swapped without any error.
            _item = new EmailSearch(_tmpId,_tmpRecords,_tmpResults,_tmpSearchCost,_tmpSearchDate,_tmpSearchId,_tmpSearchType,_tmpStatusCode,_tmpStatusMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only when the callable is collected, so it is held for
        // the life of the LiveData.
        _statement.release();
      }
    });
  }

  /**
   * No converter classes are listed; Convertor is created directly in a field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
