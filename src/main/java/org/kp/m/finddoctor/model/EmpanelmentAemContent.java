/*
 * Holds the text values for a primary care doctor change: the official name and specialty of the
 * existing and the new doctor, plus five confirmation and contact-us message blocks.
 * EmpanelmentContentParser creates it and fills the fields through the setters from the response's
 * aemmessage and pcp objects. Callers then read the values back through the getters or the public
 * fields.
 */
package org.kp.m.finddoctor.model;

import com.google.gson.annotations.SerializedName;

public class EmpanelmentAemContent {
    //for pcp
    public String existingPcpOfficialName;
    public  String newPcpOfficialName;
    public String existingPcpSpecialty;
    public  String newPcpSpecialty;

    /**
     * Each annotation maps a message field to the exact, case-sensitive key in the aemmessage
     * JSON, the same keys the parser reads by hand.
     */
    @SerializedName("ConfirmationViewMessageMobile")
    String confirmationViewMessageMobile;
    @SerializedName("ContactusContentBlock1")
    String contactUsContentBlock1;
    @SerializedName("ContactusContentBlock2")
    String contactUsContentBlock2;
    @SerializedName("ContactusLinkifyContent3")
    String contactUsLinkifyContent3;
    @SerializedName("ContactusContentBlock4")
    String contactUsContentBlock4;


    /**
     * Leaves every field null; a field stays null unless the parser finds its parent object.
     */
    public EmpanelmentAemContent() {

    }


    public  void setExistingPcpOfficialName(String existingPcpOfficialName) {
        this.existingPcpOfficialName = existingPcpOfficialName;
    }


    public  String getNewPcpOfficialName() {
        return newPcpOfficialName;
    }


    public  void setNewPcpOfficialName(String newPcpOfficialName) {
        this.newPcpOfficialName = newPcpOfficialName;
    }


    public   void setExistingPcpSpecialty(String existingPcpSpecialty){
        this.existingPcpSpecialty =existingPcpSpecialty;
    }

    public   void setNewPcpSpecialty(String newPcpSpecialty){
        this.newPcpSpecialty = newPcpSpecialty;
    }

    public String getNewPcpSpecialty() {
        return newPcpSpecialty;
    }

    public void setAemMessageConfirmationViewMessageMobile(String confirmMsg) {
        this.confirmationViewMessageMobile = confirmMsg;
    }

    public void setAemMessageContactUsContentBlock1(String contactUsContentBlock1) {
        this.contactUsContentBlock1 = contactUsContentBlock1;
    }

    public void setAemMessageContactUsContentBlock2(String contactUsContentBlock2) {
        this.contactUsContentBlock2 = contactUsContentBlock2;
    }

    public void setAemMessageContactUsLinkifyContent3(String contactUsLinkifyContent3) {
        this.contactUsLinkifyContent3 = contactUsLinkifyContent3;
    }

    public void setAemMessageContactUsContentBlock4(String contactUsContentBlock4) {
        this.contactUsContentBlock4 = contactUsContentBlock4;
    }

    public String getAemMessageConfirmationViewMessageMobile() {
        return confirmationViewMessageMobile;
    }

    public String getAemMessageContactUsContentBlock1() {
        return contactUsContentBlock1;
    }

    public String getAemMessageContactUsContentBlock2() {
        return contactUsContentBlock2;
    }

    public String getAemMessageContactUsLinkifyContent3() {
        return contactUsLinkifyContent3;
    }

    public String getAemMessageContactUsContentBlock4() {
        return contactUsContentBlock4;
    }
}
