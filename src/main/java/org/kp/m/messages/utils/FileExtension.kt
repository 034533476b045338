/*
 * Maps file extensions, with their leading dot, to a MIME type and a flag for opening externally.
 * The companion takes the extension from a path and finds the entry with an exact, case-sensitive
 * match. Unknown extensions fall back to octet-stream and false.
 */
package org.kp.m.messages.utils

enum class FileExtension(val fileType: String, val mimeType: String, val openExternally: Boolean) {
    PNG_EXTENSION(".png", "image/png", false),
    DOC_EXTENSION(
        ".doc",
        "application/msword",
        true
    ),
    DOCX_EXTENSION(
        ".docx",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        true
    ),
    XLSX_EXTENSION(
        ".xlsx",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        true
    ),
    JPG_EXTENSION(".jpg", "image/jpeg", false),
    JPEG_EXTENSION(".jpeg", "image/jpeg", false),
    XLS_EXTENSION(".xls", "application/xls", true),
    GIF_EXTENSION(".gif", "image/gif", true),
    BMP_EXTENSION(".bmp", "image/bmp", true),
    TIFF_EXTENSION(".tiff", "image/tiff", true),
    TIF_EXTENSION(".tif", "image/tiff", true),
    PDF_EXTENSION(".pdf", "application/pdf", true),
    /**
     * The empty fileType matches the "" that getFileExtension returns for a path without a dot, so
     * such paths get octet-stream.
     */
    OCTET_EXTENSION("", "application/octet-stream", false);

    companion object {
        @JvmStatic
        fun getFileExtension(filePath: String): String {
            // The extension runs from the last dot to the end. For example, "a.final.PDF" gives
            // ".PDF", which matches no entry because the comparison is case-sensitive.
            // "dir.x/file" gives ".x/file".
            val i = filePath.lastIndexOf(".")
            return if (i == -1) "" else filePath.substring(i)
        }

        @JvmStatic
        fun getMimeTypeOrDefaultFromFileExtension(fileExt: String): String {
            return values().find {
                it.fileType == fileExt
            }?.mimeType ?: OCTET_EXTENSION.mimeType
        }

        @JvmStatic
        fun isOpenedExternally(fileExt: String): Boolean {
            return values().find {
                it.fileType == fileExt
            }?.openExternally ?: false
        }
    }
}
