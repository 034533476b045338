package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.usecase;

import io.reactivex.Single;
import java.util.List;
import kotlin.Pair;
import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.aem.AemConfirmationPage;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

public interface ConfirmationViewTypesUseCase  {

    /**
     * Returns a raw io.reactivex.Single, so callers get no element type and must cast what it emits.
     * isPcpSelected is a boxed Boolean and can carry null.
     */
    Single<DataResult<Pair<AemConfirmationPage, List<ViewTypeItem>>>> getConfirmationAppointmentViewTypes(
            AppointmentData appointmentData,
            String parentOfVisit,
            String clinicAddress,
            String nextAvailableTime,
            String clinicLogoUrl,
            AppointmentConfirmationData appointmentConfirmationData,
            Boolean isPcpSelected, String primaryPhysicianName, String clinicName, String departmentName
    );
}
