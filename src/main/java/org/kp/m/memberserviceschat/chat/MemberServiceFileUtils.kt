/*
 * Helpers that move chat attachments between content URIs, Bitmaps, byte arrays, text and files.
 * Reading goes from a URI either to a cache-directory copy or to a downsampled Bitmap, which
 * getRotatedImage then passes to BitmapUtils for orientation. The three save*Locally functions
 * branch on OS version: on Android Q and later they write a pending MediaStore Downloads row, and
 * they skip the write when MediaStore already has a file of that name. Below Q they write to a
 * File from getExternalFile and return a FileProvider URI, which openDocumentIntoThirdPartyApp can
 * then open. The top-level state is the shared JPEG format and the lazily built logger.
 */
package org.kp.m.memberserviceschat.chat

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.Writer
import kotlin.math.pow
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.util.BitmapUtils
import org.kp.mobile.core.MediaStoreUtil
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.mobile.core.compressBitmapToFile
import org.kp.m.memberserviceschat.MemberServiceChatFileProviderConfig
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.chat.repository.remote.GenesysFileExtension
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

/**
 * JPEG is used for every Bitmap compression in this file, so MediaStore rows written here are
 * tagged "image/jpeg" to match.
 */
private val defaultCompressFormat = Bitmap.CompressFormat.JPEG

/**
 * Lazy, so the log component is fetched only when the first error is logged.
 */
private val logger: KaiserDeviceLog by lazy { KaiserLogComponentProvider.getKaiserDeviceLog() }

/**
 * Copies the URI's content into cacheDir under its display name and returns that path. It returns
 * null when the query yields no row or no display-name column. The same name always maps to the
 * same cache file, so a later copy overwrites an earlier one.
 */
fun getLocalFilePath(context: Context, uri: Uri): String? {
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    val displayName = cursor.use {
        val columnIndex = it?.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
        // getColumnIndex gives -1 when the column is absent, and the >= 0 check turns that into
        // null instead of a read failure.
        if (it?.moveToFirst() == true && columnIndex != null && columnIndex >= 0) it?.getString(columnIndex) else null
    }
    if (displayName != null) {
        // only the last path segment is used so the copy stays inside the cache directory
        val file = File(context.cacheDir, File(displayName).name)
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            // Both streams are closed by use. FileOutputStream creates the file even when
            // openInputStream returns null, so that case yields the path of an empty file.
            inputStream.use { FileOutputStream(file).use { outputStream ->
            if (inputStream != null) {
                // Buffer size is available() clamped between DEFAULT_BUFFER_SIZE (8 KiB) and 1
                // MiB. For example, available() of 0 gives 8192, while 5,000,000 gives 1048576.
                val buffer =
                    ByteArray(
                        inputStream.available().coerceAtMost(1048576).coerceAtLeast(DEFAULT_BUFFER_SIZE)
                    ) // allocate buffer size up to 1048576 max
                var bytes = inputStream.read(buffer)
                while (bytes != -1) {
                    outputStream.write(buffer, 0, bytes)
                    bytes = inputStream.read(buffer)
                }
            }
            } }
        } catch (e: IOException) {
            logger.e(
                "MemberServicesChat:MemberServiceFileOperation",
                e.localizedMessage
            )
            return null
        } catch (e: IllegalArgumentException) {
            logger.e(
                "MemberServicesChat:MemberServiceFileOperation",
                e.localizedMessage
            )
        }
        // An IOException during the copy returns null; other copy failures are only logged and the
        // cache path is returned.
        return file.path
    }
    return null
}

/**
 * Same cursor lookup as getDataColumn, reading the display-name column instead of the data column.
 */
fun getFileNameFromUri(context: Context, uri: Uri?): String? =
    getFileNameFromCursor(context, uri, projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME), column = MediaStore.Images.Media.DISPLAY_NAME)

fun getDataColumn(context: Context, uri: Uri?): String? =
    getFileNameFromCursor(context, uri, projection = arrayOf(MediaStore.MediaColumns.DATA), column = MediaStore.MediaColumns.DATA)

