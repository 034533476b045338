/*
 * Turns a health-summary JSON object into four typed record lists: allergies, immunizations,
 * health conditions and health reminders. The constructor hands the object to populate, which
 * reads each array by key and wraps every element in the matching record class. The getters then
 * return those lists. A list is created only when its key holds a JSON array, so a missing or
 * non-array key leaves that field null rather than empty.
 */
package org.kp.m.mmr.data.bff;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kp.m.mmr.data.model.bff.AllergyRecord;
import org.kp.m.mmr.data.model.bff.HealthConditionRecord;
import org.kp.m.mmr.data.model.bff.HealthReminderRecord;
import org.kp.m.mmr.data.model.bff.ImmunizationRecord;

public class HealthSummary {

    public List<AllergyRecord> allergies;
    public List<ImmunizationRecord> immunizations;
    public List<HealthConditionRecord> healthConditions;
    /**
     * Filled from the "healthAdvisories" key, not from a key named after this field.
     */
    public List<HealthReminderRecord> healthReminders;

    public HealthSummary(JSONObject jsonObject) {
        populate(jsonObject);
    }

    /**
     * Calling populate again on the same instance replaces only the lists whose keys are present,
     * and lists for absent keys keep their earlier values. A null argument changes nothing. Each
     * present array gets a fresh list, so an empty array yields an empty list, not null.
     */
    public final void populate(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray allergyArray = jsonObject.optJSONArray("allergies");
            JSONArray immunizationsArray = jsonObject.optJSONArray("immunizations");
            JSONArray healthConditionsArray = jsonObject.optJSONArray("healthConditions");
            JSONArray healthAdvisoriesArray = jsonObject.optJSONArray("healthAdvisories");

            if (allergyArray != null) {
                allergies = new ArrayList<>();
                for (int i = 0; i < allergyArray.length(); i++) {
                    AllergyRecord allergyRecord = new AllergyRecord(allergyArray.optJSONObject(i));
                    allergies.add(allergyRecord);
                }

            }

            if (immunizationsArray != null) {
                immunizations = new ArrayList<>();
                for (int i = 0; i < immunizationsArray.length(); i++) {
                    ImmunizationRecord immunizationRecord = new ImmunizationRecord(immunizationsArray.optJSONObject(i));
                    immunizations.add(immunizationRecord);
                }

            }

            if (healthConditionsArray != null) {
                healthConditions = new ArrayList<>();
                for (int i = 0; i < healthConditionsArray.length(); i++) {
                    HealthConditionRecord healthConditionRecord = new HealthConditionRecord(healthConditionsArray.optJSONObject(i));
                    healthConditions.add(healthConditionRecord);
                }

            }

            if (healthAdvisoriesArray != null) {
                healthReminders = new ArrayList<>();
                for (int i = 0; i < healthAdvisoriesArray.length(); i++) {
                    HealthReminderRecord healthReminderRecord = new HealthReminderRecord(healthAdvisoriesArray.optJSONObject(i));
                    healthReminders.add(healthReminderRecord);
                }

            }

        }
    }

    /**
     * Returns the field itself, so callers share the same list, and it is null when the response
     * had no allergies array.
     */
    public List<AllergyRecord> getAllergiesList() {
        return allergies;
    }

    public List<HealthConditionRecord> getHealthConditionList() {
        return healthConditions;
    }

    public List<HealthReminderRecord> getHealthReminderList() {
        return healthReminders;
    }

    public List<ImmunizationRecord> getImmunizationsList() {
        return immunizations;
    }
}
