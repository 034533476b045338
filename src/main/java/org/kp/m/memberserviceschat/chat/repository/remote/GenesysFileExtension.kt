/*
 * Names the supported image file extensions and classifies a given extension, ignoring case, as a
 * non-GIF image or a GIF.
 */
package org.kp.m.memberserviceschat.chat.repository.remote

enum class GenesysFileExtension(val fileType: String) {
    PNG_EXTENSION(fileType = "png"),
    JPG_EXTENSION(fileType = "jpg"),
    JPEG_EXTENSION(fileType = "jpeg"),
    BMP_EXTENSION(fileType = "bmp"),
    GIF_EXTENSION(fileType = "gif");

    companion object {
        @JvmStatic
        fun isFileFromImageGroup(fileExt: String): Boolean {
            // GIF is removed from the list, so "GIF" returns false and "JPG" returns true.
            val imageFiles = GenesysFileExtension.values()
                .map { it.fileType }
                .toMutableList().apply {
                    remove(GIF_EXTENSION.fileType)
                }
            return imageFiles.contains(fileExt.lowercase())
        }

        fun isFileTypeGif(fileExt: String): Boolean {
            // For example, "Gif" is lowercased to "gif" and matches.
            return fileExt.lowercase() == GIF_EXTENSION.fileType
        }
    }
}