/**
 * Reads the column from the first row only. It returns null for a null URI, a null cursor or an
 * empty result. getColumnIndexOrThrow throws IllegalArgumentException if the column is missing
 * from the result.
 */
fun getFileNameFromCursor(context: Context, uri: Uri?, projection: Array<String>, column: String): String? {
    val cursor: Cursor? = uri?.let {
        context.contentResolver.query(it, projection, null, null, null)
    }
    cursor.use {
        if (it != null && it.moveToFirst()) {
            val columnIndex: Int = it.getColumnIndexOrThrow(column)
            return it.getString(columnIndex)
        }
    }
    return null
}

/**
 * Inserts the bitmap into the MediaStore images collection titled fileName. It returns null when
 * there is no resolver or insertImage gives no URL.
 */
fun getImageUriFromBitmap(context: Context, inImage: Bitmap, fileName: String): Uri? {
    val bytes = ByteArrayOutputStream()
    inImage.compress(defaultCompressFormat, 100, bytes)
    val contentResolver = context.contentResolver ?: return null
    val path: String = MediaStore.Images.Media.insertImage(
        contentResolver,
        inImage,
        fileName,
        null
    ) ?: return null
    return Uri.parse(path)
}

@Suppress("BlockingMethodInNonBlockingContext")
fun getCachedLocalFilePathFromBitmap(context: Context, bitmap: Bitmap?, fileName: String): File {
    val cacheFileFolder = File(context.cacheDir, "MemberServices")
    if (!cacheFileFolder.exists()) {
        cacheFileFolder.mkdirs()
    }
    val file = File(cacheFileFolder, fileName)
    bitmap?.let {
        it.compressBitmapToFile(file.path, defaultCompressFormat)
    }
    return file
}

/**
 * With no dot, lastIndexOf gives -1 and the whole name is returned, e.g. "report" gives "report".
 * "a.b.pdf" gives "pdf".
 */
fun getFileExtension(fileName: String) = fileName.substring(fileName.lastIndexOf(".") + 1)

/**
 * Decodes in two passes. The first reads only the bounds, and the stream is reopened for the
 * second because the first one consumed it.
 */
fun getBitmapFromUri(context: Context, selectedImage: Uri): Bitmap? {
    val imageMaxSize = 1000000
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    context.contentResolver.openInputStream(selectedImage).use { BitmapFactory.decodeStream(it, null, options) }
    val width = options.outWidth
    val height = options.outHeight

    // smallest sample size that keeps the decoded pixel count within imageMaxSize
    var i = 1
    // For a 4000x3000 image (12,000,000 pixels), i=3 still gives 1,333,333, so the loop stops at
    // i=4 with 750,000. If the bounds decode fails, width and height are -1, their product is 1,
    // and i stays 1.
    while (width * height * (1 / i.toDouble().pow(2.0)) > imageMaxSize) {
        i++
    }

    val newOptions = BitmapFactory.Options()
    newOptions.inSampleSize = i
    return context.contentResolver.openInputStream(selectedImage).use {
        BitmapFactory.decodeStream(
            it,
            null,
            newOptions
        )
    }
}

/**
 * A new array is built on each call, covering Word, PowerPoint, Excel/CSV, plain text, PDF, HTML
 * and GIF types.
 */
fun getSupportedMimeTypes(): Array<String> {
    return arrayOf(
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/excel",
        "text/comma-separated-values",
        "application/vnd.msexcel",
        "application/csv",
        "text/plain",
        "application/pdf",
        "text/csv",
        "text/html",
        "image/gif"
    )
}

/**
 * The sampled bitmap from getBitmapFromUri is rotated using the orientation read via filePath. An
 * IOException is logged and yields null.
 */
fun getRotatedImage(context: Context, filePath: String, imageUri: Uri): Bitmap? {
    val bitmapFromUri = getBitmapFromUri(context, imageUri)
    return try {
        BitmapUtils.rotateImage(bitmapFromUri, filePath)
    } catch (iex: IOException) {
        logger.e("MemberServicesChat:MemberServiceFileOperation", "Unable to manipulate image orientation", iex)
        return null
    }
}

