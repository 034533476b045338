/*
 * Runs the department listing synchronously on the calling thread: it binds region and department
 * type into a pooled RoomSQLiteQuery, walks the cursor row by row, and maps each row by fixed
 * column position into a DepartmentModel. Rows come back in query order, one per department and
 * phone pairing. Both the cursor and the pooled statement are released before returning, even when
 * mapping throws.
 */
package org.kp.m.locationsprovider.locationdb.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import org.kp.m.locationsprovider.searchpharmacy.repository.local.DepartmentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DepartmentDaoImpl implements DepartmentDao {
  /**
   * Database the listing runs against; set once in the constructor.
   */
  public final RoomDatabase __db;

  public DepartmentDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<DepartmentModel> getDepartments(String departmentType, String region) {
    // The column positions read below follow this SELECT list exactly, so adding, removing or
    // reordering a column here means changing every index in the loop.
    final String _sql = "SELECT dept._id, dept.name, dept.departmentName, dept.street, dept.city, dept.state, dept.zip, dept.formattedHours, dept.pharmacyId, dept.departmentName, dept.nhinId, dept.refillableOnline, dept.temporarilyClosed, fac.name AS facilityName, fac.latitude, fac.longitude, phone.orderNumber, phone.name AS phoneName, dept.facilityId, phone.number, fac.affiliateInd FROM department dept JOIN facility fac ON dept.facilityId = fac._id JOIN departmentType dt ON dept.typeId = dt._id LEFT OUTER JOIN phoneNumberToDepartment phoneDept ON phoneDept.departmentId = dept._id LEFT OUTER JOIN phoneNumber phone ON phone._id = phoneDept.phoneNumberId WHERE fac.region = ? AND dt.name LIKE ? AND dept.serviceInd = 0 ORDER BY dept.city, dept.state, facilityName, dept._id, phone.orderNumber;";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Region binds first even though it is the second parameter, because its placeholder comes
    // first in the WHERE clause; a null binds SQL NULL, and fac.region = NULL matches no row, so
    // the list comes back empty.
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 2;
    // A null type likewise makes the LIKE test never true and yields an empty list, while a
    // pattern ending in % matches every type name with that prefix.
    if (departmentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentType);
    }
    // Room's guard that this blocking query is not issued inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the exact row count, so it never has to grow while it fills.
      final List<DepartmentModel> _result = new ArrayList<DepartmentModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartmentModel _item;
        final Integer _tmpDepartmentId;
        // Indexes are positional: 0 is dept._id, 1 is dept.name, 2 is dept.departmentName, and so
        // on up to 20 for fac.affiliateInd.
        if (_cursor.isNull(0)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getInt(0);
        }
        final String _tmpType;
        if (_cursor.isNull(1)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(1);
        }
        final String _tmpDepartmentName;
        if (_cursor.isNull(2)) {
          _tmpDepartmentName = null;
        } else {
          _tmpDepartmentName = _cursor.getString(2);
        }
        final String _tmpStreet;
        if (_cursor.isNull(3)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(3);
        }
        final String _tmpCity;
        if (_cursor.isNull(4)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(4);
        }
        final String _tmpState;
        if (_cursor.isNull(5)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(5);
        }
        final String _tmpZip;
        if (_cursor.isNull(6)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(6);
        }
        final String _tmpFormattedHours;
        if (_cursor.isNull(7)) {
          _tmpFormattedHours = null;
        } else {
          _tmpFormattedHours = _cursor.getString(7);
        }
        final String _tmpPharmacyId;
        if (_cursor.isNull(8)) {
          _tmpPharmacyId = null;
        } else {
          _tmpPharmacyId = _cursor.getString(8);
        }
        // Index 9 is skipped because it is the second dept.departmentName in the SELECT list;
        // column 10 is nhinId.
        final String _tmpNhinId;
        if (_cursor.isNull(10)) {
          _tmpNhinId = null;
        } else {
          _tmpNhinId = _cursor.getString(10);
        }
        final Boolean _tmpRefillableOnline;
        final Integer _tmp;
        if (_cursor.isNull(11)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(11);
        }
        // Stored integers become Booleans: NULL stays null, 0 becomes false, and any other value,
        // such as 1 or 2, becomes true.
        _tmpRefillableOnline = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpTemporarilyClosed;
        final Integer _tmp_1;
        if (_cursor.isNull(12)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(12);
        }
        _tmpTemporarilyClosed = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpFacilityName;
        if (_cursor.isNull(13)) {
          _tmpFacilityName = null;
        } else {
          _tmpFacilityName = _cursor.getString(13);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(14)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(14);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(15)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(15);
        }
        // Columns 16, 17 and 19 come from the phone table and are null for a department with no
        // phone, because of the outer joins.
        final Integer _tmpOrder;
        if (_cursor.isNull(16)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(16);
        }
        final String _tmpPhoneName;
        if (_cursor.isNull(17)) {
          _tmpPhoneName = null;
        } else {
          _tmpPhoneName = _cursor.getString(17);
        }
        final Integer _tmpFacilityId;
        if (_cursor.isNull(18)) {
          _tmpFacilityId = null;
        } else {
          _tmpFacilityId = _cursor.getInt(18);
        }
        final String _tmpPhoneNum;
        if (_cursor.isNull(19)) {
          _tmpPhoneNum = null;
        } else {
          _tmpPhoneNum = _cursor.getString(19);
        }
        final Boolean _tmpIsAffiliate;
        final Integer _tmp_2;
        if (_cursor.isNull(20)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(20);
        }
        _tmpIsAffiliate = _tmp_2 == null ? null : _tmp_2 != 0;
        // Constructor positions that the query does not select are filled with null, and column 1,
        // dept.name, goes into the type slot.
        _item = new DepartmentModel(_tmpDepartmentId,null,null,_tmpFacilityId,_tmpType,_tmpDepartmentName,_tmpStreet,_tmpCity,_tmpState,_tmpZip,_tmpFormattedHours,null,_tmpPharmacyId,_tmpRefillableOnline,_tmpTemporarilyClosed,null,_tmpNhinId,_tmpFacilityName,_tmpLatitude,_tmpLongitude,_tmpOrder,_tmpPhoneName,_tmpPhoneNum,_tmpIsAffiliate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the statement to Room's pool even if a row fails
      // to map; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

}
