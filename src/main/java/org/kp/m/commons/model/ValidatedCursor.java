package org.kp.m.commons.model;

import android.database.Cursor;

/**
 * Provides cursor validation logic and a validity flag.
 */
public abstract class ValidatedCursor {

    /**
     * The flag starts true. Only setInvalidCursor changes it here, and nothing sets it back.
     */
    public boolean valid = true;

    public void setInvalidCursor() {
        valid = false;
    }

    /**
     * 
     * @param cursor
     * @return true if the cursor is not null and not closed, false otherwise
     */
    public boolean validCursor(Cursor cursor) {
        // This checks only null and closed, not the row count or the cursor position.
        return cursor != null && !cursor.isClosed();
    }
}
