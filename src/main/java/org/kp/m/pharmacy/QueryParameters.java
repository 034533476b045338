package org.kp.m.pharmacy;

/**
 * Holds query arguments as given. Any field may be null, and setters store the caller's arrays
 * rather than copies.
 */
public class QueryParameters {
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public String order;

    public String[] getProjection() {
        return this.projection;
    }

    public String getSelection() {
        return this.selection;
    }

    public String[] getSelectionArgs() {
        return this.selectionArgs;
    }

    public void setOrder(String str) {
        this.order = str;
    }

    public void setProjection(String[] strArr) {
        this.projection = strArr;
    }

    public void setSelection(String str) {
        this.selection = str;
    }

    public void setSelectionArgs(String[] strArr) {
        this.selectionArgs = strArr;
    }
}
