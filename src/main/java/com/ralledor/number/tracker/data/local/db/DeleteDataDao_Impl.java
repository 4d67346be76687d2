/*
 * Empties three search tables, one per method, each by an unfiltered DELETE in its own transaction
 * on the calling thread. The three statements are built once in the constructor and reused across
 * calls through acquire and release. Every method keeps the same order: check the coroutine
 * context, acquire the statement, begin, execute, mark successful, then end and release.
 */
package com.ralledor.number.tracker.data.local.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Deletes from the real tables contactSearch, emailSearch and numberContact (the interface's
 * @Query strings name Contact_Search, Email_Contact_Search and Number_Contact_Search).
 */
public final class DeleteDataDao_Impl implements DeleteDataDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContactSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmailSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNumberSearch;

  public DeleteDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteContactSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM contactSearch";
      }
    };
    this.__preparedStmtOfDeleteEmailSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM emailSearch";
      }
    };
    this.__preparedStmtOfDeleteNumberSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM numberContact";
      }
    };
  }

  @Override
  public void deleteContactSearch() {
    // Fails fast if called from a coroutine context inherited from a suspending Room transaction
    // while this thread holds no transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactSearch.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored. An already empty table deletes zero rows and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls back. Releasing in finally hands the shared
      // statement back even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteContactSearch.release(_stmt);
    }
  }

  @Override
  public void deleteEmailSearch() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmailSearch.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEmailSearch.release(_stmt);
    }
  }

  @Override
  public void deleteNumberSearch() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNumberSearch.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNumberSearch.release(_stmt);
    }
  }

  /**
   * This DAO asks the database for no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
