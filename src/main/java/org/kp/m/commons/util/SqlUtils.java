package org.kp.m.commons.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Utility class for SQLitedatabase
 */
public abstract class SqlUtils {

	public static final String[]columnNames = null;
	public static final String tableName = null;
	public static final String idColumn = null;
	public static final String keyColumn = null;
	public static final String valueColumn = null;
	public static final String sortOrder = null;
	public static final String groupBy = null;
	public static final String having = null;

	public static final String selection = null;
	public static final String selectionArgs [] = null;

	public static synchronized void dropTable(SQLiteDatabase db, final String tableName) {
		if (!db.isReadOnly()) {
			String query = String.format("DROP TABLE IF EXISTS %s", tableName);
			db.execSQL(query);
		}
	}

	public static synchronized void deleteFromTable(SQLiteDatabase db, final String tableName) {
		if (!db.isReadOnly()) {
			String query = String.format("DELETE FROM %s", tableName);
			db.execSQL(query);
		}
	}

	public static synchronized void dropView(SQLiteDatabase db, final String viewName) {
		if (!db.isReadOnly()) {
			String query = String.format("DROP VIEW IF EXISTS %s", viewName);
			db.execSQL(query);
		}
	}

	public static Cursor getCursor(Context context, Uri uri, final String[] projection, final String selection,
								   final String[] selectionArgs, final String orderBy) {
		return context.getContentResolver().query(uri, projection, selection, selectionArgs, orderBy);
	}

	public static void closeCursor(Cursor cursor){
		if (cursor != null) {
			cursor.close();
		}
	}

	/* STRING UTILITY METHODS */

	/**
	 * Creates a query string with ?, separated by comma. Shows question marks
	 * based on the size of collection or number of query params, at most 127.
	 *
	 * @param size number of query params
	 * @return String the query string with ?,
	 */
	public static String createInArgString(int size) {

		StringBuilder builder = new StringBuilder();
		size = Math.min(size, 127);
		builder.append(" IN(");
		builder.append('?');
		for (int index = 1; index < size; index++) {
			builder.append(",?");
		}
		builder.append(')');
		return builder.toString();
	}
}