fun getExternalFile(fileName: String, context: Context): File {
    // Only API 29 exactly uses the app-specific external files directory. Every other version
    // writes to the public Downloads directory.
    val fileDirPath = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
        context.getExternalFilesDir(null)?.absolutePath
            .toString()
    } else {
        @Suppress("DEPRECATION")
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString()
    }
    val fileDir = File(fileDirPath)
    if (!fileDir.exists()) {
        fileDir.mkdirs()
    }
    val file = File(fileDir, fileName)
    // An existing file of that name is deleted so the caller's write starts from an empty file.
    if (file.exists()) {
        file.delete()
    }
    return file
}

/**
 * The row is inserted with IS_PENDING true so it stays hidden from other apps until the JPEG is
 * written. The flag is then cleared with an update. MediaStore.Downloads needs API 29, which
 * saveBitmapLocally checks before calling.
 */
fun saveBitmapToMediaStore(fileName: String, bitmap: Bitmap, context: Context) {
    val values = ContentValues().apply {
        put(MediaStore.Downloads.TITLE, fileName)
        put(MediaStore.Downloads.DISPLAY_NAME, fileName)
        put(MediaStore.Downloads.MIME_TYPE, "image/jpeg")
        put(MediaStore.Downloads.IS_PENDING, true)
    }
    val resolver = context.contentResolver
    val uri =
        resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
    if (uri != null) {
        val outputStream = resolver.openOutputStream(uri)
        outputStream?.use { ops ->
            bitmap.compress(defaultCompressFormat, 100, ops)
            ops.flush()
            ops.close()
        }
        values.clear()
        values.put(MediaStore.Downloads.IS_PENDING, false)
        resolver.update(uri, values, null, null)
    }
}

fun saveBitmapToExternalFile(bitmap: Bitmap, fileName: String, context: Context) {
    val filePath = getExternalFile(fileName, context).path
    bitmap.compressBitmapToFile(filePath, defaultCompressFormat)
}

/**
 * Same pending-then-publish sequence as saveBitmapToMediaStore, but for raw bytes with a
 * caller-chosen MIME type. It returns the new row's URI, or null if the insert failed.
 */
fun saveBytesToMediaStore(fileName: String, bytes: ByteArray, context: Context, mimeType: String = "application/octet-stream"):
        Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Downloads.TITLE, fileName)
        put(MediaStore.Downloads.DISPLAY_NAME, fileName)
        put(MediaStore.Downloads.MIME_TYPE, mimeType)
        put(MediaStore.Downloads.IS_PENDING, true)
    }
    val resolver = context.contentResolver
    val uri =
        resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
    if (uri != null) {
        val outputStream = resolver.openOutputStream(uri)
        outputStream.use { ops ->
            if (ops != null) {
                ops.write(bytes)
                ops.flush()
                ops.close()
            }
        }
        values.clear()
        values.put(MediaStore.Downloads.IS_PENDING, false)
        resolver.update(uri, values, null, null)
    }
    return uri
}

/**
 * Write failures are only logged, so the returned FileProvider URI can point to an empty or partly
 * written file.
 */
fun saveBytesAsFileUri(bytes: ByteArray, fileName: String, context: Context): Uri {
    val file = getExternalFile(fileName, context)
    var outputStream: FileOutputStream? = null
    try {
        outputStream = FileOutputStream(file)
        outputStream.write(bytes)
    } catch (e: IOException) {
        logger.e(
            "MemberServicesChat:MemberServiceFileOperation",
            e.localizedMessage
        )
    } catch (e: IllegalArgumentException) {
        logger.e(
            "MemberServicesChat:MemberServiceFileOperation",
            e.localizedMessage
        )
    } finally {
        outputStream?.flush()
        outputStream?.close()
    }
    return FileProvider.getUriForFile(context, MemberServiceChatFileProviderConfig.MEMBER_SERVICE_FILE_PROVIDER_AUTHORITY, file)
}

