/*
 * Reads the service regions from the serviceArea table of the SQLiteDatabase it is given, builds a
 * ServiceRegion per row and returns them sorted by name. The helper readers look columns up by
 * name and throw IllegalArgumentException if a column is missing.
 */
package org.kp.m.finddoctor;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RegionDao {
    public final SQLiteDatabase database;

    public RegionDao(SQLiteDatabase database) {
        this.database = database;
    }

    public Float getFloat(SQLiteCursor cursor, String column) {
        return Float.valueOf(cursor.getFloat(cursor.getColumnIndexOrThrow(column)));
    }

    public String getString(SQLiteCursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * An empty table gives an empty list. Each Float is unboxed and boxed again before
     * construction, which leaves the value unchanged, and the cursor is closed after the last row.
     */
    public List<ServiceRegion> getRegions() {
        SQLiteCursor rawQuery = (SQLiteCursor) this.database.rawQuery("SELECT * FROM serviceArea ORDER BY name", null);
        ArrayList arrayList = new ArrayList();
        while (rawQuery.moveToNext()) {
            String id = getString(rawQuery, "id");
            String name = getString(rawQuery, "name");
            Float maxLatitude = getFloat(rawQuery, "maxLatitude");
            Float maxLongitude = getFloat(rawQuery, "maxLongitude");
            Float minLatitude = getFloat(rawQuery, "minLatitude");
            Float minLongitude = getFloat(rawQuery, "minLongitude");
            arrayList.add(new ServiceRegion(id, name, Float.valueOf(maxLatitude.floatValue()), Float.valueOf(maxLongitude.floatValue()), Float.valueOf(minLatitude.floatValue()), Float.valueOf(minLongitude.floatValue())));
        }
        rawQuery.close();
        return arrayList;
    }
}
