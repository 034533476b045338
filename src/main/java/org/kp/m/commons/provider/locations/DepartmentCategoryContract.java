/*
 * Declares the authority, content URI and the two column names, name and orderNumber, used to read
 * department categories through DepartmentCategoryProvider.
 */
package org.kp.m.commons.provider.locations;

import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.commons.provider.ProviderAuthorities;

public interface DepartmentCategoryContract {
  String authority = ProviderAuthorities.departmentCategoryAuthority;

  interface DepartmentCategoryColumns extends BaseColumns {
    /**
     * The path segment departmentCategory must match the path DepartmentCategoryProvider
     * registers.
     */
    Uri departmentCategoryUri = Uri.parse("content://" + authority + "/departmentCategory");

    String[] departmentCategoryColumns = {"name", "orderNumber"};
  }
}
