/*
 * Turns picked files, camera photos and server attachments into LocalAttachment records for a
 * message draft, and keeps a local attachment store in step with the server. Picked URIs go
 * through processAttachment, which sorts them by MIME type, re-encodes images as JPEG or copies
 * PDFs into the app cache, and checks size limits before emitting one result. Uploads, deletes and
 * bulk downloads call a remote source first and write to the local store only from the mapped
 * result. Most outcomes, failures included, reach callers as DataResult values inside a Single
 * rather than as stream errors.
 */
package org.kp.m.messages.composeepicmessage.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.pow
import org.kp.m.commons.provider.ProviderAuthorities
import org.kp.m.commons.util.BitmapUtils
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.compressBitmapToFile
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.isNotKpBlank
import org.kp.app.messages.MessageStore
import org.kp.m.messages.composeepicmessage.repository.local.ComposeEpicAttachmentLocalSource
import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment
import org.kp.m.messages.composeepicmessage.repository.remote.ComposeEpicRemoteDataSource
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.AddAttachmentResponse
import org.kp.m.messages.newDraftMessageFlow.repository.remote.DraftMessageRemoteDataSource
import org.kp.m.messages.repository.remote.responsemodels.AttachmentsItem
import org.kp.m.messages.utils.saveByteArrayFileLocally
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Two remote sources are used: attachmentRepository for upload and download, and
 * messageDraftListRemoteRepository for deleting draft attachments; localRepository holds the
 * per-message attachment list that the other methods read and rewrite.
 */
