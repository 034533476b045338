/*
 * Carries the settings of one doctor search as plain strings: the query and location, paging and
 * sort values, and the labels shown beside each filter. Every field is public and most also have a
 * matching getter and setter, so callers may read or write either way. Nothing in this class
 * checks, trims or converts a value, so whatever a caller stores is what any later reader gets
 * back.
 */
package org.kp.m.finddoctor.model;

public class DoctorSearchParams {

	public String query;
	public String file;
	public String project;
	public String show;
	public String zip;
	/**
	 * Latitude and longitude are kept as text, as are num and the other numeric-looking values;
	 * this class never parses them, so a malformed coordinate is accepted here unchanged.
	 */
	public String latitude;
	public String longitude;
	public String sources;
	public String num;
	public String rop;
	public String sortby;
	public String renderFunction;
    public String state;
    public String cityLabel;
	public String hospitalLabel;
	public String islandLabel;
	public String distanceLabel;
	public String practiceAreaLabel;
	public String healthPlanLabel;
	public String medicalSpecialtyLabel;
	public String providerLabel;
	/**
	 * genderLabel and drLanguageLabel have getters but no setter here, so they can only be filled
	 * through the public fields.
	 */
	public String genderLabel;
	public String drLanguageLabel;
	public String pcpMessageLabel;

	
	public String getCityLabel() {
		return cityLabel;
	}
	public void setCityLabel(String cityLabel) {
		this.cityLabel = cityLabel;
	}
	public String getHospitalLabel() {
		return hospitalLabel;
	}
	public void setHospitalLabel(String hospitalLabel) {
		this.hospitalLabel = hospitalLabel;
	}
	public String getIslandLabel() {
		return islandLabel;
	}
	public void setIslandLabel(String islandLabel) {
		this.islandLabel = islandLabel;
	}
	public String getDistanceLabel() {
		return distanceLabel;
	}
	public void setDistanceLabel(String distalbel2) {
		this.distanceLabel = distalbel2;
	}
	public String getPracticeAreaLabel() {
		return practiceAreaLabel;
	}
	public void setPracticeAreaLabel(String practiceAreaLabel) {
		this.practiceAreaLabel = practiceAreaLabel;
	}
	public String getHealthPlanLabel() {
		return healthPlanLabel;
	}
	public void setHealthPlanLabel(String healthPlanLabel) {
		this.healthPlanLabel = healthPlanLabel;
	}
	public String getMedicalSpecialtyLabel() {
		return medicalSpecialtyLabel;
	}
	public void setMedicalSpecialtyLabel(String medicalSpecialtyLabel) {
		this.medicalSpecialtyLabel = medicalSpecialtyLabel;
	}
	public String getProviderLabel() {
		return providerLabel;
	}
	public void setProviderLabel(String providerLabel) {
		this.providerLabel = providerLabel;
	}
	public String getGenderLabel() {
		return genderLabel;
	}
	public String getDrLanguageLabel() {
		return drLanguageLabel;
	}

	
	
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getRenderFunction() {
		return renderFunction;
	}
	public void setRenderFunction(String renderFunction) {
		this.renderFunction = renderFunction;
	}
	public String getSortby() {
		return sortby;
	}
	public void setSortby(String sortby) {
		this.sortby = sortby;
	}
	public String getRop() {
		return rop;
	}
	public void setRop(String rop) {
		this.rop = rop;
	}
	/**
	 * num stays a string; a non-numeric value is stored without complaint.
	 */
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getSources() {
		return sources;
	}
	public void setSources(String sources) {
		this.sources = sources;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getFile() {
		return file;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public String getQuery() {
		return query;
	}
	public void setQuery(String query) {
		this.query = query;
	}
	public String getProject() {
		return project;
	}
	public void setProject(String project) {
		this.project = project;
	}
	public String getShow() {
		return show;
	}
	public void setShow(String show) {
		this.show = show;
	}
	public void setZip(String zip) {
		this.zip = zip;		
	}
	public String getZip() {
		return zip;
	}
	public String getPcpMessageLabel() {
		return pcpMessageLabel;
	}
	public void setPcpMessageLabel(String pcpMessageLabel) {
		this.pcpMessageLabel = pcpMessageLabel;
	}

}
