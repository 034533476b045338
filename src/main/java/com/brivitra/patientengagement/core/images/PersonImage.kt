package com.brivitra.patientengagement.core.images

import android.graphics.Bitmap
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.utilities.StringUtils2

/**
 * [ImageDataSource] implementation representing the image of an individual person.
 */
class PersonImage
    /**
     * The image identifier depends only on the person, so images with different tickets or bitmaps
     * for the same person share one identifier.
     */
    constructor(
        /**
         * Person whose image this represents.
         */
        private val person: Person,

        /**
         * Optional. BLOB ticket which can be used to download the image.
         */
        val blobResourceTicket: String?,

        /**
         * Optional. Locally available bitmap of the image.
         */
        val localBitmap: Bitmap?
    ) : ImageDataSource {

        /**
         * Unique identifier of the image.
         */
        override fun getImageURL(): String = "person:${person.identifier}"

        /**
         * Whether or not this [person] has image data on the BLOB server.
         */
        fun hasImageOnBlob(): Boolean {
            // A null, empty or whitespace-only ticket counts as no image on the server;
            // localBitmap is not considered here.
            return !StringUtils2.isNullOrWhiteSpace(blobResourceTicket)
        }
    }
