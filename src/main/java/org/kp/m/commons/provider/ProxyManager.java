/*
 * Reads and writes proxy rows through the content resolver at the proxy contract URI, and turns a
 * cursor row into a Proxy object. queryProxy runs the query, moves to the first row and hands the
 * cursor to getFromCursor, which maps the named columns onto the Proxy constructor. getProxyName
 * and loadSelfProxy are thin wrappers over queryProxy. createProxyObjectForSelf inserts a row
 * describing the user as their own proxy, then reads it back through loadSelfProxy and stores it
 * in the session. The static log is assigned only by the constructor, and every static method
 * writes its warnings through it.
 */
package org.kp.m.commons.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.mdk.log.KaiserDeviceLog;

public class ProxyManager implements ProxyObjectCreator {
    /**
     * Static, so the static query methods log through whichever logger the most recently
     * constructed instance supplied.
     */
    public static KaiserDeviceLog log;

    /**
     * Each new instance overwrites the shared static logger rather than keeping its own.
     */
    public ProxyManager(KaiserDeviceLog log) {
        ProxyManager.log = log;
    }

    /**
     * Runs a query with the caller's where clause and arguments against the default projection,
     * sorted by the key column, and maps the first row. If the query or the move throws, the
     * exception is logged and null is returned. Failures while reading the row are caught inside
     * getFromCursor instead, which gives back an empty Proxy, not null.
     */
    public static Proxy queryProxy(Context context, String queryClause, String[] queryParams) {
        Cursor cursor = null;
        Proxy proxy = null;
        try {
            cursor = context
                    .getContentResolver()
                    .query(
                            ProxyContract.ProxyColumns.contentUri,
                            ProxyContract.ProxyColumns.defaultProjection,
                            queryClause,
                            queryParams,
                            SqlUtils.keyColumn);
            // The boolean result is ignored and only the first row is used, so when several rows
            // match, the lowest by the key-column sort wins.
            cursor.moveToFirst();
            proxy = getFromCursor(cursor);
        } catch (Exception e) {
            // proxy is still null here, so callers such as getProxyName must handle a null result.
            log.w("ProxyManager", "Couldn't set proxy for self -- getGuId was probably null", e);
        } finally {
            // Runs on both the success and the failure path. It is done only after getFromCursor
            // has copied the values out, so closing cannot lose data.
            SqlUtils.closeCursor(cursor);
        }
        return proxy;
    }

    /**
     * Maps the cursor's current row to a Proxy. A null or closed cursor yields an empty Proxy
     * rather than null, so callers of this method never receive null.
     */
    public static Proxy getFromCursor(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return new Proxy();
        }

        // getColumnIndex returns -1 for a column not in the projection. The getString call for it
        // then throws, which sends the whole row to the empty-Proxy fallback below.
        int proxyIdColumnIndex = cursor.getColumnIndex("proxy_id");
        int typeColumnIndex = cursor.getColumnIndex("type");
        int relationshipIdColumnIndex = cursor.getColumnIndex("relationship_id");
        int nameColumnIndex = cursor.getColumnIndex("name");
        int relationColumnIndex = cursor.getColumnIndex("relation");
        int fromDateColumnIndex = cursor.getColumnIndex("from_date");
        int toDateColumnIndex = cursor.getColumnIndex("to_date");
        int statusColumnIndex = cursor.getColumnIndex("status");
        int deploymentDescriptorColumnIndex =
                cursor.getColumnIndex("deployment_descriptor");
        Proxy proxy;
        try {
            // Arguments follow the constructor's positional order. The ninth and eleventh slots
            // have no matching column and are passed as null.
            proxy =
                    new Proxy(
                            cursor.getString(proxyIdColumnIndex),
                            cursor.getString(typeColumnIndex),
                            cursor.getString(relationshipIdColumnIndex),
                            cursor.getString(nameColumnIndex),
                            cursor.getString(relationColumnIndex),
                            cursor.getString(fromDateColumnIndex),
                            cursor.getString(toDateColumnIndex),
                            cursor.getString(statusColumnIndex),
                            null,
                            cursor.getString(deploymentDescriptorColumnIndex),
                            null);
        } catch (Exception ex) {
            // Any failure, including a cursor left before the first row when the query matched
            // nothing, is logged and replaced by an empty Proxy.
            log.w("Proxy", "Exception in creating proxy object: " + ex.getLocalizedMessage());
            proxy = new Proxy();
        }
        return proxy;
    }

    /**
     * The array named projection is passed to queryProxy as the selection arguments, and selection
     * as the where clause. The columns read are always the contract's default projection. Returns
     * "" only when queryProxy returns null. An empty Proxy returns whatever its own getName gives.
     */
    public static String getProxyName(Context context, String[] projection, String selection) {
        Proxy proxy = queryProxy(context, selection, projection);
        if (proxy != null) {
            return proxy.getName();
        }

        return "";
    }

    /**
     * Finds the user's own row by matching proxy_id against the profile's guid, the same key that
     * createProxyObjectForSelf writes.
     */
    public static Proxy loadSelfProxy(Context context, UserProfile2 userProfile2) {
        String queryClause = "proxy_id=?";
        String[] queryParams = new String[] {userProfile2.getGuid()};
        return queryProxy(context, queryClause, queryParams);
    }

    @Override
    public void createProxyObjectForSelf(Context context, UserProfile2 userProfile2) {
        // proxy_id and relationship_id both carry the guid, which is what lets loadSelfProxy find
        // this row again afterward.
        ContentValues proxyCv = new ContentValues();
        proxyCv.put("proxy_id", userProfile2.getGuid());
        proxyCv.put("relationship_id", userProfile2.getGuid());
        proxyCv.put("name", userProfile2.buildFullNameForProxyLabel());
        proxyCv.put("status", "Active");
        // Locale.US keeps the digits ASCII whatever the device locale is. from_date and to_date
        // both get today's date, for example the same YYYY_MM_DD_DASH string twice.
        SimpleDateFormat dateFormat =
                new SimpleDateFormat(DateTimeFormats.YearMonthDay.YYYY_MM_DD_DASH.getText(), Locale.US);
        String formattedDate = dateFormat.format(new Date());
        proxyCv.put("from_date", formattedDate);
        proxyCv.put("to_date", formattedDate);
        proxyCv.put("relation", "Adult_Self");
        // Empty strings, not nulls, so these columns read back as "" instead of null.
        proxyCv.put("type", "");
        proxyCv.put("deployment_descriptor", "");
        proxyCv.put("kp_sort_field", 1);
        context.getContentResolver().insert(ProxyContract.ProxyColumns.contentUri, proxyCv);
        // The read-back must follow the insert. The session then holds the row as the provider
        // stored it, or null if the query failed.
        KpSessionManager.getInstance().getUserSession().setSelfProxy(loadSelfProxy(context, userProfile2));
    }
}
