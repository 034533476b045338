/*
 * Backs the pending-claims screens: network calls pass straight to PendingClaimsApi as
 * Single<DataResult> streams, and the document flags and file names live in the injected
 * SharedPreferences under the companion's keys. Setters write one key each,
 * initializeDocumentPreferenceStatus writes three together, and getDocumentPreferences reads all
 * six into one DocumentPreferences. For picked images, getImageUrl maps a content Uri to its
 * MediaStore DATA path, and getRotatedImage decodes the Uri downsampled to about a million pixels
 * before passing it with that path to BitmapUtils.rotateImage.
 */
package org.kp.m.coverageandcosts.pendingclaims.usecase

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import io.reactivex.Single

import java.io.File
import java.io.IOException

import org.kp.m.commons.util.BitmapUtils
import org.kp.mobile.core.getCachedLocalFilePathFromBitmap
import org.kp.m.coverageandcosts.pendingclaims.repositories.local.DocumentPreferences
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.RfiDetails
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.SubmitRfiDetailsResponse
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import retrofit2.Response

class PendingClaimsUseCaseImpl(private val claimsRepository: PendingClaimsApi, private val preferences: SharedPreferences, private val kaiserDeviceLog: KaiserDeviceLog) : PendingClaimsUseCase {
    /**
     * Asks the content resolver for the uri's MediaStore DATA column and returns the first row's
     * value, or null when the query yields no row.
     */
    override fun getImageUrl(imageUri: Uri, context: Context): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        kaiserDeviceLog.i(TAG_AEM, "getImageUrl(): ImageURL Retrieve Success")
        return getFileNameFromCursor(context, imageUri, projection)
    }

    /**
     * Delegates to the core Bitmap extension with the RFI constant as its third argument; nothing
     * is decoded or scaled here.
     */
    override fun getCachedLocalFilePathFromBitmap(bitmap: Bitmap, fileName: String, context: Context): File? {
        kaiserDeviceLog.i(TAG_AEM, "getCachedLocalFilePathFromBitmap(): CachedLocalFilePath received from Bitmap Success")
        return bitmap.getCachedLocalFilePathFromBitmap(context, fileName, RFI)
    }

    override fun postRfiDetails(rfiDetails: RfiDetails, list: List<String>?): Single<DataResult<SubmitRfiDetailsResponse>> {
        kaiserDeviceLog.i(TAG_AEM, "postRfiDetails(): postRfiDetails Success")
        return claimsRepository.postRfiDetails(rfiDetails, list)
    }

    override fun getPendingClaims(): Single<DataResult<PendingClaimSummaryResponse>> {
        kaiserDeviceLog.i(TAG_AEM, "getPendingClaims(): PendingClaims Summary Details Received")
        return claimsRepository.getClaimSummaryDetails()
    }

    override fun getDocumentPreferences(): Single<DocumentPreferences> {
        // The preferences are read when this method is called, not when the Single is subscribed;
        // absent flags read as false and absent names as an empty string.
        val documentPreferences = DocumentPreferences(preferences.getBoolean(EXTRA_IS_BEST_PRACTICES_OPENED, false),
                preferences.getBoolean(EXTRA_ADD_PHOTO, false),
                preferences.getBoolean(EXTRA_IS_FILE_RENAMED, false),
                preferences.getBoolean(IS_FILE_DELETED, false),
                preferences.getString(RENAMED_FILE_NAME, ""), preferences.getString(DELETED_FILE_PATH, ""))
        kaiserDeviceLog.i(TAG_AEM, "getDocumentPreferences(): Received DocumentPreferences")
        return Single.just(documentPreferences)
    }

    /**
     * Like the other setters, apply() updates the in-memory preferences at once and writes to disk
     * in the background, so a following getDocumentPreferences sees the new value.
     */
    override fun setBestPracticesScreenOpenedStatus(bestPracticesScreenOpened: Boolean) {
        kaiserDeviceLog.i(TAG_AEM, "setBestPracticesScreenOpenedStatus(): BestPracticesScreenOpenedStatus set")
        preferences.edit()?.putBoolean(EXTRA_IS_BEST_PRACTICES_OPENED, bestPracticesScreenOpened)?.apply()
    }

    override fun setAddPhotoStatus(addPhotoStatus: Boolean) {
        kaiserDeviceLog.i(TAG_AEM, "setAddPhotoStatus(): AddPhotoStatus set")
        preferences.edit()?.putBoolean(EXTRA_ADD_PHOTO, addPhotoStatus)?.apply()
    }

    override fun setFileRenamedStatus(isFileRenamed: Boolean) {
        kaiserDeviceLog.i(TAG_AEM, "setFileRenamedStatus(): FileRenamedStatus set")
        preferences.edit()?.putBoolean(EXTRA_IS_FILE_RENAMED, isFileRenamed)?.apply()
    }

    override fun setFileName(fileName: String) {
        kaiserDeviceLog.i(TAG_AEM, "setFileName(): FileName set")
        preferences.edit()?.putString(RENAMED_FILE_NAME, fileName)?.apply()
    }

    override fun setFileDeletedStatus(isFileDeleted: Boolean) {
        kaiserDeviceLog.i(TAG_AEM, "setFileDeletedStatus(): FileDeletedStatus set")
        preferences.edit()?.putBoolean(IS_FILE_DELETED, isFileDeleted)?.apply()
    }

    override fun setDeletedFilePath(filePath: String) {
        kaiserDeviceLog.i(TAG_AEM, "setDeletedFilePath(): DeletedFilePath set")
        preferences.edit()?.putString(DELETED_FILE_PATH, filePath)?.apply()
    }

    /**
     * Writes the deleted path, deleted flag and new file name through one editor and one apply()
     * so the three change together; the best-practices, add-photo and renamed flags keep their
     * values.
     */
    override fun initializeDocumentPreferenceStatus(deletedFilePath: String, isFileDeleted: Boolean, newFileName: String) {
        val editor: SharedPreferences.Editor? = preferences.edit()
        editor?.let {
            kaiserDeviceLog.i(TAG_AEM, "initializeDocumentPreferenceStatus(): DocumentPreferenceStatus Initialized")
            editor.putString(DELETED_FILE_PATH, deletedFilePath)
            editor.putBoolean(IS_FILE_DELETED, isFileDeleted)
            editor.putString(RENAMED_FILE_NAME, newFileName)
            editor.apply()
        }
    }
    companion object {
        /**
         * Ceiling on decoded pixels (width times height) that getBitmapFromUri samples down to.
         */
        private const val KP_MAX_IMAGE_SIZE = 1000000
        private const val TAG_AEM = "Coverage & Costs:PendingClaimsUseCaseImpl"
        private const val RFI = "RFI"
        /**
         * Preference keys; renaming any of them orphans values already stored under the old key.
         */
        private const val EXTRA_IS_BEST_PRACTICES_OPENED = "EXTRA_IS_BEST_PRACTICES_OPENED"
        private const val EXTRA_ADD_PHOTO = "EXTRA_ADD_PHOTO"
        private const val EXTRA_IS_FILE_RENAMED = "EXTRA_IS_FILE_RENAMED"
        private const val IS_FILE_DELETED = "isFileDeleted"
        private const val RENAMED_FILE_NAME = "renamedFileName"
        private const val DELETED_FILE_PATH = "deletedFilePath"

    }

    /**
     * Decodes the downsampled bitmap, then hands it with filePath to BitmapUtils.rotateImage; an
     * IOException is logged and yields null, and the success message is logged either way.
     */
    override fun getRotatedImage(filePath: String, selectedImage: Uri, context: Context): Bitmap? {
        val bitmap = getBitmapFromUri(context, selectedImage)
        var rotatedBitmap: Bitmap? = null

        try {
            rotatedBitmap = BitmapUtils.rotateImage(bitmap, filePath)
        } catch (e: IOException) {
            kaiserDeviceLog.e(TAG_AEM, e.message)
        }
        kaiserDeviceLog.i(TAG_AEM, "getRotatedImage(): RotatedImage Obtained Successfully")
        return rotatedBitmap
    }

    private fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {

        val options = BitmapFactory.Options()
        // Bounds-only pass: the decoder fills outWidth and outHeight without allocating pixels,
        // and use closes the stream afterwards.
        options.inJustDecodeBounds = true
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        val max = options.outWidth * options.outHeight

        var scale = 1

        // Downsample until the decoded pixel count fits the limit
        while (max * (1 / Math.pow(scale.toDouble(), 2.0)) > KP_MAX_IMAGE_SIZE) {
            scale++
        }

        val decodeOptions = BitmapFactory.Options()
        decodeOptions.inSampleSize = scale
        kaiserDeviceLog.i(TAG_AEM, "getBitmapFromUri(): Received BitmapFromUri")
        // The first stream was consumed and closed, so a fresh one is opened for the real decode;
        // the result is null if the provider cannot open it.
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, decodeOptions) }
    }

    /**
     * Returns null for a null uri, a null cursor or an empty result; getColumnIndexOrThrow throws
     * if the DATA column is absent, and the finally block closes the cursor on every path,
     * including the early return.
     */
    private fun getFileNameFromCursor(context: Context, uri: Uri?, projection: Array<String>?): String? {
        var cursor: Cursor? = null
        try {
            cursor = if (uri != null) context.contentResolver.query(uri, projection, null, null, null) else null
            if (cursor != null && cursor.moveToFirst()) {
                val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                kaiserDeviceLog.i(TAG_AEM, "getFileNameFromCursor(): Obtained FileNameFromCursor")
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }
}
