package org.kp.m.domain.models.facility;

/**
 * Holder for a facility's department, pharmacy and guId keys. The fields are public, so code can
 * change them without going through the setters.
 */
public class FacilityIdentifiers {
 	public int departmentId;

 	public String pharmacyId;

 	public String guId;

 	/**
 	 * @return the departmentId
 	 */
 	
 	public int getDepartmentId() {
 		return departmentId;
 	}

 	/**
 	 * @param departmentId the departmentId to set
 	 */
 
 	public void setDepartmentId(int departmentId) {
 		this.departmentId = departmentId;
 	}

 	/**
 	 * @return the guId
 	 */
 	
 	public String getGuId() {
 		return guId;
 	}

 	/**
 	 * @param guId the guId to set
 	 */
 	
 	public void setGuId(String guId) {
 		this.guId = guId;
 	}

 	/**
 	 * @return the pharmacyId
 	 */
 	
 	public String getPharmacyId() {
 		return pharmacyId;
 	}

 	/**
 	 * @param pharmacyId the pharmacyId to set
 	 */
 	
 	public void setPharmacyId(String pharmacyId) {
 		this.pharmacyId = pharmacyId;
 	}
}
