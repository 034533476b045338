/*
 * Holds one booking reason as immutable fields read from a JSON reason response plus a contact
 * phone number supplied by the caller, and carries it between Android components as a Parcelable.
 * writeToParcel writes the eight strings as one array and the four flags as one boolean array, and
 * the Parcel constructor reads them back in the same order and positions. hasNextLevel tells
 * whether a further script follows this reason.
 */
package org.kp.m.appts.model.appointments.ncal;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Booking reason parsed from an NCal appointment reason response.
 *
 */

public class NCalAppointmentReason implements Parcelable {

	public final String responseCode;
	public final String nextActionCode;
	public final String plugHelpTapeId;
	/**
	 * The four flags are boxed Booleans but every constructor fills them from primitives, so they
	 * are never null and writeToParcel can unbox them.
	 */
	public final Boolean isPhpAppt;
	public final Boolean isTelephoneAppt;
	public final String nextScriptId;
	public final Boolean isHecAppt;
	public final String bookingReasonNote;
	public final Boolean isVideoAppt;
	public final String bookingGuidelineId;
	public final String scriptText;
	
	public final String contactPhoneNumber;




	/**
	 * Parses a booking reason from its JSON form.
	 * 
	 */
	public NCalAppointmentReason(String phoneNo, JSONObject jsonObj) {
		
		// jsonObj must be non-null, since it is read without a check.
		responseCode = jsonObj.optString("responseCode");
		nextActionCode = jsonObj.optString("nextActionCode");
		plugHelpTapeId = jsonObj.optString("plugHelpTapeID");
		isPhpAppt = jsonObj.optBoolean("isThisAPHPApptType");
		isTelephoneAppt = jsonObj.optBoolean("isThisATelephoneAppt");
		nextScriptId = jsonObj.optString("nextScriptId");
		isHecAppt = jsonObj.optBoolean("isThisAHECApptType");
		bookingReasonNote = jsonObj.optString("bookingReasonNote");
		isVideoAppt = jsonObj.optBoolean("isThisAVideoAppt");
		scriptText = jsonObj.optString("scriptText");
		bookingGuidelineId = jsonObj.optString("bookingGuidelineId");
		// The phone number comes from the caller, not the JSON.
		contactPhoneNumber = phoneNo;

	}

	/**
	 * This method return next action code from response.
	 * 
	 * @return nextActionCode
	 */
	public String getNextActionCode() {
		return nextActionCode;
	}

	/**
	 * This method returns the response code.
	 * 
	 * @return responseCode
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * This method tells if next script or booking reason level is available for the select booking reason.
	 * 
	 * @return true if a next script id is present
	 */
	
	public boolean hasNextLevel(){
		// A next level exists only when the id is non-null, non-empty and not the literal text
		// null; for example "S12" gives true while "" or "null" give false.
		return(getNextScriptID()!=null && getNextScriptID().length() > 0
				&& !"null".equals(getNextScriptID()));
		
	}

	/**
	 * This method returns true if the reason is for telephone appointment.
	 *
	 * @return isTelephoneAppointment
	 */
	public Boolean getIsTelephoneAppt(){
		return isTelephoneAppt;
		
	}

	/**
	 * This method returns true if the reason is for Video appointment.
	 *
	 * @return isVideoAppt
	 */
	public Boolean getIsVideoAppt(){
		return isVideoAppt;

	}

	/**
	 * This method returns the next script id.
	 * 
	 * @return nextScriptId
	 */
	public String getNextScriptID() {
		return nextScriptId;
	}

	/*
	 * This method returns bookingReasonNote.
	 */
	public String getBookingReasonNote(){
		return bookingReasonNote;
	}
	
	public String getContactPhoneNumber(){
		return contactPhoneNumber;
	}

	public NCalAppointmentReason(Parcel source) {
		// The array sizes must equal the eight strings and four flags writeToParcel writes, and
		// each index must match its position there; reordering one side without the other swaps
		// fields.
		String[] strObjects = new String[8];
		source.readStringArray(strObjects);
		responseCode = strObjects[0];
		nextActionCode = strObjects[1];
		plugHelpTapeId = strObjects[2];
		nextScriptId = strObjects[3];
		bookingReasonNote = strObjects[4];
		scriptText = strObjects[5];
		bookingGuidelineId = strObjects[6];
		contactPhoneNumber = strObjects[7];
		
		
		// Flags are read after the strings because they were written after them.
		boolean[] booleanObjects = new boolean[4];
		source.readBooleanArray(booleanObjects);
		isPhpAppt = booleanObjects[0];
		isTelephoneAppt = booleanObjects[1];
		isHecAppt = booleanObjects[2];
		isVideoAppt = booleanObjects[3];
	}

