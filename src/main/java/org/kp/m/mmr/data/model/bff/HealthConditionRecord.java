/*
 * Health condition built from one JSON object, reading name, noted and learnMoreLink.
 */
package org.kp.m.mmr.data.model.bff;

import org.json.JSONObject;
import org.kp.m.mmr.data.model.HealthCondition;

public class HealthConditionRecord extends HealthCondition {
    /**
     * Hides HealthCondition.noted. The constructor and getNoted use this field, so the inherited
     * one stays null.
     */
    public String noted = null;
    public String learnMoreLink;

    /**
     * The no-argument constructor leaves noted, name and learnMoreLink null.
     */
    public HealthConditionRecord(){}
    public HealthConditionRecord(JSONObject jsonObject) {
        this.noted = jsonObject.optString("noted");
        this.name = jsonObject.optString("name");
        this.learnMoreLink = jsonObject.optString("learnMoreLink");
    }

    @Override
    public String getLearnMoreLink() {
        return this.learnMoreLink;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setLearnMoreLink(String learnMore) {
        this.learnMoreLink = learnMore;
    }

    public String getNoted() {
        return this.noted;
    }

    @Override
    public String toString() {
        return this.noted + " LearnMoreLink: " + this.learnMoreLink;
    }
}
