package org.kp.m.locator.data.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class DepartmentSDPUContract implements BaseColumns {
    public static final String AUTHORITY = ProviderAuthority.authority;
    /**
     * The URI matched by DepartmentSDPUProvider's only route, code 1.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/departmentSDPU");
}
