/*
 * Keeps the on-device location database in step with either a zip bundled in the app assets or a
 * zip downloaded as bytes, and reads and writes the database's last-modified date through the
 * database helper. Both install paths end in unzipToDatabase, which uses extractFile to copy the
 * first zip entry over the database file in the app's databases directory.
 * isNewAssetsDatabaseAvailable hashes the bundled entry and compares it with a hash kept in shared
 * preferences, so a true result marks an asset that differs from the last one seen. SQL and I/O
 * failures are logged and turned into null or false rather than thrown.
 */
package org.kp.m.locationsprovider.locationdb.repository.local

import android.app.Application
import android.database.SQLException

import androidx.annotation.VisibleForTesting

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.commons.util.SharedPrefsHelper
import org.kp.mdk.log.KaiserDeviceLog

class LocationDbLocalRepositoryImpl constructor(
    private val context: Application,
    private val dbHelper: LocationDatabaseHelper,
    private val kaiserDeviceLog: KaiserDeviceLog
) : LocalLocationDbStore {

    /**
     * Resolved once on first use as the parent of the files directory plus "databases/". For
     * example, a files directory of /data/x/files gives /data/x/databases/, and the trailing slash
     * lets the file name be appended directly.
     */
    private val dbPath: String by lazy {
        "${context.filesDir?.parentFile?.path}/databases/"
    }

    /**
     * Reinstalls the database from the bundled asset zip every time it is called, without
     * consulting the stored hash.
     */
    override fun performUnzipping(): Boolean {
        return unzipToDatabase(context.assets.open(LOCATION_DATABASE_FILE + ".zip"))
    }

    /**
     * Hashes the decompressed bytes of the asset zip's first entry with MD5 and compares the
     * 32-character hex result with the stored value. That value defaults to an empty string, so it
     * never matches on the first run. On a mismatch the new hash is saved before returning true,
     * so a second call with the same asset returns false whether or not the asset was unzipped in
     * between.
     */
    override fun isNewAssetsDatabaseAvailable(): Boolean {
        ZipInputStream(context.assets.open(LOCATION_DATABASE_FILE + ".zip")).use {
            // Positions the stream at the first entry, so the following reads return only that
            // entry's contents.
            it.nextEntry
            val currentZipHashValue = getFileChecksum(MessageDigest.getInstance("MD5"), it)
            val sharedPreferences = SharedPrefsHelper.getCommonSharedPrefs(context)
            val editor = sharedPreferences.edit()
            val existingHashValue: String? = sharedPreferences.getString(DATABASE_HASH_VALUE_KEY, "")
            return if (existingHashValue.contentEquals(currentZipHashValue)) {
                false
            } else {
                editor.putString(DATABASE_HASH_VALUE_KEY, currentZipHashValue)
                editor.apply()
                true
            }
        }
    }

    /**
     * A failed write is logged and swallowed, so callers get no signal that the date was not
     * stored.
     */
    override fun storeLocationDbLastModifiedDate(lastModifiedDate: String?) {
        try {
            dbHelper.updateLastModifiedDate(lastModifiedDate)
        } catch (e: SQLException) {
            kaiserDeviceLog.e(
                LOG_TAG, ERROR_SQL_EXCEPTION,
                e
            )
        }
    }

    /**
     * Returns null after logging when the helper throws SQLException.
     */
    override fun getLocationDbLastModifiedDate(): String? {
        return try {
            dbHelper.lastUpdatedDateForLocationDatabase
        } catch (e: SQLException) {
            kaiserDeviceLog.e(LOG_TAG, ERROR_SQL_EXCEPTION, e)
            null
        }
    }

    /**
     * Writes the bytes to a uniquely named temp file in the cache directory and unzips that file
     * into the database only if the write succeeded. The finally block deletes the temp file in
     * every case.
     */
    override fun saveAndUnzip(data: ByteArray): Boolean {
        val zipFilePath = File.createTempFile(LOCATION_FILE_NAME, ZIP_FILE_EXT_NAME, context.cacheDir).absolutePath

        try {
            val updatedLocationZipFile = saveByteArray(data, FileOutputStream(zipFilePath))
            if (updatedLocationZipFile) {
                return unzipToDatabase(FileInputStream(zipFilePath))
            }
            return updatedLocationZipFile
        } finally {
            File(zipFilePath).delete()
        }
    }
    /**
     * Returns false only when write throws IOException. The stream is closed in all cases, and an
     * IOException thrown by close reaches the caller.
     */
    @VisibleForTesting
    fun saveByteArray(data: ByteArray, os: OutputStream): Boolean {
        try {
            os.write(data)
        } catch (e: IOException) {
            kaiserDeviceLog.e(LOG_TAG, ERROR_CLOSING_OUTPUT_STREAM)
            return false
        } finally {
            os.close()
        }
        return true
    }

    /**
     * Returns false for a zip with no entries and leaves the existing database file untouched.
     * Otherwise only the first entry is copied, and any later entries are ignored.
     */
    private fun unzipToDatabase(inputStream: InputStream): Boolean {
        var success: Boolean
        val zipInputStream = ZipInputStream((inputStream))
        zipInputStream.use {
            if (it.nextEntry == null) {
                return false
            }
            // Opening this stream truncates any existing database file, so it is opened only once
            // the first entry has been found.
            val outputStream = BufferedOutputStream(FileOutputStream(dbPath + LOCATION_DATABASE_FILE))
           // extractFile closes both the zip stream and the file stream, and use then closes the
           // zip stream again on exit.
           success = extractFile(it, outputStream)
        }
        return success
    }

    /**
     * Copies in 8192-byte chunks until read returns -1, writing only count bytes each time so that
     * a short final read, such as 100 bytes, does not write stale buffer contents. Both streams
     * are closed in finally, so the caller cannot reuse them.
     */
    @VisibleForTesting
    fun extractFile(inputStream: InputStream, outputStream: OutputStream): Boolean {
        var status = false
        try {

            val bufferSize = 8192
            val buffer = ByteArray(bufferSize)
            var count = inputStream.read(buffer)
            while (count != -1) {
                outputStream.write(buffer, 0, count)
                count = inputStream.read(buffer)
            }
            status =  true

        } catch (e: IOException) {
            status = false;
            kaiserDeviceLog.e(LOG_TAG, ERROR_CLOSING_OUTPUT_STREAM)
        } finally {
            inputStream.close()
            outputStream.close()
        }
        return status
    }

    // Digest of the rest of the stream as a lowercase hex string
    @VisibleForTesting
    fun getFileChecksum(digest: MessageDigest, inputStream: InputStream): String {
        // Reads to the end of the stream and feeds each chunk to the caller's digest. The digest()
        // call then resets that digest.
        val byteArray = ByteArray(8192)
        var bytesCount = 0
        while (inputStream.read(byteArray).also { bytesCount = it } != -1) {
            digest.update(byteArray, 0, bytesCount)
        }
        val bytes = digest.digest()
        val sb = StringBuilder()
        for (aByte in bytes) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 to leave
            // two digits per byte. For example, byte 0x0a gives 266, then "10a", then "0a".
            sb.append(((aByte.toInt() and 0xff) + 0x100).toString(16).substring(1))
        }
        return sb.toString()
    }

    companion object {
        private const val LOG_TAG = "LocationProvider:LocationDbLocalRepositoryImpl"
        private const val ERROR_SQL_EXCEPTION = "SQL Exception when trying to open the database"
        private const val ERROR_CLOSING_OUTPUT_STREAM = "Error while closing the output stream"
        private const val DATABASE_HASH_VALUE_KEY = "DATABASE_HASH_VALUE"
        private const val LOCATION_DATABASE_FILE = "kp-locations-6.1.db"
        private const val LOCATION_FILE_NAME = "appLocations"
        private const val ZIP_FILE_EXT_NAME = ".zip"
    }
}
