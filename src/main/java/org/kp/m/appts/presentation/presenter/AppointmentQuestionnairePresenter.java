/*
 * Builds an appointment questionnaire deep link presenter. The view, configuration and logger go
 * to QuestionnaireDeepLinkPresenter. The constructor then adds the deployment descriptor and the
 * mode, source and questionnaire id parameters taken from the appointment's questionnaire info.
 */
package org.kp.m.appts.presentation.presenter;

import org.kp.m.appts.data.model.appointments.AppointmentQuestionnaireInfo;
import org.kp.m.commons.presenter.QuestionnaireDeepLinkPresenter;
import org.kp.m.commons.presenter.UrlView;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public class AppointmentQuestionnairePresenter extends QuestionnaireDeepLinkPresenter
{
    public AppointmentQuestionnairePresenter(UrlView newView,
                                             AppointmentQuestionnaireInfo questionnaireInfo,
                                             String questionnaireDeploymentDescriptor,
                                             BuildConfiguration configuration, KaiserDeviceLog logger)
    {
        super(newView, configuration, logger);
        // Runs during construction; the method is final, so no subclass override can run before
        // that subclass's own fields are set.
        applyQuestionnaireParams(questionnaireInfo, questionnaireDeploymentDescriptor);
    }

        public final void applyQuestionnaireParams(
            AppointmentQuestionnaireInfo questionnaireInfo, String questionnaireDeploymentDescriptor) {
        addDeploymentDescriptor(questionnaireDeploymentDescriptor);
        // questionnaireInfo must be non-null, since its getters are called directly.
        addParam("mode", questionnaireInfo.getMode());
        addParam("src", "appt");
        addParam("Qtn", questionnaireInfo.getQuestionnaireIdentifier());
    }

}
