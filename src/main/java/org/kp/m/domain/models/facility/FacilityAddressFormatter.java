package org.kp.m.domain.models.facility;

import org.kp.m.domain.TextUtils2;

/**
 * Holds static formatting helpers only and is never instantiated here.
 */
public abstract class FacilityAddressFormatter {
	
	/**
	 * formats address with a given separator
	 * @param facilityDetails
	 * @return formatted address with the given separator
	 */
	public static final String formatAddressWithSeparator(FacilityDetails facilityDetails, String separator){

		// Does no null checks. A null facilityDetails throws, and a null part appends as "null".
		// With separator "|", parts "A", "B", "C", "1" give "A|B, C 1".
		StringBuilder formattedAddress = new StringBuilder();

		formattedAddress.append(facilityDetails.getAddressLine());
		formattedAddress.append(separator);
		formattedAddress.append(facilityDetails.getCity());
		formattedAddress.append(", ");
		formattedAddress.append(facilityDetails.getState());
		formattedAddress.append(" ");
		formattedAddress.append(facilityDetails.getZip());
		return formattedAddress.toString();
	}
	
	/**
	 * gets the system line break and then format the address
	 * @param facilityDetails
	 * @return formatted address with break separator
	 */
	public static final String formatAddressTextWithNewLine(FacilityDetails facilityDetails){
		// If the line.separator property is absent, the address is dropped and "" is returned.
		String separator = System.getProperty("line.separator");
		String formattedAddress = null;
		if(separator!=null){
			formattedAddress = facilityDetails!=null? formatAddressWithSeparator(facilityDetails, separator) : null;
			return formattedAddress!=null? formattedAddress : "";
		}else{
			return "";
		}		
	}
	
	/**
	 * formats the address with space
	 * @param facilityDetails
	 * @return formatted address with space separator
	 */
	public static final String formatAddressTextWithSpace(FacilityDetails facilityDetails){
		String formattedAddress = facilityDetails!=null? formatAddressWithSeparator(facilityDetails, " ") : null;
		return formattedAddress!=null? formattedAddress : "";
	}
	
	
	
	/**
	 * Skips blank parts, but earlier separators stay. Only line and city set gives "Line, City, ".
	 * Null input gives "".
	 */
	public static final String formattedAddress(FacilityDetails facilityDetails) {

		String addressToDisplay = "";
		if (facilityDetails != null) {

			if (TextUtils2.isNotKpBlank(facilityDetails.getAddressLine())) {
				addressToDisplay += facilityDetails.getAddressLine() + ", ";
			}
			if (TextUtils2.isNotKpBlank(facilityDetails.getCity())) {
				addressToDisplay += facilityDetails.getCity() + ", ";
			}
			if (TextUtils2.isNotKpBlank(facilityDetails.getState())) {
				addressToDisplay += facilityDetails.getState() + " ";
			}
			if (TextUtils2.isNotKpBlank(facilityDetails.getZip())) {
				addressToDisplay += facilityDetails.getZip();
			}
		}
		return addressToDisplay;

	}
}