fun saveTextAsFileUri(text: String, fileName: String, context: Context): Uri {
    val file = getExternalFile(fileName, context)
    var writer: Writer? = null
    try {
        writer = FileWriter(file)
        writer.write(text)
    } catch (e: IOException) {
        logger.e(
            "MemberServicesChat:MemberServiceFileOperation",
            e.localizedMessage
        )
    } finally {
        writer?.close()
    }
    return FileProvider.getUriForFile(context, MemberServiceChatFileProviderConfig.MEMBER_SERVICE_FILE_PROVIDER_AUTHORITY, file)
}

/**
 * Returns true only when no activity handles the view intent, so the caller can show a message.
 * GIFs bypass that path and open in the in-app web view using the URI string.
 */
fun openDocumentIntoThirdPartyApp(context: Context, fileName: String, fileUri: Uri): Boolean {
    val fileExtension = getFileExtension(fileName)

    //Create a new intent to view the file
    var showToast = false
    if (GenesysFileExtension.isFileTypeGif(fileExtension)) {
        context.startActivity(
            IntentFactory.buildIntentForGenericWebView(
                context,
                fileUri.toString(),
                context.getString(R.string.enlarge_screen_title),
                true,
                true,
                true,
                false,
                false
            )
        )
    } else {
        val pdfIntent = Intent(Intent.ACTION_VIEW, fileUri)
        // Lets the receiving app read the FileProvider or MediaStore URI without holding storage
        // permission itself.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(pdfIntent)
        } catch (e: ActivityNotFoundException) {
            showToast = true
            logger.e(
                "MemberServicesChat:MemberServiceFileOperation",
                e.localizedMessage
            )
        }
    }
    return showToast
}

/**
 * On Q and later an existing MediaStore file with this name is left as it is and nothing is
 * written.
 */
fun saveBitmapLocally(fileName: String, bitmapImage: Bitmap, context: Context) {
    if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10)) {
        //Look for file in media store
        val existingFileUri = MediaStoreUtil.doesFileAlreadyExistInMediaStore(context, fileName)
        existingFileUri ?: run {
            //save to media store
            saveBitmapToMediaStore(fileName, bitmapImage, context)
        }
    } else {
        //save to external storage
        saveBitmapToExternalFile(bitmapImage, fileName, context)
    }
}

/**
 * The bytes are Base64-encoded and then decoded, and the decoded array is what gets written.
 */
@SuppressLint("NewApi")
fun saveByteArrayFileLocally(byteArray: ByteArray, fileName: String, context: Context): Uri? {
    //encode the bytes
    /**
     * For API >= 26, use java.util.Base64;
     * below that, use android.util.Base64.
     */
    var fileUri: Uri?
    val encoded =
        if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
            java.util.Base64.getEncoder().withoutPadding().encodeToString(byteArray)
        } else {
            android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT)
        }
    //decode with android.util.Base64
    val decoded = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT)

    // On Q and later this returns the existing MediaStore URI when the name is already present,
    // otherwise the new row's URI, which is null if the insert failed. Below Q it returns a
    // FileProvider URI from saveBytesAsFileUri.
    if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10)) {
        val existingFileUri = MediaStoreUtil.doesFileAlreadyExistInMediaStore(context, fileName)
        fileUri = existingFileUri
        existingFileUri ?: run {
            fileUri = saveBytesToMediaStore(fileName, decoded, context)
        }
    } else {
        fileUri = saveBytesAsFileUri(decoded, fileName, context)
    }
    return fileUri
}

fun saveTextFileLocally(fileContents: String, fileName: String, context: Context): Uri? {
    var fileUri: Uri?
    if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10)) {
        val existingFileUri = MediaStoreUtil.doesFileAlreadyExistInMediaStore(context, fileName)
        fileUri = existingFileUri
        existingFileUri ?: run {
            // toByteArray encodes as UTF-8, matching the "text/plain" row created next.
            val bytes = fileContents.toByteArray()
            fileUri = saveBytesToMediaStore(fileName, bytes, context, "text/plain")
        }
    } else {
        fileUri = saveTextAsFileUri(fileContents, fileName, context)
    }
    return fileUri
}
