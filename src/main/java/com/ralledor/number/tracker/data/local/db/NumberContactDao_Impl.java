/*
 * Stores and reads NumberResponse rows in the numberContact table, flattening each nested
 * DataNumber tree (carrier, location with geo and time zone, image, profile) into 25 flat columns
 * on write and rebuilding the tree on read. Insert and bulk delete are suspend calls: each runs
 * its adapter inside its own transaction on the shared RoomDatabase. getAll returns LiveData that
 * reruns its query whenever numberContact is invalidated. The INSERT column order must match every
 * bind index, and the names read back must match the table's columns, or getColumnIndexOrThrow
 * throws.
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

import com.ralledor.number.tracker.models.CarrierNumber;
import com.ralledor.number.tracker.models.DataNumber;
import com.ralledor.number.tracker.models.GeoNumber;
import com.ralledor.number.tracker.models.ImageNumber;
import com.ralledor.number.tracker.models.LocationNumber;
import com.ralledor.number.tracker.models.NumberResponse;
import com.ralledor.number.tracker.models.ProfileNumber;
import com.ralledor.number.tracker.models.TimeZoneNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NumberContactDao_Impl implements NumberContactDao {
  /**
   * The single database handle shared by both adapters, both write transactions and the LiveData
   * query, so writes here invalidate the table that getAll observes.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR IGNORE statement once and reuses it. Under SQLite's IGNORE rule, a row
   * that would break a uniqueness or not-null constraint is skipped without error rather than
   * replacing the stored row or failing the call.
   */
  private final EntityInsertionAdapter<NumberResponse> __insertionAdapterOfNumberResponse;

  /**
   * Deletes by idc alone; no other field of the passed NumberResponse takes part in matching.
   */
  private final EntityDeletionOrUpdateAdapter<NumberResponse> __deletionAdapterOfNumberResponse;

  public NumberContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNumberResponse = new EntityInsertionAdapter<NumberResponse>(__db) {
      @Override
      public String createQuery() {
        // The listed order fixes the bind positions: idc=1, searchDate=2, number=3, DataNumber's
        // own fields 4-8, carrier 9-10, location 11-14, geo 15-17, time zone 18-19, image 20-22
        // and profile 23-25. Adding a stored field means changing this list, the 25 placeholders
        // and every later index together.
        return "INSERT OR IGNORE INTO `numberContact` (`idc`,`searchDate`,`number`,`dataNumberidc`,`dataNumberaddress`,`dataNumbergender`,`dataNumberlineType`,`dataNumbername`,`dataNumbercarrierNumberidc`,`dataNumbercarrierNumbername`,`dataNumberlocationNumberidc`,`dataNumberlocationNumbercity`,`dataNumberlocationNumberstate`,`dataNumberlocationNumberzip`,`dataNumberlocationNumbergeoNumberidc`,`dataNumberlocationNumbergeoNumberlatitude`,`dataNumberlocationNumbergeoNumberlongitude`,`dataNumberlocationNumbertimeZoneNumberidc`,`dataNumberlocationNumbertimeZoneNumbercurrentTime`,`dataNumberimageNumberidc`,`dataNumberimageNumbermed`,`dataNumberimageNumbersmall`,`dataNumberprofileNumberidc`,`dataNumberprofileNumberedu`,`dataNumberprofileNumberrelationship`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NumberResponse value) {
        // Every one of the 25 slots gets either a value or an explicit NULL on every branch below,
        // so no slot keeps a value from an earlier use of the reused statement.
        if (value.getIdc() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer idc is unboxed and widened to long, which is the only integer binding
          // SupportSQLiteStatement offers.
          stmt.bindLong(1, value.getIdc());
        }
        if (value.getSearchDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchDate());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        // A null DataNumber skips this whole block and lands in the final else, which nulls slots
        // 4 through 25 at once.
        final DataNumber _tmpData = value.getData();
        if (_tmpData != null) {
          if (_tmpData.getIdc() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindLong(4, _tmpData.getIdc());
          }
          if (_tmpData.getAddress() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpData.getAddress());
          }
          if (_tmpData.getGender() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpData.getGender());
          }
          if (_tmpData.getLineType() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpData.getLineType());
          }
          if (_tmpData.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpData.getName());
          }
          // A missing carrier nulls only its two slots, 9 and 10.
          final CarrierNumber _tmpCarrier = _tmpData.getCarrier();
          if (_tmpCarrier != null) {
            if (_tmpCarrier.getIdc() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindLong(9, _tmpCarrier.getIdc());
            }
            if (_tmpCarrier.getName() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpCarrier.getName());
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
          }
          // A missing location nulls slots 11 to 19, which also covers geo and time zone because
          // those live inside the location.
          final LocationNumber _tmpLocationNumber = _tmpData.getLocation();
          if (_tmpLocationNumber != null) {
            if (_tmpLocationNumber.getIdc() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindLong(11, _tmpLocationNumber.getIdc());
            }
            if (_tmpLocationNumber.getCity() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpLocationNumber.getCity());
            }
            if (_tmpLocationNumber.getState() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpLocationNumber.getState());
            }
            if (_tmpLocationNumber.getZip() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpLocationNumber.getZip());
            }
            // A missing geo clears only 15-17, so city, state and zip bound just above are kept.
            final GeoNumber _tmpGeoNumber = _tmpLocationNumber.getGeo();
            if (_tmpGeoNumber != null) {
              if (_tmpGeoNumber.getIdc() == null) {
                stmt.bindNull(15);
              } else {
                stmt.bindLong(15, _tmpGeoNumber.getIdc());
              }
              if (_tmpGeoNumber.getLatitude() == null) {
                stmt.bindNull(16);
              } else {
                stmt.bindString(16, _tmpGeoNumber.getLatitude());
              }
              if (_tmpGeoNumber.getLongitude() == null) {
                stmt.bindNull(17);
              } else {
                stmt.bindString(17, _tmpGeoNumber.getLongitude());
              }
            } else {
              stmt.bindNull(15);
              stmt.bindNull(16);
              stmt.bindNull(17);
            }
            // A missing time zone clears only slots 18 and 19.
            final TimeZoneNumber _tmpTimezone = _tmpLocationNumber.getTimezone();
            if (_tmpTimezone != null) {
              if (_tmpTimezone.getIdc() == null) {
                stmt.bindNull(18);
              } else {
                stmt.bindLong(18, _tmpTimezone.getIdc());
              }
              if (_tmpTimezone.getCurrentTime() == null) {
                stmt.bindNull(19);
              } else {
                stmt.bindString(19, _tmpTimezone.getCurrentTime());
              }
            } else {
              stmt.bindNull(18);
              stmt.bindNull(19);
            }
          } else {
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
          }
          // A missing image clears slots 20-22.
          final ImageNumber _tmpImage = _tmpData.getImage();
          if (_tmpImage != null) {
            if (_tmpImage.getIdc() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindLong(20, _tmpImage.getIdc());
            }
            if (_tmpImage.getMed() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpImage.getMed());
            }
            if (_tmpImage.getSmall() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpImage.getSmall());
            }
          } else {
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          // A missing profile clears slots 23-25, the last three placeholders.
          final ProfileNumber _tmpProfile = _tmpData.getProfile();
          if (_tmpProfile != null) {
            if (_tmpProfile.getIdc() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindLong(23, _tmpProfile.getIdc());
            }
            if (_tmpProfile.getEdu() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpProfile.getEdu());
            }
            if (_tmpProfile.getRelationship() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpProfile.getRelationship());
            }
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
          }
        } else {
          // With no DataNumber at all, the row keeps only idc, searchDate and number; the 22 slots
          // bound here are every nested column.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Binds the single placeholder from idc. When idc is null, the statement reads "idc = NULL",
    // which is never true in SQL, so that item deletes nothing.
    this.__deletionAdapterOfNumberResponse = new EntityDeletionOrUpdateAdapter<NumberResponse>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `numberContact` WHERE `idc` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NumberResponse value) {
        if (value.getIdc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdc());
        }
      }
    };
  }

  @Override
  public Object insert(final NumberResponse item, final Continuation<? super Unit> continuation) {
    // Room's coroutine helper runs the callable off the caller's thread and resumes the
    // continuation with Unit. The true flag marks the block as a write transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is never reached, so endTransaction in the
        // finally block rolls the write back instead of committing it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNumberResponse.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final List<NumberResponse> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once per list item. Because all of them share
          // this transaction, either every delete commits or none does. An empty list runs no
          // statement and commits an empty transaction.
          __deletionAdapterOfNumberResponse.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<NumberResponse>> getAll() {
    // Columns are later found by name rather than by position, so the order in which SELECT *
    // returns them does not matter.
    final String _sql = "SELECT * FROM numberContact";
    // The query takes no arguments and comes from Room's pool. It is kept for the whole life of
    // the LiveData and reused on every rerun, then released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the invalidation tracker reports a change to numberContact
    // while the LiveData is active. Inserts and deletes through this DAO therefore push a fresh
    // list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"numberContact"}, false, new Callable<List<NumberResponse>>() {
      @Override
      public List<NumberResponse> call() throws Exception {
        // Opens the cursor without copying it and without a cancellation signal; the cursor is
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the named column is missing, so a table schema out of step with
          // these names fails here, before any row is read.
          final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "idc");
          final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfIdc_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberidc");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberaddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumbergender");
          final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlineType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumbername");
          final int _cursorIndexOfIdc_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumbercarrierNumberidc");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumbercarrierNumbername");
          final int _cursorIndexOfIdc_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumberidc");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumbercity");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumberstate");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumberzip");
          final int _cursorIndexOfIdc_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumbergeoNumberidc");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumbergeoNumberlatitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumbergeoNumberlongitude");
          final int _cursorIndexOfIdc_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumbertimeZoneNumberidc");
          final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberlocationNumbertimeZoneNumbercurrentTime");
          final int _cursorIndexOfIdc_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberimageNumberidc");
          final int _cursorIndexOfMed = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberimageNumbermed");
          final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberimageNumbersmall");
          final int _cursorIndexOfIdc_7 = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberprofileNumberidc");
          final int _cursorIndexOfEdu = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberprofileNumberedu");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "dataNumberprofileNumberrelationship");
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<NumberResponse> _result = new ArrayList<NumberResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NumberResponse _item;
            final Integer _tmpIdc;
            // Checking isNull before getInt keeps a stored NULL as a null Integer; getInt alone
            // would turn it into 0.
            if (_cursor.isNull(_cursorIndexOfIdc)) {
              _tmpIdc = null;
            } else {
              _tmpIdc = _cursor.getInt(_cursorIndexOfIdc);
            }
            final String _tmpSearchDate;
            if (_cursor.isNull(_cursorIndexOfSearchDate)) {
              _tmpSearchDate = null;
            } else {
              _tmpSearchDate = _cursor.getString(_cursorIndexOfSearchDate);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final DataNumber _tmpData;
            // DataNumber is left null only when all 22 nested columns are null. For example,
            // inserting a DataNumber whose fields and children are all null writes 22 NULLs, and
            // this check reads it back as data == null.
            if (_cursor.isNull(_cursorIndexOfIdc_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfLineType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIdc_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfIdc_3) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfIdc_4) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfIdc_5) && _cursor.isNull(_cursorIndexOfCurrentTime) && _cursor.isNull(_cursorIndexOfIdc_6) && _cursor.isNull(_cursorIndexOfMed) && _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfIdc_7) && _cursor.isNull(_cursorIndexOfEdu) && _cursor.isNull(_cursorIndexOfRelationship)) {
              _tmpData = null;
            } else {
              final Integer _tmpIdc_1;
              if (_cursor.isNull(_cursorIndexOfIdc_1)) {
                _tmpIdc_1 = null;
              } else {
                _tmpIdc_1 = _cursor.getInt(_cursorIndexOfIdc_1);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpGender;
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _tmpGender = null;
              } else {
                _tmpGender = _cursor.getString(_cursorIndexOfGender);
              }
              final String _tmpLineType;
              if (_cursor.isNull(_cursorIndexOfLineType)) {
                _tmpLineType = null;
              } else {
                _tmpLineType = _cursor.getString(_cursorIndexOfLineType);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final CarrierNumber _tmpCarrier;
              final Integer _tmpIdc_2;
              if (_cursor.isNull(_cursorIndexOfIdc_2)) {
                _tmpIdc_2 = null;
              } else {
                _tmpIdc_2 = _cursor.getInt(_cursorIndexOfIdc_2);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              // Unlike the other nested objects, the carrier gets no all-null check. Whenever
              // DataNumber exists, a carrier that was stored as null comes back as
              // CarrierNumber(null, null).
              _tmpCarrier = new CarrierNumber(_tmpIdc_2,_tmpName_1);
              final LocationNumber _tmpLocation;
              // Location becomes null only when its own four columns plus the geo and time zone
              // columns are all null. A stored location with only a geo set comes back with null
              // idc, city, state and zip but a non-null geo.
              if (_cursor.isNull(_cursorIndexOfIdc_3) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfIdc_4) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfIdc_5) && _cursor.isNull(_cursorIndexOfCurrentTime)) {
                _tmpLocation = null;
              } else {
                final Integer _tmpIdc_3;
                if (_cursor.isNull(_cursorIndexOfIdc_3)) {
                  _tmpIdc_3 = null;
                } else {
                  _tmpIdc_3 = _cursor.getInt(_cursorIndexOfIdc_3);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                  _tmpState = null;
                } else {
                  _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final String _tmpZip;
                if (_cursor.isNull(_cursorIndexOfZip)) {
                  _tmpZip = null;
                } else {
                  _tmpZip = _cursor.getString(_cursorIndexOfZip);
                }
                final GeoNumber _tmpGeo;
                // Geo is rebuilt if any of its three columns holds a value; a latitude alone gives
                // GeoNumber(null, latitude, null).
                if (_cursor.isNull(_cursorIndexOfIdc_4) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                  _tmpGeo = null;
                } else {
                  final Integer _tmpIdc_4;
                  if (_cursor.isNull(_cursorIndexOfIdc_4)) {
                    _tmpIdc_4 = null;
                  } else {
                    _tmpIdc_4 = _cursor.getInt(_cursorIndexOfIdc_4);
                  }
                  final String _tmpLatitude;
                  if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                  } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                  }
                  final String _tmpLongitude;
                  if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                  } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                  }
                  _tmpGeo = new GeoNumber(_tmpIdc_4,_tmpLatitude,_tmpLongitude);
                }
                final TimeZoneNumber _tmpTimezone;
                // Time zone follows the same rule, with its two columns: either one being non-null
                // creates the object.
                if (_cursor.isNull(_cursorIndexOfIdc_5) && _cursor.isNull(_cursorIndexOfCurrentTime)) {
                  _tmpTimezone = null;
                } else {
                  final Integer _tmpIdc_5;
                  if (_cursor.isNull(_cursorIndexOfIdc_5)) {
                    _tmpIdc_5 = null;
                  } else {
                    _tmpIdc_5 = _cursor.getInt(_cursorIndexOfIdc_5);
                  }
                  final String _tmpCurrentTime;
                  if (_cursor.isNull(_cursorIndexOfCurrentTime)) {
                    _tmpCurrentTime = null;
                  } else {
                    _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                  }
                  _tmpTimezone = new TimeZoneNumber(_tmpIdc_5,_tmpCurrentTime);
                }
                // The constructor order (idc, city, geo, state, zip, timezone) differs from the
                // column order, so arguments are placed by name rather than by cursor position.
                _tmpLocation = new LocationNumber(_tmpIdc_3,_tmpCity,_tmpGeo,_tmpState,_tmpZip,_tmpTimezone);
              }
              final ImageNumber _tmpImage;
              // Image is null only when idc, med and small are all null.
              if (_cursor.isNull(_cursorIndexOfIdc_6) && _cursor.isNull(_cursorIndexOfMed) && _cursor.isNull(_cursorIndexOfSmall)) {
                _tmpImage = null;
              } else {
                final Integer _tmpIdc_6;
                if (_cursor.isNull(_cursorIndexOfIdc_6)) {
                  _tmpIdc_6 = null;
                } else {
                  _tmpIdc_6 = _cursor.getInt(_cursorIndexOfIdc_6);
                }
                final String _tmpMed;
                if (_cursor.isNull(_cursorIndexOfMed)) {
                  _tmpMed = null;
                } else {
                  _tmpMed = _cursor.getString(_cursorIndexOfMed);
                }
                final String _tmpSmall;
                if (_cursor.isNull(_cursorIndexOfSmall)) {
                  _tmpSmall = null;
                } else {
                  _tmpSmall = _cursor.getString(_cursorIndexOfSmall);
                }
                _tmpImage = new ImageNumber(_tmpIdc_6,_tmpMed,_tmpSmall);
              }
              final ProfileNumber _tmpProfile;
              // Profile is null only when idc, edu and relationship are all null.
              if (_cursor.isNull(_cursorIndexOfIdc_7) && _cursor.isNull(_cursorIndexOfEdu) && _cursor.isNull(_cursorIndexOfRelationship)) {
                _tmpProfile = null;
              } else {
                final Integer _tmpIdc_7;
                if (_cursor.isNull(_cursorIndexOfIdc_7)) {
                  _tmpIdc_7 = null;
                } else {
                  _tmpIdc_7 = _cursor.getInt(_cursorIndexOfIdc_7);
                }
                final String _tmpEdu;
                if (_cursor.isNull(_cursorIndexOfEdu)) {
                  _tmpEdu = null;
                } else {
                  _tmpEdu = _cursor.getString(_cursorIndexOfEdu);
                }
                final String _tmpRelationship;
                if (_cursor.isNull(_cursorIndexOfRelationship)) {
                  _tmpRelationship = null;
                } else {
                  _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
                }
                _tmpProfile = new ProfileNumber(_tmpIdc_7,_tmpEdu,_tmpRelationship);
              }
              // Argument order is idc, address, carrier, location, gender, image, lineType, name,
              // profile. Swapping two adjacent String arguments here would compile but mix up the
              // stored fields.
              _tmpData = new DataNumber(_tmpIdc_1,_tmpAddress,_tmpCarrier,_tmpLocation,_tmpGender,_tmpImage,_tmpLineType,_tmpName,_tmpProfile);
            }
            // The outer record is always created, even when data is null, with arguments ordered
            // idc, data, searchDate, number.
            _item = new NumberResponse(_tmpIdc,_tmpData,_tmpSearchDate,_tmpNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a constructor throws
          // partway through the rows.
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
   * No type converters are needed, because every stored column maps directly to an Integer or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
