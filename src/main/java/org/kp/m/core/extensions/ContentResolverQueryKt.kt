/*
 * Wraps ContentResolver.query so a block reads the cursor and use closes it afterwards, even if
 * the block throws. When query returns null, both helpers skip the block and return null.
 */
package org.kp.m.core.extensions

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import androidx.annotation.RequiresPermission

/**
 * Returns the cursor that use has already closed, or null.
 */
fun ContentResolver.queryExecuteThenClose(
    @RequiresPermission.Read uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    cancellationSignal: CancellationSignal? = null,
    block: (Cursor) -> Unit
) = query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)?.also { cursor ->
    cursor.use { block(it) }
}

/**
 * Returns the block's result; null can mean either no cursor or a block that produced null.
 */
fun <R> ContentResolver.queryThenCloseAndReturnResult(
    @RequiresPermission.Read uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    cancellationSignal: CancellationSignal? = null,
    block: (Cursor) -> R
): R? = query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)?.use { block(it) }
