/*
 * Cursor wrapper that decrypts text as it is read. getString hex-decodes the stored column,
 * decrypts it with the session's hashed password and builds a String from the bytes, while every
 * other getter passes straight to the wrapped cursor. Any failure, such as a column that does not
 * hold hex cipher text, gives an empty string instead of an exception.
 */
package org.kp.m.commons.provider;

import android.database.Cursor;
import android.database.CursorWrapper;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.util.CryptoUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public class DecryptedCursorWrapper extends CursorWrapper {
    public KaiserDeviceLog deviceLog;

    public DecryptedCursorWrapper(Cursor decryptCursor, KaiserDeviceLog deviceLog) {
        super(decryptCursor);
        this.deviceLog = deviceLog;
    }

    @Override
    public String getString(int columnIndex) {
        String value = "";

        try {
            byte[] decryptedText = CryptoUtils.decrypt(KpSessionManager.getInstance().getHashedPassword(), CryptoUtils.toByte(super.getString(columnIndex)));

            value = new String(decryptedText);
        } catch (Exception e) {
            deviceLog.d("Commons:DecryptedCursorWrapper", "Exception while decrypting the string " + e);
            //blank string had already been set above
        }
        return value;
    }
}
