package org.kp.m.commons.provider

import android.database.Cursor
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Callers get a DecryptedCursorWrapper around cursor, not cursor itself. The logger is handed to
 * that wrapper.
 */
object CursorFactory {

    /**
         * Creates a cursor that wraps the cursor passed.
         */
        fun create(cursor: Cursor,kaiserDeviceLog: KaiserDeviceLog): Cursor = DecryptedCursorWrapper(cursor,kaiserDeviceLog)
}
