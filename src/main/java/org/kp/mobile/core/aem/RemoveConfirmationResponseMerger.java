package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class RemoveConfirmationResponseMerger {
    /**
     * Merge aem response with the fallback response in the client.
     *
     * @param aemResponse   response from aem
     * @param clientResponse response from client
     * @return merged response
     */
    public static final DontWantFluShot getValidResponse(DontWantFluShot aemResponse, DontWantFluShot clientResponse) {
        if (aemResponse != null) {
            // Blank aem fields are filled from the client response.
            if (clientResponse != null) {
                // Fills all eleven fields, including the learn-more URL. A non-blank aem value
                // wins; otherwise the client value is taken whether or not it is blank. Example: a
                // blank aem keepButton with client "Keep" gives "Keep". Arguments are positional,
                // so their order must follow the DontWantFluShot constructor.
                aemResponse = new DontWantFluShot(
                        TextUtils2.isNotKpBlank(aemResponse.getHeader()) ? aemResponse.getHeader() : clientResponse.getHeader(),
                        TextUtils2.isNotKpBlank(aemResponse.getAccessLabel()) ? aemResponse.getAccessLabel() : clientResponse.getAccessLabel(),
                        TextUtils2.isNotKpBlank(aemResponse.getConfirmationHeader()) ? aemResponse.getConfirmationHeader() : clientResponse.getConfirmationHeader(),
                        TextUtils2.isNotKpBlank(aemResponse.getConfirmationSubheader()) ? aemResponse.getConfirmationSubheader() : clientResponse.getConfirmationSubheader(),
                        TextUtils2.isNotKpBlank(aemResponse.getKeepButton()) ? aemResponse.getKeepButton() : clientResponse.getKeepButton(),
                        TextUtils2.isNotKpBlank(aemResponse.getKeepButtonAccessLabel()) ? aemResponse.getKeepButtonAccessLabel() : clientResponse.getKeepButtonAccessLabel(),
                        TextUtils2.isNotKpBlank(aemResponse.getRemoveButton()) ? aemResponse.getRemoveButton() : clientResponse.getRemoveButton(),
                        TextUtils2.isNotKpBlank(aemResponse.getRemoveButtonAccessLabel()) ? aemResponse.getRemoveButtonAccessLabel() : clientResponse.getRemoveButtonAccessLabel(),
                        TextUtils2.isNotKpBlank(aemResponse.getLearnMoreButton()) ? aemResponse.getLearnMoreButton() : clientResponse.getLearnMoreButton(),
                        TextUtils2.isNotKpBlank(aemResponse.getLearnMoreButtonAccessLabel()) ? aemResponse.getLearnMoreButtonAccessLabel() : clientResponse.getLearnMoreButtonAccessLabel(),
                        TextUtils2.isNotKpBlank(aemResponse.getLearnMoreUrl()) ? aemResponse.getLearnMoreUrl() : clientResponse.getLearnMoreUrl()
                );
            } else {
                // If clientResponse is null, then just send back the aemResponse.
            }
            // This is the merged copy when clientResponse was present, or the untouched aem object
            // otherwise.
            return aemResponse;
        } else if (clientResponse != null) {
            // If the whole section is missing, then fall back to the client response.
            return clientResponse;
        } else {
            // Null only when both inputs are null, so callers must handle that case.
            return null;
        }
    }
}