class AttachmentUseCaseImpl(
    private val attachmentRepository: ComposeEpicRemoteDataSource,
    private val messageDraftListRemoteRepository: DraftMessageRemoteDataSource,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val buildConfiguration: BuildConfiguration,
    private val sessionManager: UserSessionManager,
    private val localRepository:ComposeEpicAttachmentLocalSource
) : ComposeEpicAttachmentUseCase {

    override fun addAttachment(
        messageId: String,
        messageRelId: String,
        localAttachment: LocalAttachment
    ): Single<DataResult<*>> {
        // An attachment already marked uploaded skips the network: its own name and id are wrapped
        // as a one-item list, so saveFirstAttachment only refreshes the local record. Single.just
        // takes a finished value, so that local write happens when this method is called, not on
        // subscribe.
        return if (localAttachment.isUploaded) {
            Single.just(
                saveFirstAttachment(
                    messageId = messageId,
                    messageRelId = messageRelId,
                    localAttachment = localAttachment,
                    list = listOf(
                        AttachmentsItem(
                            attachmentName = localAttachment.attachmentName,
                            attachmentId = localAttachment.attachmentId
                        )
                    )
                )
            )
        } else {
            (attachmentRepository.saveAttachment(
                messageId,
                messageRelId,
                localAttachment.filePath.orEmpty()
            ) as Single<DataResult<*>>).map<DataResult<*>> { result ->
                when (result) {
                    is DataResult.Success<*> -> {
                        // The cast assumes a successful upload always carries an
                        // AddAttachmentResponse; a null attachmentData or attachments list falls
                        // through to the error branch of saveFirstAttachment.
                        val addAttachmentResponse = result.data as AddAttachmentResponse
                        val list = addAttachmentResponse.attachmentData?.attachments
                        saveFirstAttachment(list, messageId, messageRelId, localAttachment)
                    }

                    is DataResult.Error -> {
                        DataResult.Error(result.exception)
                    }

                    else -> {
                        // Covers any other DataResult subtype the remote call might emit, so the
                        // Single never completes with an unmapped value.
                        DataResult.Error(Throwable("Save Attachment API Failed"))
                    }
                }
            }
        }
    }

    override fun deleteAttachment(
        messageId: String,
        messageRelId: String,
        attachmentId: String,
        isLocalOnly: Boolean
    ): Single<DataResult<*>> =
            if (isLocalOnly) {
                // Attachments never sent to the server are removed only from the local store, and
                // whatever deleteAttachment returns becomes the Success payload.
                Single.just(
                    DataResult.Success(
                        localRepository.deleteAttachment(
                            messageId,
                            attachmentId
                        )
                    )
                )
            } else {
                // onErrorReturn comes before map, so a thrown network error becomes a
                // DataResult.Error, is logged, and then hits the else branch below; callers
                // therefore get a generic failure value instead of onError.
                messageDraftListRemoteRepository.deleteDraftAttachment(
                    messageRelId,
                    messageId,
                    attachmentId
                ).onErrorReturn(::toErrorResult)
                    .map { result ->
                        when (result) {
                            is DataResult.Success<*> -> {
                                // The local copy is removed only after the server confirms, so a
                                // failed server delete leaves the attachment visible locally.
                                DataResult.Success(
                                    localRepository.deleteAttachment(
                                        messageId,
                                        attachmentId
                                    )
                                )
                            }

                            else -> {
                                DataResult.Error(
                                    Throwable("Delete Attachment failed")
                                )
                            }
                        }
                    }
            }

    override fun getAttachmentList(
        messageId: String?,
        messageRelId: String?
    ): Single<DataResult<*>> {
        // Reads only the local store; messageRelId is not used, and a null messageId becomes an
        // empty-string key.
        return Single.just(
            DataResult.Success(
                data = localRepository.getAttachments(messageId.orEmpty())
            )
        )
    }

    fun downloadFileAndSave(
        context: Context,
        attachmentID: String,
        messageId: String,
        fileName: String
    ): Single<DataResult<*>> {
        // retry(1L) resubscribes once when the download Single signals an error; a
        // DataResult.Error value is not an error signal and is not retried.
        return (attachmentRepository.downloadFile(
            attachmentID,
            messageId
        ) as Single<DataResult<*>>).retry(1L)
            .map<DataResult<*>> { result ->
                if (result is DataResult.Success<*>) {
                    // Files are written under a "messages/" folder by saveByteArrayFileLocally; a
                    // null file from that helper becomes "Save download failed".
                    val byteArray = result.data as ByteArray
                    val file = saveByteArrayFileLocally(
                        byteArray = byteArray,
                        fileName = fileName,
                        context = context,
                        folderName = "messages/",
                        kaiserDeviceLog = kaiserDeviceLog
                    )
                    file?.let {
                        DataResult.Success(it)
                    } ?: DataResult.Error(Throwable("Save download failed"))
                } else {
                    // Any non-success result is replaced by a fixed message, so the cause from the
                    // remote source does not reach the caller.
                    DataResult.Error(Throwable("Download Failed"))
                }
            }
    }

    fun buildFileUrl(messageId: String, attachmentID: String?): String? {
        // A null attachment id gives a null URL instead of calling the environment configuration.
        return attachmentID?.let {
            buildConfiguration.environmentConfiguration.getAttachmentUrl(
                messageId,
                it
            )
        }
    }

    override fun getProcessedCachedFilePath(
        context: Context,
        uri: Uri,
        messageId: String,
        isCameraPhoto: Boolean
    ): Single<DataResult<*>> {
        // Single.create defers all file and bitmap work until subscription, and that work runs on
        // whatever thread subscribes.
        return Single.create { emitter ->
            processAttachment(
                messageId,
                context,
                uri,
                isCameraPhoto,
                emitter
            )
        }
    }

    override fun saveAttachmentListInLocal(
        context: Context,
        messageId: String,
        relationId: String,
        attachmentList: List<AttachmentsItem>
    ): Single<DataResult<*>> {

        // Example: three items where one has a blank id give two download tasks below.
        val attachments = filterValidAttachments(attachmentList)

        val downloadTasks = attachments.map { attachment ->
            downloadAndSaveAttachment(
                context = context,
                messageId = messageId,
                relationId = relationId,
                attachmentId = attachment.attachmentId,
                attachmentName = attachment.attachmentName
            )
        }

        // With no valid attachment there is nothing to zip, so an error value is returned instead
        // of an empty success.
        return if (downloadTasks.isEmpty()) {
            Single.just(DataResult.Error(Throwable("Attachment list is empty")))
        } else {
            // Waits for every download and collects all of their results
            Single.zip(downloadTasks) { results ->
                results.filterIsInstance<DataResult<*>>()
            }.map { resultList ->
                saveAttachments(messageId, resultList)
            }

        }

    }


    /**
     * The bitmap is decoded from the URI, while path is the file path rotateImage reads
     * orientation from; an IOException during rotation is logged and yields null, which
     * resolveImageFile turns into a missing file.
     */
    private fun loadRotatedBitmap(context: Context, path: String?, uri: Uri): Bitmap? {
        val bitmap = decodeSampledBitmap(context, uri)
        return try {
            BitmapUtils.rotateImage(bitmap, path)
        } catch (e: IOException) {
            kaiserDeviceLog.e("Messages:AttachmentUseCaseImpl", "Unable to manipulate image orientation", e)
            null
        }
    }

    /**
     * Only the first server item is used. The local record takes the server id and name, the
     * current access token, a built download URL and the relationship id, and is marked uploaded
     * before addSingleAttachment stores it; the store's return value becomes the Success payload.
     */
    private fun saveFirstAttachment(
        list: List<AttachmentsItem>?,
        messageId: String,
        messageRelId: String,
        localAttachment: LocalAttachment
    ): DataResult<*> {
        list?.firstOrNull()?.let { attachment ->

            val updated = localAttachment.copy(
                attachmentName = attachment.attachmentName,
                attachmentId = attachment.attachmentId,
                accessToken = sessionManager.accessToken,
                attachmentUrl = buildFileUrl(messageId, attachment.attachmentId),
                isUploaded = true,
                messageRelationshipId = messageRelId
            )
            return DataResult.Success(
                localRepository.addSingleAttachment(
                    messageId,
                    updated
                )
            )
        }
        // Reached when the list is null or empty.
        return DataResult.Error(Throwable("Save Attachment API Failed"))
    }

    /**
     * Example: [id "7", null, id " "] keeps only the item with id "7".
     */
    private fun filterValidAttachments(list: List<AttachmentsItem?>?): List<AttachmentsItem> {
        return list.orEmpty()
            .filterNotNull()
            .filter { !it.attachmentId.isNullOrBlank() }
    }

    private fun processAttachment(
        messageId: String,
        context: Context,
        uri: Uri,
        isCameraPhoto: Boolean,
        emitter: SingleEmitter<DataResult<*>>
    ) {
        // The current count feeds the camera photo name in handleImage; maxSize is the limit in MB
        // that handleImage and handlePdf compare against.
        val currentCount = localRepository.getAttachments(messageId).size
        val maxSize = MessageStore.getInstance().getAttachmentMaxSize()
        val mimeType = getMimeType(context, uri).orEmpty()
        val attachment = LocalAttachment(attachmentType = mimeType, messageId = messageId)

        // The size comes from the provider's _size column, so a missing value reads as "0.0" and
        // passes. The first onSuccess settles the Single; later onSuccess calls from the branches
        // below do not reach the subscriber.
        if (getFileSizeMbString(context, uri).toDouble() >= 50.00) {
            emitter.onSuccess(
                DataResult.Error(
                    BitmapUtils.BitmapException("File size large than 50 MB")
                )
            )
        }

        when {
            // Matching is by substring, so any MIME type containing "image" (image/png,
            // image/heic) takes the image path and anything containing "pdf" takes the PDF path;
            // other types, including an empty one, report FileNotFoundException.
            mimeType.contains("image") ->
                handleImage(
                    emitter,
                    context,
                    uri,
                    isCameraPhoto,
                    maxSize,
                    currentCount,
                    attachment
                )
            mimeType.contains("pdf") ->
                handlePdf(emitter, context, uri, maxSize, attachment)
            else ->
                emitter.onSuccess(DataResult.Error(FileNotFoundException()))
        }
    }

    private fun handleImage(
        emitter: SingleEmitter<DataResult<*>>,
        context: Context,
        uri: Uri,
        isCameraPhoto: Boolean,
        maxSizeMb: Double,
        imageCount: Int,
        localAttachment: LocalAttachment
    ) {
        // Example: with two attachments already stored, a camera photo is named "Photo_3..jpeg",
        // which saveBitmapToCache turns into "Photo_3.jpeg". Gallery picks keep the provider's
        // display name.
        val fileName = if (isCameraPhoto) {
            "Photo_${imageCount + 1}..jpeg"
        } else {
            getDisplayName(context, uri) ?: "Photo_..jpeg"
        }

        val file = resolveImageFile(context, uri, isCameraPhoto, fileName)
            ?: return emitter.onSuccess(DataResult.Error(FileNotFoundException()))

        // The size checked is that of the re-encoded JPEG in the cache, not the original file, and
        // it must be strictly below maxSizeMb.
        val sizeMb = getFileSizeMb(file)
        if (sizeMb < maxSizeMb) {
            emitter.onSuccess(
                DataResult.Success(
                    localAttachment.copy(
                        uri = uri,
                        fileName = file.name,
                        filePath = file.path,
                        isDownloaded = true,
                        size = sizeMb.toString()
                    )
                )
            )
        } else {
            emitter.onSuccess(
                DataResult.Error(
                    BitmapUtils.BitmapException("File size is too large")
                )
            )
        }
    }

    private fun resolveImageFile(
        context: Context,
        uri: Uri,
        isCameraPhoto: Boolean,
        fileName: String
    ): File? {
        // Camera photos need a real file path from the _data column so their orientation can be
        // corrected; without that column the result is null. Gallery images are only downsampled.
        val bitmap = if (isCameraPhoto) {
            getDataPath(context, uri)?.let {
                loadRotatedBitmap(context, it, uri)
            }
        } else {
            decodeSampledBitmap(context, uri)
        }

        return bitmap?.let {
            saveBitmapToCache(context, it, fileName)
        }
    }

    private fun handlePdf(
        emitter: SingleEmitter<DataResult<*>>,
        context: Context,
        uri: Uri, maxSizeMb: Double,
        localAttachment: LocalAttachment
    ) {
        val copyUriToCache = copyUriToCache(context, uri)
        // A null copy means the display name was missing, the name did not resolve inside the
        // cache dir, or the copy threw.
        if (copyUriToCache == null || copyUriToCache.path.isEmpty()) {
            emitter.onSuccess(DataResult.Error(FileNotFoundException()))
            return
        }
        // Like images, a PDF must be strictly smaller than maxSizeMb; the copy stays in the cache
        // even when rejected.
        val sizeMb = getFileSizeMb(copyUriToCache)
        if (sizeMb < maxSizeMb) {
            emitter.onSuccess(
                DataResult.Success(
                    localAttachment.copy(
                        uri = uri,
                        isDownloaded = true,
                        size = sizeMb.toString(),
                        fileName = copyUriToCache.name,
                        filePath = copyUriToCache.path
                    )
                )
            )
        } else {
            emitter.onSuccess(
                DataResult.Error(
                    BitmapUtils.BitmapException("File size is too large")
                )
            )
        }
    }

    private fun downloadAndSaveAttachment(
        context: Context,
        messageId: String,
        relationId: String,
        attachmentId: String?,
        attachmentName: String?
    ): Single<DataResult<*>> {
        // Null id or name become empty strings here, but the record below keeps the original
        // nullable values.
        return downloadFileAndSave(
            context = context,
            attachmentID = attachmentId.orEmpty(),
            messageId = messageId,
            fileName = attachmentName.orEmpty()
        ).map { result ->
            if (result is DataResult.Success<*>) {

                val file = result.data as File
                // The saved file is exposed through the app's FileProvider authority, and that
                // content URI is then queried for size and MIME type.
                val uri = FileProvider.getUriForFile(
                    context,
                    ProviderAuthorities.fileProviderAuthority,
                    file
                )

                DataResult.Success(
                    LocalAttachment(
                        attachmentName = attachmentName,
                        attachmentId = attachmentId,
                        attachmentUrl = buildFileUrl(
                            messageId = messageId,
                            attachmentID = attachmentId
                        ),
                        accessToken = sessionManager.accessToken,
                        messageId = messageId,
                        messageRelationshipId = relationId,
                        uri = uri,
                        fileName = attachmentName,
                        isDownloaded = true,
                        size = getFileSizeMbString(context, uri),
                        filePath = file.path,
                        attachmentType = getMimeType(
                            context = context,
                            uri = uri
                        )
                    )
                )
            } else {
                // A failed download still yields a Success holding a record with isDownloaded
                // false, so one bad download does not fail the zip in saveAttachmentListInLocal or
                // drop that attachment from the saved list.
                DataResult.Success(
                    LocalAttachment(
                        attachmentName = attachmentName,
                        attachmentId = attachmentId,
                        attachmentUrl = buildFileUrl(
                            messageId = messageId,
                            attachmentID = attachmentId
                        ),
                        accessToken = sessionManager.accessToken,
                        messageId = messageId,
                        messageRelationshipId = relationId,
                        isDownloaded = false,
                        fileName = attachmentName
                    )
                )
            }
        }
    }

    private fun saveAttachments(
        messageId: String,
        resultList: List<DataResult<*>>
    ): DataResult<*> {
        // filterIsInstance checks only the Success class at runtime because the type argument is
        // erased; every result from downloadAndSaveAttachment is a Success, so all records are
        // kept.
        val list = resultList
            .filterIsInstance<DataResult.Success<LocalAttachment>>()
            .map { it.data }

        // The whole list is handed to the store in one call for this message, and the same list is
        // returned to the caller.
        localRepository.saveAttachment(messageId, list)
        return DataResult.Success(data = list)

    }

    /**
     * The first decode only fills outWidth and outHeight; the stream is opened again for the real
     * decode because the first pass consumed it.
     */
    private fun decodeSampledBitmap(context: Context, uri: Uri): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        var scaleFactor = 1

        // Grow the sample size until the decoded image has at most about one megapixel
        while (options.outWidth * options.outHeight * (1 / scaleFactor.toDouble().pow(2.0)) > 1000 * 1000) {
            scaleFactor++
        }
        return BitmapFactory.Options().let {
            it.inSampleSize = scaleFactor
            context.contentResolver.openInputStream(uri)?.use { stream -> BitmapFactory.decodeStream(stream, null, it) }
        }
    }

    private fun saveBitmapToCache(
        context: Context,
        imageToSave: Bitmap?,
        fileName: String
    ): File {
        // Images share the cache's "messages/" folder, and a file of the same name is overwritten.
        val dir = File(context.cacheDir, "messages/")
        if (!dir.exists()) dir.mkdirs()
        // Only the text before the first dot is kept, so "IMG.001.png" becomes "IMG.jpeg". A null
        // bitmap still returns the path even though nothing is written.
        val finalFile = File(dir, fileName.split(".")[0] + ".jpeg")
        imageToSave?.let {
            it.compressBitmapToFile(finalFile.path, Bitmap.CompressFormat.JPEG)
        }
        return finalFile
    }

    /**
     * These strings match the standard OpenableColumns display name and size columns and the
     * MediaStore data column.
     */
    private val DISPLAY_NAME = "_display_name"
    private val DATA = "_data"
    private val SIZE = "_size"

    private fun getFileSizeMb(file: File): Double {
        // Example: 3,145,728 bytes gives 3.0.
        return file.length() / (1024.0 * 1024.0)
    }

    private fun getFileSizeMbString(context: Context, uri: Uri): String {
        val sizeStr = queryColumn(context, uri, null, SIZE)
        return if (sizeStr == null || !sizeStr.isNotKpBlank()) {
            "0.0"
        } else {
            (sizeStr.toDouble() / (1024.0 * 1024.0)).toString()
        }
    }

    private fun getDisplayName(context: Context, uri: Uri): String? {
        return queryColumn(context, uri, arrayOf(DISPLAY_NAME), DISPLAY_NAME)
    }

    private fun getDataPath(context: Context, uri: Uri): String? {
        return queryColumn(context, uri, arrayOf(DATA), DATA)
    }

    private fun queryColumn(
        context: Context,
        uri: Uri,
        projection: Array<String>?,
        columnName: String
    ): String? {
        // Only the first row is read; a null cursor, a missing column or an empty result all give
        // null, and use closes the cursor on every return.
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            val columnIndex = it.getColumnIndex(columnName)
            if (columnIndex < 0 || !it.moveToFirst()) return null
            return it.getString(columnIndex)
        }
        return null
    }

    private fun copyUriToCache(context: Context, uri: Uri): File? {
        // Without a display name there is nothing to name the copy, so the method gives up before
        // opening any stream.
        val fileName = queryColumn(context, uri, null, DISPLAY_NAME) ?: return null

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            // The copy goes straight into cacheDir, not the "messages/" subfolder used for images.
            val file = resolveFileInDir(context.cacheDir, fileName) ?: return null
            inputStream = context.contentResolver.openInputStream(uri)
            outputStream = FileOutputStream(file)

            inputStream?.let {
                // A zero-sized buffer would make read() return 0 forever
                val buffer = ByteArray(it.available().coerceIn(DEFAULT_BUFFER_SIZE, 4 * 1024 * 1024))
                var bytesRead: Int
                while (it.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }

            return file
        } catch (e: IOException) {
            // I/O failures and IllegalArgumentException are logged and turned into null, which
            // handlePdf reports as FileNotFoundException; the finally block closes both streams
            // whichever way the method exits.
            kaiserDeviceLog.e("Messages:AttachmentUseCaseImpl", e.localizedMessage)
            return null
        } catch (e: IllegalArgumentException) {
            kaiserDeviceLog.e("Messages:AttachmentUseCaseImpl", e.localizedMessage)
            return null
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    private fun resolveFileInDir(dir: File, name: String): File? {
        // Directory parts are stripped first, so "../x.pdf" becomes "x.pdf"; the canonical parent
        // check then gives null for any name that still does not land directly in dir.
        val file = File(dir, File(name).name)
        return if (file.canonicalFile.parentFile == dir.canonicalFile) file else null
    }

    private fun getMimeType(context: Context, uri: Uri): String? {
        return if (uri.toString().startsWith("content:")) {
            context.contentResolver.getType(uri)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
    }

    private fun toErrorResult(it: Throwable): DataResult.Error {
        // Errors are logged at info level and returned as values, which lets deleteAttachment keep
        // the stream alive.
        kaiserDeviceLog.i("Messages:AttachmentUseCaseImpl", it.message)
        return DataResult.Error(it)
    }


}
