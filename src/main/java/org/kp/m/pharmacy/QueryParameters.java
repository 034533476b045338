/*
 * Mutable holder for a content query's projection, selection, selection arguments and sort order.
 * All fields start null until set.
 */
package org.kp.m.pharmacy;

public class QueryParameters {
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    /**
     * Has a setter but no getter. It can still be read directly because the field is public.
     */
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

    public void setOrder(String order) {
        this.order = order;
    }

    public void setProjection(String[] projection) {
        this.projection = projection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
    }
}
