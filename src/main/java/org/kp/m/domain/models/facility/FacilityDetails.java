/*
 * Holds one facility or pharmacy record as a mutable, Serializable bean: address parts, hours,
 * coordinates, phone data and pharmacy flags, each set and read through its own accessor.
 * FacilityAddressFormatter reads the address line, city, state and zip from it to build display
 * strings. LabeledPhoneNumber entries carry extra phones beside the single phone number, label and
 * order. Equality and hashing cover most fields, so two records loaded separately compare equal
 * when their data matches, not only when they are the same object.
 */
package org.kp.m.domain.models.facility;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.kp.m.domain.TextUtils2;

public class FacilityDetails implements Serializable {

 	private int id;
 	private int  categoryId;
 	private String  name;
 	private String  description;
 	private String  city;
 	private String  state;
 	private String  zip;
 	private String  hours;
 	private String  addressLine;
 	private String phoneNumber;
 	private String phoneLabel;
 	private int  phoneOrder;
 	/**
 	 * Boxed, so latitude, longitude and distance may be null; equals compares them with
 	 * Objects.equals, which treats two nulls as equal.
 	 */
 	private Double  latitude;
 	private Double  longitude;
 	private Double	distance;
 	private String pharmacyId;
 	private boolean isDefault;
 	/**
 	 * Kept as text; isPharmacyClosed reads it as a boolean.
 	 */
 	private String temporarilyClosed;
 	/**
 	 * Starts true, so a new record counts as filtered in until setIsFiltered(false) is called; it
 	 * takes part in equals and hashCode.
 	 */
 	private boolean isFiltered = true;
 	private String pharmacyName;
 	private String formattedHours;
 	private int facilityId;
 	private String facilityName;
 	/**
 	 * Starts false; it is changed through setSameDayPickUpEligible, whose name drops the "is"
 	 * prefix of the field.
 	 */
 	private boolean isSameDayPickUpEligible = false;
	/**
	 * Extra phone entries beside phoneNumber. They are compared in equals but left out of
	 * hashCode. Because LabeledPhoneNumber has no equals of its own, two lists match only when
	 * they hold the same entry objects.
	 */
	private List<LabeledPhoneNumber> mPhoneNumbersWithLabels;
 	private String departmentName;
 	private String refillableOnline;

 	/**
 	 * @return the department name
 	 */
 	
 	public String getDepartmentName() {
 		return departmentName;
 	}

 	/**
 	 * @param departmentName the department name to set
 	 */
 	
 	public void setDepartmentName(String departmentName) {
 		this.departmentName = departmentName;
 	}
 	
 	/**
 	 * @return the isFiltered
 	 */
 	
 	public boolean isFiltered() {
 		return isFiltered;
 	}

	/**
	 * @return whether the pharmacy is currently closed or not
	 */

	public boolean isPharmacyClosed()
	{
		// Parsing is left to TextUtils2.convertToBoolean. The raw string stays available through
		// getTemporarilyClosed and is what equals compares.
		return TextUtils2.convertToBoolean(temporarilyClosed);
	}
	/**
 	 * @param isFiltered
 	 */
 	
 	public void setIsFiltered(boolean isFiltered) {
 		this.isFiltered = isFiltered;
 	}


 	/**
 	 * @return the isSameDayPickUpEligible
 	 */
 	
 	public boolean isSameDayPickUpEligible() {
 		return isSameDayPickUpEligible;
 	}

 	/**
 	 * @param isSameDayPickUpEligible
 	 */
 	
 	public void setSameDayPickUpEligible(boolean isSameDayPickUpEligible) {
 		this.isSameDayPickUpEligible = isSameDayPickUpEligible;
 	}


 	public int getId()
 	{
 		return id;
 	}

 	public void setId(int id)
 	{
 		this.id = id;
 	}

 	public int getCategoryId()
 	{
 		return categoryId;
 	}

 	public void setCategoryId(int categoryId)
 	{
 		this.categoryId = categoryId;
 	}

 	public String getName()
 	{
 		return name;
 	}

 	public void setName(String name)
 	{
 		this.name = name;
 	}

 	public String getDescription()
 	{
 		return description;
 	}

 	public void setDescription(String description)
 	{
 		this.description = description;
 	}

 	public String getCity()
 	{
 		return city;
 	}

 	public void setCity(String city)
 	{
 		this.city = city;
 	}

 	public String getState()
 	{
 		return state;
 	}

 	public void setState(String state)
 	{
 		this.state = state;
 	}

 	public String getZip()
 	{
 		return zip;
 	}

 	public void setZip(String zip)
 	{
 		this.zip = zip;
 	}

 	public String getHours()
 	{
 		return hours;
 	}

 	public void setHours(String hours)
 	{
 		this.hours = hours;
 	}

 	public String getAddressLine()
 	{
 		return addressLine;
 	}

 	public void setAddressLine(String addressLine)
 	{
 		this.addressLine = addressLine;
 	}

 	public String getPhoneLabel() {
 		return phoneLabel;
 	}

 	public void setPhoneLabel(String phoneLabel) {
 		this.phoneLabel = phoneLabel;
 	}

 	public String getPhoneNumber()
 	{
 		return phoneNumber;
 	}

 	public void setPhoneNumber(String phoneNumber)
 	{
 		this.phoneNumber = phoneNumber;
 	}

    /**
     * Declared here among the accessors rather than with the other fields; it is still included in
     * equals and hashCode.
     */
    private String mNhinId;

    public String getNhinId() {
        return mNhinId;
    }

