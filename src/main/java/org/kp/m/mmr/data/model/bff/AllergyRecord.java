/*
 * Allergy built from one JSON object of the allergies array. It stores the name, noted, reactions
 * and learnMoreLink strings and exposes them through getters and setters.
 */
package org.kp.m.mmr.data.model.bff;

import org.json.JSONObject;
import org.kp.m.mmr.data.model.Allergy;

public class AllergyRecord extends Allergy {

    /**
     * optString gives an empty string for a missing key, so every field is non-null after
     * construction, and a null jsonObject throws NullPointerException.
     */
    public AllergyRecord(JSONObject jsonObject) {
        this.name = jsonObject.optString("name");
        this.noted = jsonObject.optString("noted");
        this.reactions = jsonObject.optString("reactions");
        this.learnMoreLink = jsonObject.optString("learnMoreLink");
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLearnMoreLink() {
        return this.learnMoreLink;
    }

    @Override
    public void setLearnMoreLink(String learnMore) {
        this.learnMoreLink = learnMore;
    }

    @Override
    public String getReactions() {
        return this.reactions;
    }

    @Override
    public void setReactions(String reactions) {
        this.reactions = reactions;
    }

    public String getNoted() {
        return this.noted;
    }
}
