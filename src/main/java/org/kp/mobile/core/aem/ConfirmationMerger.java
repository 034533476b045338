/*
 * Merges a fetched AlreadyReceivedFluShot with a local default, building a new object whose seven
 * string fields each come from the response when they pass isNotKpBlank and from the local copy
 * otherwise.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class ConfirmationMerger {

    public static final AlreadyReceivedFluShot getValidResponse(AlreadyReceivedFluShot response, AlreadyReceivedFluShot localConfirmationModel) {
        // A null response is replaced by the local model, which is returned even if null.
        if (response == null) {
            response = localConfirmationModel;
            return response;
        }

        // A non-null response with no local model is returned as is, so its blank fields stay
        // blank. Example: response done button blank and close button set yields the local done
        // button and the response close button.
        return localConfirmationModel != null ?
                new AlreadyReceivedFluShot(
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localConfirmationModel.getHeader(),
                        TextUtils2.isNotKpBlank(response.getAccessLabel()) ? response.getAccessLabel() : localConfirmationModel.getAccessLabel(),
                        TextUtils2.isNotKpBlank(response.getConfirmationHeader()) ? response.getConfirmationHeader() : localConfirmationModel.getConfirmationHeader(),
                        TextUtils2.isNotKpBlank(response.getDoneButton()) ? response.getDoneButton() : localConfirmationModel.getDoneButton(),
                        TextUtils2.isNotKpBlank(response.getDoneButtonAccessLabel()) ? response.getDoneButtonAccessLabel() : localConfirmationModel.getDoneButtonAccessLabel(),
                        TextUtils2.isNotKpBlank(response.getCloseButton()) ? response.getCloseButton() : localConfirmationModel.getCloseButton(),
                        TextUtils2.isNotKpBlank(response.getCloseButtonAccessLabel()) ? response.getCloseButtonAccessLabel() : localConfirmationModel.getCloseButtonAccessLabel()
                ) : response;
    }
}
