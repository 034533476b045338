package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class ConfirmationMerger {

    /**
     * A null response returns the local model, which may be null. A null local model returns the
     * response with its blank fields kept.
     */
    public static final AlreadyReceivedFluShot getValidResponse(AlreadyReceivedFluShot response, AlreadyReceivedFluShot localConfirmationModel) {
        if (response == null) {
            response = localConfirmationModel;
            return response;
        }

        // Each of the seven strings is chosen on its own, so the result can mix sources. For
        // example, a server header can sit beside a local done-button label.
        return localConfirmationModel != null ?
                new AlreadyReceivedFluShot(
                        TextUtils.isNotKpBlank(response.getHeader()) ? response.getHeader() : localConfirmationModel.getHeader(),
                        TextUtils.isNotKpBlank(response.getAccessLabel()) ? response.getAccessLabel() : localConfirmationModel.getAccessLabel(),
                        TextUtils.isNotKpBlank(response.getConfirmationHeader()) ? response.getConfirmationHeader() : localConfirmationModel.getConfirmationHeader(),
                        TextUtils.isNotKpBlank(response.getDoneButton()) ? response.getDoneButton() : localConfirmationModel.getDoneButton(),
                        TextUtils.isNotKpBlank(response.getDoneButtonAccessLabel()) ? response.getDoneButtonAccessLabel() : localConfirmationModel.getDoneButtonAccessLabel(),
                        TextUtils.isNotKpBlank(response.getCloseButton()) ? response.getCloseButton() : localConfirmationModel.getCloseButton(),
                        TextUtils.isNotKpBlank(response.getCloseButtonAccessLabel()) ? response.getCloseButtonAccessLabel() : localConfirmationModel.getCloseButtonAccessLabel()
                ) : response;
    }
}