    public void setNhinId(String nhinId) {
        mNhinId = nhinId;
    }

    public int getPhoneOrder()
 	{
 		return phoneOrder;
 	}

 	public void setPhoneOrder(int phoneOrder)
 	{
 		this.phoneOrder = phoneOrder;
 	}

 	public Double getLatitude()
 	{
 		return latitude;
 	}

 	public void setLatitude(Double latitude)
 	{
 		this.latitude = latitude;
 	}

 	public Double getLongitude()
 	{
 		return longitude;
 	}

 	public void setLongitude(Double longitude)
 	{
 		this.longitude = longitude;
 	}

 	public Double getDistance()
 	{
 		return distance;
 	}

 	public void setDistance(Double distance)
 	{
 		this.distance = distance;
 	}

 	public String getPharmacyId()
 	{
 		return pharmacyId;
 	}

 	public void setPharmacyId(String pharmacyId)
 	{
 		this.pharmacyId = pharmacyId;
 	}

 	/**
 	 * isDefault, categoryId and facilityId are left out of equals and hashCode, so records that
 	 * differ only in these compare equal.
 	 */
 	public boolean isDefault()
 	{
 		return isDefault;
 	}

 	public void setIsDefault(boolean isDefault)
 	{
 		this.isDefault = isDefault;
 	}
    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getTemporarilyClosed()
    {
        return temporarilyClosed;
    }

    public void setTemporarilyClosed(String temporarilyClosed)
    {
        this.temporarilyClosed = temporarilyClosed;
    }

    public String getRefillableOnline() {
    	return refillableOnline;
	}

	public void setRefillableOnline(String refillableOnline) {
		this.refillableOnline = refillableOnline;
	}
	/**
	 * @return the formatted hours
	 */
	public String getFormattedHours() {
		return formattedHours;
	}
	/**
	 * Sets the formatted hours
	 * @param formattedHours
	 */
	public void setFormattedHours(String formattedHours) {
		this.formattedHours = formattedHours;
	}
	
	public int getFacilityId() {
		return facilityId;
	}
	
	public void setFacilityId(int facilityId) {
		this.facilityId = facilityId;
	}
	
	public String getFacilityName() {
		return facilityName;
	}
	
	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}
	
	
    public List<LabeledPhoneNumber> getPhoneNumbersWithLabels() {
        // Returns the stored list itself, so a caller that modifies it changes this record and its
        // equality.
        return mPhoneNumbersWithLabels;
    }

    public void setPhoneNumbersWithLabels(List<LabeledPhoneNumber> phoneNumbersWithLabels) {
        // Stores the caller's list reference without copying it.
        this.mPhoneNumbersWithLabels = phoneNumbersWithLabels;
    }


 	/* (non-Javadoc)
 	 * @see java.lang.Object#equals(java.lang.Object)
 	 */
 	@Override
 	public boolean equals(Object o)
 	{
 		if ( this == o ) return true;
 		// Using getClass rather than instanceof means a subclass instance never equals a plain
 		// FacilityDetails, which keeps the check symmetric.
 		if ( o == null || getClass() != o.getClass() ) return false;

 		FacilityDetails other = ( FacilityDetails ) o;

 		// Primitives are compared first with ==. Each reference field then goes through
 		// Objects.equals, so null on both sides matches.
 		return id == other.id
 				&& phoneOrder == other.phoneOrder &&
 				isFiltered == other.isFiltered &&
 				isSameDayPickUpEligible == other.isSameDayPickUpEligible &&
 				Objects.equals( name, other.name ) &&
 				Objects.equals( departmentName, other.departmentName ) &&
 				Objects.equals( facilityName, other.facilityName ) &&
 				Objects.equals( addressLine, other.addressLine ) &&
 				Objects.equals( city, other.city ) &&
 				Objects.equals( state, other.state ) &&
 				Objects.equals( zip, other.zip ) &&
 				Objects.equals( hours, other.hours ) &&
 				Objects.equals( phoneNumber, other.phoneNumber ) &&
 				Objects.equals( phoneLabel, other.phoneLabel ) &&
 				Objects.equals( latitude, other.latitude ) &&
 				Objects.equals( longitude, other.longitude ) &&
 				Objects.equals( distance, other.distance ) &&
 				Objects.equals( pharmacyId, other.pharmacyId ) &&
 				Objects.equals( refillableOnline, other.refillableOnline ) &&
 				Objects.equals( temporarilyClosed, other.temporarilyClosed ) &&
 				Objects.equals( pharmacyName, other.pharmacyName ) &&
 				Objects.equals( mNhinId, other.mNhinId ) &&
 				Objects.equals( mPhoneNumbersWithLabels, other.mPhoneNumbersWithLabels ) &&
 				Objects.equals( formattedHours, other.formattedHours ) &&
 				Objects.equals( description, other.description);
 	}

 	@Override
 	public int hashCode()
 	{
 		// Hashes every field that equals compares except the phone-number list. Equal records
 		// still share a hash because the hashed fields are a subset of the compared ones. Changing
 		// any hashed field after the record is put in a HashSet, or used as a HashMap key, leaves
 		// it stored under the old hash.
 		return Objects.hash( id, phoneOrder, isFiltered, isSameDayPickUpEligible, name, departmentName,
 				facilityName, addressLine, city, state, zip, hours, phoneNumber, phoneLabel, latitude,
 				longitude, distance, pharmacyId, refillableOnline, temporarilyClosed, pharmacyName,
 				mNhinId, formattedHours, description );
 	}

}