	/**
	 * Required by Parcelable for rebuilding instances; createFromParcel delegates to the Parcel
	 * constructor.
	 */
	public static final Creator<NCalAppointmentReason> CREATOR =
			new Creator<NCalAppointmentReason>() {

		@Override
		public NCalAppointmentReason createFromParcel(
				Parcel source) {
			return new NCalAppointmentReason(source);
		}

		@Override
		public NCalAppointmentReason[] newArray(int size) {
			return new NCalAppointmentReason[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero means no special objects, such as file descriptors, are in the parcel.
		return 0;
	}


	/**
	 * This method returns scriptText.
	 */
	public String getScriptText() {
		return scriptText;
	}

	/*
	 * This method returns Booking Guideline ID
	 */
	public String getBookingGuildelineID() {
		// Returns the id read from the bookingGuidelineId key.
		return bookingGuidelineId;
	}

	@Override public boolean equals(Object other){
		boolean result = false;
		if (other instanceof NCalAppointmentReason) {
			NCalAppointmentReason that = (NCalAppointmentReason) other;
			// Twelve fields are compared; an object of another class is never equal.
			result = this.responseCode.equals(that.responseCode)
					&& this.nextActionCode.equals(that.nextActionCode)
					&& this.plugHelpTapeId.equals(that.plugHelpTapeId)
					&& this.nextScriptId.equals((that.nextScriptId))
					&& this.bookingReasonNote.equals(that.bookingReasonNote)
					&& this.scriptText.equals((that.scriptText))
					&& this.bookingGuidelineId.equals(that.bookingGuidelineId)
					&& this.contactPhoneNumber.equals(that.contactPhoneNumber)
					&& this.isPhpAppt.equals(that.isPhpAppt)
					&& this.isTelephoneAppt.equals(that.isTelephoneAppt)
					&& this.isHecAppt.equals(that.isHecAppt)
					&& this.isVideoAppt.equals(that.isVideoAppt);
		}
		return result;
	}

	@Override public int hashCode(){
		final int prime = 31;
		int result = 1;
		// Uses the common multiply-by-31 scheme over eleven fields; contactPhoneNumber is left
		// out, which is allowed because objects that are equal still produce the same hash.
		result = prime * result + ((responseCode == null) ? 0 : responseCode.hashCode());
		result = prime * result + ((nextActionCode == null) ? 0 : nextActionCode.hashCode());
		result = prime * result + ((plugHelpTapeId == null) ? 0 : plugHelpTapeId.hashCode());
		result = prime * result + ((nextScriptId == null) ? 0 : nextScriptId.hashCode());
		result = prime * result + ((bookingReasonNote == null) ? 0 : bookingReasonNote.hashCode());
		result = prime * result + ((scriptText == null) ? 0 : scriptText.hashCode());
		result = prime * result + ((bookingGuidelineId == null) ? 0 : bookingGuidelineId.hashCode());
		result = prime * result + ((isPhpAppt == null) ? 0 : isPhpAppt.hashCode());
		result = prime * result + ((isTelephoneAppt == null) ? 0 : isTelephoneAppt.hashCode());
		result = prime * result + ((isHecAppt == null) ? 0 : isHecAppt.hashCode());
		result = prime * result + ((isVideoAppt == null) ? 0 : isVideoAppt.hashCode());
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here defines the indices the Parcel constructor reads from.
		String[] strObjects = new String[] {
				responseCode,
				nextActionCode,
				plugHelpTapeId,
				nextScriptId,
				bookingReasonNote,
				scriptText,
				bookingGuidelineId,
				contactPhoneNumber
		};
		dest.writeStringArray(strObjects);
		// Auto-unboxing each Boolean here relies on the fields being non-null.
		boolean[] boolObjects = new boolean[] {
				isPhpAppt,
				isTelephoneAppt,
				isHecAppt,
				isVideoAppt
		};
		dest.writeBooleanArray(boolObjects);

	}

}
