/*
 * Implements the single-facility lookup by binding the id into a pooled RoomSQLiteQuery and
 * deferring the read into a Maybe that runs the query on each subscription. The callable resolves
 * every column index by name, reads the first matching row, converts nullable integer flags to
 * Booleans, and passes all 35 values positionally into the FacilityEntity constructor. No match
 * completes the Maybe empty, and a missing column makes it fail. The statement stays bound between
 * subscriptions and is released only by the callable's finalizer.
 */
package org.kp.m.locationsprovider.locationdb.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Maybe;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FacilityDaoImpl implements FacilityDao {
  /**
   * Database the deferred callable opens its cursor on; held in a field so the anonymous Callable
   * can use it after getFacility returns.
   */
  public final RoomDatabase __db;

  public FacilityDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Maybe<FacilityEntity> getFacility(String id) {
    // This is the same query as the @Query on FacilityDao, with :id turned into a positional ?
    // placeholder.
    final String _sql = "SELECT * FROM facility WHERE _id = ?";
    final int _argCount = 1;
    // acquire takes the argument count, here 1 for the single _id placeholder, so the pooled
    // statement holds exactly one binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id binds SQL NULL; since _id = NULL is never true in SQL, the query finds no row and
    // the Maybe completes empty rather than failing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Each subscription calls call() again with the same bound statement, so the statement cannot
    // be released inside call, and two subscribers run the query twice.
    return Maybe.fromCallable(new Callable<FacilityEntity>() {
      @Override
      @Nullable
      public FacilityEntity call() throws Exception {
        // Opens a fresh cursor per call on whatever thread subscribes; Maybe.fromCallable turns
        // any exception thrown here into an onError signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes come from column names, not positions, because SELECT * orders columns by the
          // table schema; if any of the 35 names is missing, getColumnIndexOrThrow throws and the
          // Maybe errors before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFacilityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityDescription");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfSpotlightKey = CursorUtil.getColumnIndexOrThrow(_cursor, "spotlightKey");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfHospitalInd = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalInd");
          final int _cursorIndexOfAfterHoursInd = CursorUtil.getColumnIndexOrThrow(_cursor, "afterHoursInd");
          // Column cpmFacilityId feeds the CpmId value, and the spotlightKey and facility_type
          // columns likewise differ from the names of the values they fill.
          final int _cursorIndexOfCpmId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpmFacilityId");
          final int _cursorIndexOfFormattedHours = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedHours");
          final int _cursorIndexOfAffiliateInd = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliateInd");
          final int _cursorIndexOfNcalInd = CursorUtil.getColumnIndexOrThrow(_cursor, "ncalInd");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfIsHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "isHospital");
          final int _cursorIndexOfIsPreferedFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferedFacility");
          final int _cursorIndexOfHasAfterHoursCare = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAfterHoursCare");
          final int _cursorIndexOfHasByAppointment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasByAppointment");
          final int _cursorIndexOfHasUrgentCare = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUrgentCare");
          final int _cursorIndexOfHasWalkInCare = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWalkInCare");
          final int _cursorIndexOfHasEmergencyServices = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEmergencyServices");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
          final int _cursorIndexOfGeofenceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEnabled");
          final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
          final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
          final int _cursorIndexOfFacilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "facility_type");
          final int _cursorIndexOfShowPin = CursorUtil.getColumnIndexOrThrow(_cursor, "showPin");
          final int _cursorIndexOfTemporarilyClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "temporarilyClosed");
          final int _cursorIndexOfTempClosedStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tempClosedStartDate");
          final int _cursorIndexOfTempClosedEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tempClosedEndDate");
          final int _cursorIndexOfGeneralHoursDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "generalHoursDescription");
          final FacilityEntity _result;
          // Only the first row is mapped; _id is expected to match at most one row, and any
          // further rows would be ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            // Every column is tested for SQL NULL before it is read, so a NULL becomes a null
            // wrapper object rather than whatever getInt, getDouble or getString yields for NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFacilityDescription;
            if (_cursor.isNull(_cursorIndexOfFacilityDescription)) {
              _tmpFacilityDescription = null;
            } else {
              _tmpFacilityDescription = _cursor.getString(_cursorIndexOfFacilityDescription);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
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
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpSpotKey;
            if (_cursor.isNull(_cursorIndexOfSpotlightKey)) {
              _tmpSpotKey = null;
            } else {
              _tmpSpotKey = _cursor.getString(_cursorIndexOfSpotlightKey);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // Coordinates are read as Double; a NULL latitude or longitude stays null, so
              // consumers must allow for a facility without a position.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Boolean _tmpHospitalInd;
            // Flag columns are read as nullable Integers first, so NULL can be told apart from 0
            // before conversion.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHospitalInd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHospitalInd);
            }
            // Conversion keeps three states: NULL gives null, 0 gives false, and any nonzero
            // value, such as 1 or -1, gives true.
            _tmpHospitalInd = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpAfterHoursInd;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAfterHoursInd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAfterHoursInd);
            }
            _tmpAfterHoursInd = _tmp_1 == null ? null : _tmp_1 != 0;
            // cpmFacilityId is read as text, unlike the integer _id.
            final String _tmpCpmId;
            if (_cursor.isNull(_cursorIndexOfCpmId)) {
              _tmpCpmId = null;
            } else {
              _tmpCpmId = _cursor.getString(_cursorIndexOfCpmId);
            }
            final String _tmpFormattedHours;
            if (_cursor.isNull(_cursorIndexOfFormattedHours)) {
              _tmpFormattedHours = null;
            } else {
              _tmpFormattedHours = _cursor.getString(_cursorIndexOfFormattedHours);
            }
            final Boolean _tmpIsAffiliate;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAffiliateInd)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAffiliateInd);
            }
            _tmpIsAffiliate = _tmp_2 == null ? null : _tmp_2 != 0;
            // ncalInd and the seven has- and is- columns that follow use the same null-preserving
            // integer-to-Boolean conversion.
            final Boolean _tmpIsNcal;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfNcalInd)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfNcalInd);
            }
            _tmpIsNcal = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final Boolean _tmpIsHospital;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHospital)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHospital);
            }
            _tmpIsHospital = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpIsPreferedFacility;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsPreferedFacility)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsPreferedFacility);
            }
            _tmpIsPreferedFacility = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpHasAfterHoursCare;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasAfterHoursCare)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasAfterHoursCare);
            }
            _tmpHasAfterHoursCare = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpHasByAppointment;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasByAppointment)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasByAppointment);
            }
            _tmpHasByAppointment = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpHasUrgentCare;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfHasUrgentCare)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfHasUrgentCare);
            }
            _tmpHasUrgentCare = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpHasWalkInCare;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfHasWalkInCare)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfHasWalkInCare);
            }
            _tmpHasWalkInCare = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpHasEmergencyServices;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasEmergencyServices)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasEmergencyServices);
            }
            _tmpHasEmergencyServices = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            // geofenceRadius stays a raw Integer with no unit conversion, and a NULL radius
            // reaches the entity as null.
            final Integer _tmpGeofenceRadius;
            if (_cursor.isNull(_cursorIndexOfGeofenceRadius)) {
              _tmpGeofenceRadius = null;
            } else {
              _tmpGeofenceRadius = _cursor.getInt(_cursorIndexOfGeofenceRadius);
            }
            // geofenceEnabled is a flag like the others: 0 gives false, nonzero gives true, and
            // NULL leaves it null.
            final Boolean _tmpGeofenceEnabled;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfGeofenceEnabled)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfGeofenceEnabled);
            }
            _tmpGeofenceEnabled = _tmp_11 == null ? null : _tmp_11 != 0;
            final Double _tmpGeofenceLatitude;
            if (_cursor.isNull(_cursorIndexOfGeofenceLatitude)) {
              _tmpGeofenceLatitude = null;
            } else {
              _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
            }
            final Double _tmpGeofenceLongitude;
            if (_cursor.isNull(_cursorIndexOfGeofenceLongitude)) {
              _tmpGeofenceLongitude = null;
            } else {
              _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
            }
            final String _tmpFacilityType;
            if (_cursor.isNull(_cursorIndexOfFacilityType)) {
              _tmpFacilityType = null;
            } else {
              _tmpFacilityType = _cursor.getString(_cursorIndexOfFacilityType);
            }
            // showPin is passed through as an Integer rather than converted to a Boolean, so the
            // stored number reaches the entity unchanged.
            final Integer _tmpShowPin;
            if (_cursor.isNull(_cursorIndexOfShowPin)) {
              _tmpShowPin = null;
            } else {
              _tmpShowPin = _cursor.getInt(_cursorIndexOfShowPin);
            }
            // temporarilyClosed is likewise kept as an Integer here, whereas the department
            // listing converts its own temporarilyClosed column to a Boolean.
            final Integer _tmpTemporarilyClosed;
            if (_cursor.isNull(_cursorIndexOfTemporarilyClosed)) {
              _tmpTemporarilyClosed = null;
            } else {
              _tmpTemporarilyClosed = _cursor.getInt(_cursorIndexOfTemporarilyClosed);
            }
            // The closure start and end dates are read as plain strings; no date parsing happens
            // in this mapping.
            final String _tmpTempClosedStartDate;
            if (_cursor.isNull(_cursorIndexOfTempClosedStartDate)) {
              _tmpTempClosedStartDate = null;
            } else {
              _tmpTempClosedStartDate = _cursor.getString(_cursorIndexOfTempClosedStartDate);
            }
            final String _tmpTempClosedEndDate;
            if (_cursor.isNull(_cursorIndexOfTempClosedEndDate)) {
              _tmpTempClosedEndDate = null;
            } else {
              _tmpTempClosedEndDate = _cursor.getString(_cursorIndexOfTempClosedEndDate);
            }
            // generalHoursDescription is the last of the 35 columns and maps to the final
            // constructor argument.
            final String _tmpGeneralHoursDescription;
            if (_cursor.isNull(_cursorIndexOfGeneralHoursDescription)) {
              _tmpGeneralHoursDescription = null;
            } else {
              _tmpGeneralHoursDescription = _cursor.getString(_cursorIndexOfGeneralHoursDescription);
            }
            // Arguments are positional and must match the FacilityEntity constructor order
            // exactly; swapping two values of the same type, such as latitude and longitude, would
            // compile but store them in the wrong fields.
            _result = new FacilityEntity(_tmpId,_tmpName,_tmpFacilityDescription,_tmpStreet,_tmpCity,_tmpState,_tmpZipCode,_tmpSpotKey,_tmpLatitude,_tmpLongitude,_tmpHospitalInd,_tmpAfterHoursInd,_tmpCpmId,_tmpFormattedHours,_tmpIsAffiliate,_tmpIsNcal,_tmpRegion,_tmpIsHospital,_tmpIsPreferedFacility,_tmpHasAfterHoursCare,_tmpHasByAppointment,_tmpHasUrgentCare,_tmpHasWalkInCare,_tmpHasEmergencyServices,_tmpTimezone,_tmpGeofenceRadius,_tmpGeofenceEnabled,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpFacilityType,_tmpShowPin,_tmpTemporarilyClosed,_tmpTempClosedStartDate,_tmpTempClosedEndDate,_tmpGeneralHoursDescription);
          } else {
            // A null result makes Maybe.fromCallable complete without emitting, which is how a
            // missing facility reaches the subscriber.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on both success and exceptions, while the bound
          // statement is kept for the next subscription.
          _cursor.close();
        }
      }

      // The pooled query is released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
