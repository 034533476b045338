/*
 * Reads cursor columns by name instead of index; getColumnIndexOrThrow throws
 * IllegalArgumentException for an unknown column name.
 */
@file:JvmName("CursorExtensionsKt")

package org.kp.m.core.extensions

import android.database.Cursor

fun Cursor.getString(columnName: String): String =
    getString(getColumnIndexOrThrow(columnName))

fun Cursor.getInt(columnName: String): Int =
    getInt(getColumnIndexOrThrow(columnName))

fun Cursor.getLong(columnName: String): Long =
    getLong(getColumnIndexOrThrow(columnName))

/**
 * True for a stored 1, which skips the string read, or for the text "true" in any case.
 */
fun Cursor.getBoolean(columnName: String): Boolean =
    getInt(columnName) == CursorValues.TRUE.value || getString(columnName).toBoolean()
