/*
 * Holds one provider's detail record as Gson reads it from a JSON response. Each constructor
 * property is bound to its JSON key by @SerializedName, so a Kotlin name can differ from the key
 * it reads, as providerId does for "id" and primaryCarePhysician does for "pcp". Nested objects
 * and lists are typed by model classes in this package, so Gson fills the whole tree in one pass.
 * Its hand-written toString replaces the one the data class would otherwise generate.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every constructor property. Gson has no
 * no-argument constructor to call here, so it fills these fields by reflection instead of through
 * this constructor. A key that is missing or null in the JSON therefore leaves its field null,
 * even where the Kotlin type is non-null. Only the properties marked with ? declare that null is
 * expected.
 */
data class Provider2(

    @SerializedName("aboutMe")
    val aboutMe: String,
    @SerializedName("aboutMyPractice")
    val aboutMyPractice: String,
    @SerializedName("acceptingPatients")
    val acceptingPatients: Boolean,
    @SerializedName("biography")
    val biography: String,
    @SerializedName("culturalCompetencyCd")
    val culturalCompetencyCd: String?,
    @SerializedName("display")
    val display: Boolean,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("doctor")
    val doctor: Boolean,
    @SerializedName("empanelment")
    val empanelment: Empanelment,
    @SerializedName("employmentDateObj")
    val employmentDateObj: EmploymentDateObj,
    @SerializedName("facilities")
    val facilities: List<Facility>,
    @SerializedName("hospitals")
    val hospitals: List<Hospital>,
    @SerializedName("howThrive")
    val howThrive: String,
    @SerializedName("id")
    val providerId: String?,
    @SerializedName("isKaiserResource")
    val isOwnResource: String,
    @SerializedName("lastUpdate")
    val lastUpdate: String,
    @SerializedName("medicalGroup")
    val medicalGroup: String,
    @SerializedName("medicalGroups")
    val medicalGroups: List<MedicalGroup>,
    @SerializedName("ncqa")
    val ncqa: Ncqa,
    @SerializedName("npi")
    val npi: Npi,
    @SerializedName("panelStatusText")
    val panelStatusText: String,
    @SerializedName("pcp")
    val primaryCarePhysician: Boolean,
    @SerializedName("phcs")
    val phcsMember: Boolean,
    @SerializedName("photoUri")
    val photoUri: String?,
    @SerializedName("pmg")
    val pmgMember: Boolean,
    @SerializedName("primaryDepartment")
    val primaryDepartment: String?,
    @SerializedName("primaryDepartments")
    val primaryDepartments: String?,
    @SerializedName("provCategory")
    val provCategory: String,
    @SerializedName("providerIdDetails")
    val providerIdDetails: ProviderIdDetails,
    @SerializedName("providerOfficeInfo")
    val providerOfficeInfo: ProviderOfficeInfo,
    @SerializedName("providerRating")
    val providerRating: ProviderRating,
    @SerializedName("providerType")
    val providerType: String,
    @SerializedName("qualifications")
    val qualifications: Qualifications,
    @SerializedName("referral")
    val referral: Referral,
    @SerializedName("referralApplicableRegion")
    val referralApplicableRegion: Boolean,
    @SerializedName("regionCode")
    val regionCode: String,
    @SerializedName("resourceId")
    val resourceId: String,
    @SerializedName("selectableRegion")
    val selectableRegion: Boolean,
    @SerializedName("specialties")
    val specialties: String,
    @SerializedName("specialtiesList")
    val specialtiesList: List<String>,
    @SerializedName("spokenLanguages")
    val spokenLanguages: String,
    @SerializedName("yearJoined")
    val yearJoined: String,
    @SerializedName("genderText")
    val genderText: String?,
    @SerializedName("primarySpecialty")
    val primarySpecialty: String?
) {
    // Prints every property in constructor order under the label "Provider", not the class name.
    // Renamed properties are labelled by their JSON keys, so id=, pcp=, phcs= and pmg= show
    // providerId, primaryCarePhysician, phcsMember and pmgMember. isOwnResource keeps its Kotlin
    // name.
    override fun toString(): String {
        // Each nested object and list prints through its own toString, so the output spells out
        // the full tree, and a null value prints as the text null.
        return "Provider(aboutMe=$aboutMe, aboutMyPractice=$aboutMyPractice, acceptingPatients=$acceptingPatients, biography=$biography, culturalCompetencyCd=$culturalCompetencyCd, display=$display, displayName=$displayName, doctor=$doctor, empanelment=$empanelment, employmentDateObj=$employmentDateObj, facilities=$facilities, hospitals=$hospitals, howThrive=$howThrive, id=$providerId, isOwnResource=$isOwnResource, lastUpdate=$lastUpdate, medicalGroup=$medicalGroup, medicalGroups=$medicalGroups, ncqa=$ncqa, npi=$npi, panelStatusText=$panelStatusText, pcp=$primaryCarePhysician, phcs=$phcsMember, photoUri=$photoUri, pmg=$pmgMember, primaryDepartment=$primaryDepartment, primaryDepartments=$primaryDepartments, provCategory=$provCategory, providerIdDetails=$providerIdDetails, providerOfficeInfo=$providerOfficeInfo, providerRating=$providerRating, providerType=$providerType, qualifications=$qualifications, referral=$referral, referralApplicableRegion=$referralApplicableRegion, regionCode=$regionCode, resourceId=$resourceId, selectableRegion=$selectableRegion, specialties=$specialties, specialtiesList=$specialtiesList, spokenLanguages=$spokenLanguages, yearJoined=$yearJoined, genderText=$genderText, primarySpecialty=$primarySpecialty)"
    }

}
