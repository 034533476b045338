/*
 * Configures the shared questionnaire deep-link presenter for one message questionnaire. It adds
 * the deployment descriptor and the mode, message id and task line number as parameters during
 * construction.
 */
package org.kp.m.messages.presentation.presenter;

import org.kp.m.commons.presenter.QuestionnaireDeepLinkPresenter;
import org.kp.m.commons.presenter.UrlView;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.messages.data.model.MessageQuestionnaireInfo;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageQuestionnairePresenter extends QuestionnaireDeepLinkPresenter {

    private MessageQuestionnaireInfo questionnaireInfo;
    private String deploymentDescriptor;

    public MessageQuestionnairePresenter(UrlView urlView, MessageQuestionnaireInfo questionnaireInfo, String deploymentDescriptor, BuildConfiguration configuration, KaiserDeviceLog log) {
        super(urlView, configuration, log);
        this.questionnaireInfo = questionnaireInfo;
        this.deploymentDescriptor = deploymentDescriptor;
        // Must run after both fields are assigned, because initParams reads them, and a null
        // questionnaireInfo would throw here.
        initParams();
    }

    private void initParams() {
        addDeploymentDescriptor(deploymentDescriptor);
        addParam("mode", questionnaireInfo.getMode());
        addParam("mid", questionnaireInfo.getMessageId());
        // The line number is passed as text, so 3 becomes "3".
        addParam("task", String.valueOf(questionnaireInfo.getLineNumber()));
    }
}
