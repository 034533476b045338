/*
 * Immunization built from one JSON object that keeps the dates as a single string rather than
 * using the inherited date list.
 */
package org.kp.m.mmr.data.model.bff;

import org.json.JSONObject;
import org.kp.m.mmr.data.model.Immunization;

public class ImmunizationRecord extends Immunization {

    /**
     * name and learnMoreLink hide the inherited fields, and getName and getLearnMoreLink return
     * these copies.
     */
    public String name;
    public String dates;
    public String learnMoreLink;

    public ImmunizationRecord(JSONObject jsonObject) {
        this.name = jsonObject.optString("name");
        this.dates = jsonObject.optString("dates");
        this.learnMoreLink = jsonObject.optString("learnMoreLink");
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getDates() {
        return this.dates;
    }

    public String getLearnMoreLink() {
        return this.learnMoreLink;
    }

    @Override
    public String toString() {
        return " Name: " + this.name + " Date: " + this.dates + " LearnMoreLink: " + this.learnMoreLink;
    }
}
