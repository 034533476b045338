/*
 * Contract for the department provider: its authority from ProviderAuthorities, the content URI
 * built from that authority with the department path, and the default projection. The number
 * beside each projection entry is that column's position in a cursor queried with it, so code that
 * reads by index must change along with the array.
 */
package org.kp.m.commons.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content Provider contract for Department data
 */
public interface DepartmentContract {
    String authority = ProviderAuthorities.departmentAuthority;

    public interface DepartmentColumns extends BaseColumns {
        /**
         * The content:// style URL for departments
         */
        public static final Uri contentUri = Uri.parse("content://" + DepartmentContract.authority + "/" + "department");

        public static final String[] defaultProjection = {"_id", // 0
                "categoryId", // 1
                "typeId", // 2
                "facilityId", // 3
                "name", // 4
                "departmentName", // 5
                "street", // 6
                "city", // 7
                "state",//8
                "zip",//9
                "formattedHours",//10
                "formattedHours", // 11
                "serviceInd", // 12
                "showInList", // 13
                "departmentDescription" // 14
        };
    }
}
