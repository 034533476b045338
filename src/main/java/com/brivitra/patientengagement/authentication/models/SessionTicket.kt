package com.brivitra.patientengagement.authentication.models

import android.os.Parcel
import android.os.Parcelable
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.core.utilities.CryptoUtils
import com.brivitra.patientengagement.core.utilities.StringUtils2

class SessionTicket: Parcelable {
    /**
     * A value for the [SessionTicket].
     */
    var value : String? = null
        /**
         * Only updateTicket and the constructors can change the stored value.
         */
        private set
    val encryptionMethod : AuthenticateResponse.TicketEncryptionMethod

    constructor(value: String?, encryptionMethod: AuthenticateResponse.TicketEncryptionMethod?) {
        // This must be assigned before updateTicket runs, because updateTicket reads it to choose
        // between encrypting and storing as-is.
        this.encryptionMethod =
            encryptionMethod ?: AuthenticateResponse.TicketEncryptionMethod.NO_ENCRYPTION
        // A null or blank value skips updateTicket, so value stays null.
        if (!StringUtils2.isNullOrWhiteSpace(value)) {
            updateTicket(value)
        }
    }

    /**
     * Recreate an object from a parcel. This method should use the same order values are read out as were
     * written out in writeToParcel(Parcel, int)
     *
     * @param `in` The parcel given to recreate the object.
     */
    constructor(`in`: Parcel) {
        // The parcelled value is already in its stored form, so it is kept as-is.
        this.value = `in`.readString()
        this.encryptionMethod = AuthenticateResponse.TicketEncryptionMethod.getEnum(`in`.readInt())
            ?: AuthenticateResponse.TicketEncryptionMethod.NO_ENCRYPTION
    }

    /**
     * 0 means no special objects such as file descriptors are written.
     */
    override fun describeContents() : Int {
        return 0;
    }

    /**
     * Updates the stored session ticket with a new ticket value, encrypting it when the encryption method is
     * [AuthenticateResponse.TicketEncryptionMethod.AES128_ENCRYPTION].
     *
     * @param ticketValue The new ticket value
     */
    fun updateTicket(ticketValue: String?) {
        // For AES128 the stored value is the encrypted form, never the plain ticket. Every other
        // method stores the ticket unchanged.
        value = if (encryptionMethod == AuthenticateResponse.TicketEncryptionMethod.AES128_ENCRYPTION) {
            CryptoUtils.encrypt(ticketValue, CryptoUtils.EMPTY_BYTES)
        } else {
            ticketValue
        }
    }

    /**
     * Flatten this object in to a [Parcel]
     *
     * @param dest The [Parcel] in which the object should be written
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, string then int, must match the read order in the Parcel constructor.
        dest.writeString(this.value)
        dest.writeInt(this.encryptionMethod.value)
    }

    companion object CREATOR: Parcelable.Creator<SessionTicket> {
        /**
         * Create a new instance of the Parcelable class, instantiating it from the given Parcel whose data had
         * previously been written by writeToParcel(Parcel, int).
         *
         * @param in The parcel to create the object from
         * @return An instance of a Parcelable created from the params
         */
        override fun createFromParcel(`in`: Parcel): SessionTicket {
            return SessionTicket(`in`)
        }

        /**
         * Create a new array of the Parcelable class
         *
         * @param size The number of elements the array should hold
         * @return An array of the given size, with all elements null
         */
        override fun newArray(size: Int): Array<SessionTicket?> {
            return arrayOfNulls(size)
        }
    }
}
