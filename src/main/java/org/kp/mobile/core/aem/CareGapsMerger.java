/*
 * Combines a fetched CareGapOnPremMessageModel with a local one: header, subheader and note fall
 * back per field when isNotKpBlank fails, while the four nested models are each taken whole from
 * the response if its validator accepts it, else whole from the local model.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class CareGapsMerger {

    public static final CareGapOnPremMessageModel getValidResponse(CareGapOnPremMessageModel response, CareGapOnPremMessageModel localCareGaps) {
        // A null response returns the local model unchanged, possibly null.
        if (response == null) {
            response = localCareGaps;
            return response;
        }

        // Nested models are replaced whole, so a pharmacy model with only its title blank is
        // rejected by PharmacyModelValidator and the entire local pharmacy model is used; the
        // survey model is always the response's, with no local fallback.
        return localCareGaps != null ?
                new CareGapOnPremMessageModel(
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localCareGaps.getHeader(),
                        TextUtils2.isNotKpBlank(response.getSubHeader()) ? response.getSubHeader() : localCareGaps.getSubHeader(),
                        TextUtils2.isNotKpBlank(response.getNote()) ? response.getNote() : localCareGaps.getNote(),
                        EmptyMessageValidator.isValidResponse(response.getCareGapOnPremLabHeaders()) ? response.getCareGapOnPremLabHeaders() : localCareGaps.getCareGapOnPremLabHeaders(),
                        PharmacyModelValidator.isValidResponse(response.getCareGapPharmacyModel()) ? response.getCareGapPharmacyModel() : localCareGaps.getCareGapPharmacyModel(),
                        AccessLabelValidator2.isValidResponse(response.getCareGapMemberIdCardModel()) ? response.getCareGapMemberIdCardModel() : localCareGaps.getCareGapMemberIdCardModel(),
                        ReminderCardValidator.isValidResponse(response.getCareGapFluShotCardModel()) ? response.getCareGapFluShotCardModel() : localCareGaps.getCareGapFluShotCardModel(),
                        response.getSurveyModel())
                : response;
    }
}
