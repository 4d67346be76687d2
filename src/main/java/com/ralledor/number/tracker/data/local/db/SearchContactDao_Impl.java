/*
 * Persists contact search records in the contactSearch table. insert and deleteAll are suspending
 * writes that run a prepared adapter inside a Room transaction. getAll returns LiveData that
 * requeries the whole table after each change to it. Two structured fields, the results list and
 * the search criteria, are stored as text through Convertor, and wa_available is stored as an
 * integer flag; every other nullable field maps to a text column or NULL. Writing and reading rely
 * on one column order, so the INSERT list, bind positions 1 to 19 and the ContactSearch
 * constructor arguments must stay aligned.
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

import com.ralledor.number.tracker.models.ContactResult;
import com.ralledor.number.tracker.models.ContactSearch;
import com.ralledor.number.tracker.models.ContactSearchCriteria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchContactDao_Impl implements SearchContactDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it binds a ContactSearch to the INSERT's nineteen
   * positions in column-list order.
   */
  private final EntityInsertionAdapter<ContactSearch> __insertionAdapterOfContactSearch;

  /**
   * Shared by bind and getAll for the results and searchCriteria columns.
   */
  private final Convertor __convertor = new Convertor();

  /**
   * Matches rows by Id only.
   */
  private final EntityDeletionOrUpdateAdapter<ContactSearch> __deletionAdapterOfContactSearch;

  public SearchContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactSearch = new EntityInsertionAdapter<ContactSearch>(__db) {
      @Override
      public String createQuery() {
        // Id is the autoincrement key: nullif turns an Id of 0 into NULL, so SQLite picks the
        // next key instead.
        return "INSERT OR ABORT INTO `contactSearch` (`Id`,`search_kind`,`search_time`,`query`,`results`,`searchCriteria`,`address`,`carrier`,`city`,`country`,`email`,`location`,`name`,`p_type`,`profile_pic`,`state`,`timezone`,`wa_available`,`zip`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactSearch value) {
        // Worked case: an Id of 12 is stored as 12, and the insert aborts with a constraint error
        // if a row with Id 12 already exists.
        stmt.bindLong(1, value.getId());
        // Nullable text fields follow one rule: null binds NULL, otherwise the string is bound.
        // This covers positions 2 to 4, 7 to 17 and 19.
        if (value.getSearch_kind() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearch_kind());
        }
        if (value.getSearch_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSearch_time());
        }
        if (value.getQuery() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuery());
        }
        // Unlike the text fields, results always goes through the converter, even when null. Only
        // a null returned by the converter is bound as NULL.
        final String _tmp = __convertor.fromContactResultToString(value.getResults());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // searchCriteria follows the same rule: the converter decides what a missing criteria
        // becomes, and a null string from it is stored as NULL.
        final String _tmp_1 = __convertor.fromCriteriaToString(value.getSearchCriteria());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCarrier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCarrier());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getP_type() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getP_type());
        }
        if (value.getProfile_pic() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProfile_pic());
        }
        if (value.getState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getState());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimezone());
        }
        // wa_available is stored as INTEGER 1/0, or NULL when unknown.
        final Integer _tmp_2 = value.getWa_available() == null ? null : (value.getWa_available() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        if (value.getZip() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getZip());
        }
      }
    };
    this.__deletionAdapterOfContactSearch = new EntityDeletionOrUpdateAdapter<ContactSearch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contactSearch` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactSearch value) {
        // The passed object needs only a correct Id. For example, a copy with Id 5 and other
        // fields changed still removes row 5.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final ContactSearch item, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction dispatcher and suspends the caller
    // until it returns. The callable itself begins and ends the transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContactSearch.insert(item);
          // Reached only if the insert did not throw. Otherwise endTransaction rolls back and the
          // exception propagates to the suspended caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final List<ContactSearch> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one DELETE per element inside a single transaction, so a failure partway rolls
          // back the earlier deletes in the list. An empty list commits with nothing deleted.
          __deletionAdapterOfContactSearch.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reads the real table contactSearch (the interface's @Query names Contact_Search).
   */
  @Override
  public LiveData<List<ContactSearch>> getAll() {
    final String _sql = "SELECT * FROM contactSearch";
    // Acquired once per getAll call and reused on every rerun of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is observed, Room reruns this query on a background executor after each
    // write to contactSearch. The read runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contactSearch"}, false, new Callable<List<ContactSearch>>() {
      @Override
      public List<ContactSearch> call() throws Exception {
        // The cursor is closed in finally, so a failing converter or column lookup still releases
        // it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each name must match a table column; getColumnIndexOrThrow throws
          // IllegalArgumentException for any that is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfSearchKind = CursorUtil.getColumnIndexOrThrow(_cursor, "search_kind");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_time");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
          final int _cursorIndexOfSearchCriteria = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCriteria");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPType = CursorUtil.getColumnIndexOrThrow(_cursor, "p_type");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfWaAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "wa_available");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          // Presized to the row count, so an empty table gives an empty list, never null.
          final List<ContactSearch> _result = new ArrayList<ContactSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactSearch _item;
            final int _tmpId;
            // Id is the table key and is read without a null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSearch_kind;
            // Nullable text columns read back as null for NULL and as their string otherwise,
            // matching bind.
            if (_cursor.isNull(_cursorIndexOfSearchKind)) {
              _tmpSearch_kind = null;
            } else {
              _tmpSearch_kind = _cursor.getString(_cursorIndexOfSearchKind);
            }
            final String _tmpSearch_time;
            if (_cursor.isNull(_cursorIndexOfSearchTime)) {
              _tmpSearch_time = null;
            } else {
              _tmpSearch_time = _cursor.getString(_cursorIndexOfSearchTime);
            }
            final String _tmpQuery;
            if (_cursor.isNull(_cursorIndexOfQuery)) {
              _tmpQuery = null;
            } else {
              _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            }
            final List<ContactResult> _tmpResults;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResults)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResults);
            }
            // The results text is read as nullable and always passed to the converter, so the
            // converter also decides what a NULL column yields; this mirrors bind.
            _tmpResults = __convertor.fromStringToContactResult(_tmp);
            final ContactSearchCriteria _tmpSearchCriteria;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSearchCriteria)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSearchCriteria);
            }
            // searchCriteria takes the same path, and a NULL column reaches the converter as null.
            _tmpSearchCriteria = __convertor.fromStringToCriteria(_tmp_1);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCarrier;
            if (_cursor.isNull(_cursorIndexOfCarrier)) {
              _tmpCarrier = null;
            } else {
              _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpP_type;
            if (_cursor.isNull(_cursorIndexOfPType)) {
              _tmpP_type = null;
            } else {
              _tmpP_type = _cursor.getString(_cursorIndexOfPType);
            }
            final String _tmpProfile_pic;
            if (_cursor.isNull(_cursorIndexOfProfilePic)) {
              _tmpProfile_pic = null;
            } else {
              _tmpProfile_pic = _cursor.getString(_cursorIndexOfProfilePic);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final Boolean _tmpWa_available;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWaAvailable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfWaAvailable);
            }
            // Any nonzero integer reads as true: 1 and 2 give true, 0 gives false, and NULL gives
            // null.
            _tmpWa_available = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            // Arguments are passed by position in the table's column order. Reordering
            // ContactSearch's constructor parameters would misplace values, with no error where
            // the types agree.
            _item = new ContactSearch(_tmpId,_tmpSearch_kind,_tmpSearch_time,_tmpQuery,_tmpResults,_tmpSearchCriteria,_tmpAddress,_tmpCarrier,_tmpCity,_tmpCountry,_tmpEmail,_tmpLocation,_tmpName,_tmpP_type,_tmpProfile_pic,_tmpState,_tmpTimezone,_tmpWa_available,_tmpZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room only when the callable is collected, so it is held for
        // the life of the LiveData.
        _statement.release();
      }
    });
  }

  /**
   * No converter classes are listed; Convertor is created directly in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
