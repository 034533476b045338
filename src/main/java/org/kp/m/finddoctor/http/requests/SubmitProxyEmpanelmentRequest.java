/*
 * Builds the proxy empanelment POST from a ProxyEmpanelmentForm. The constructor first serializes
 * the form into a Gson JSON body through buildBody and then adds user headers, both after the
 * shared headers from FindDoctorRequest. SubmitProxyEmpanelmentConverter parses the reply. Several
 * optional text fields are normalized so that blanks are sent as empty strings. The submission
 * date and time are stamped from the device clock when the request is built.
 */
package org.kp.m.finddoctor.http.requests;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Locale;

import org.kp.m.commons.util.DateFormatters;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorModule;
import org.kp.m.finddoctor.http.SubmitProxyEmpanelmentConverter;
import org.kp.m.finddoctor.kanasummary.repository.remote.requestmodel.ProxyRequestMapperKt;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public class SubmitProxyEmpanelmentRequest extends FindDoctorRequest {

    public SubmitProxyEmpanelmentRequest(@NonNull ProxyEmpanelmentForm proxyEmpanelmentForm, String regionCode, EnvironmentUrls environmentUrls, String userGuid, KaiserDeviceLog logger) {
        super(BaseRequestConfig.REQUEST_TYPE.POST,
                environmentUrls.getFindDoctorBffSubmitProxyEmpanelment(),
                new SubmitProxyEmpanelmentConverter(logger),
                environmentUrls);

        // The user guid serves two purposes: it decides the relId value in the body, and it fills
        // the X-guid header.
        buildBody(proxyEmpanelmentForm, userGuid, logger);
        addUserHeaders(regionCode, userGuid);
    }

    public final void buildBody(ProxyEmpanelmentForm proxyEmpanelmentForm, String guid, KaiserDeviceLog logger) {
        JsonObject requestBodyJson = new JsonObject();
        // The day phone always goes through the form's combining method, without the blank check
        // that the evening phone gets.
        requestBodyJson.addProperty("dayPhone", proxyEmpanelmentForm.getPhoneNumberWithExtension(proxyEmpanelmentForm.getDayPhone(), proxyEmpanelmentForm.getDayPhoneExtension(), logger));

        // An empty eveningPhone is sent only when both the number and the extension are blank; if
        // just one of them is present, the form still combines them.
        if(TextUtils2.isKpBlank(proxyEmpanelmentForm.getEveningPhone()) && TextUtils2.isKpBlank(proxyEmpanelmentForm.getEveningPhoneExtension())) {
            requestBodyJson.addProperty("eveningPhone", "");
        } else {
            requestBodyJson.addProperty("eveningPhone", proxyEmpanelmentForm.getPhoneNumberWithExtension(proxyEmpanelmentForm.getEveningPhone(), proxyEmpanelmentForm.getEveningPhoneExtension(), logger));
        }
        // Email, the two ids, provider name, the new-member value and subject are copied as the
        // form returns them, with no blank normalization.
        requestBodyJson.addProperty("emailAddress", proxyEmpanelmentForm.getEmailAddress());
        requestBodyJson.addProperty("resourceId",proxyEmpanelmentForm.getProviderId());
        requestBodyJson.addProperty("providerId", proxyEmpanelmentForm.getResourceId());

        if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getMedicalFacility())) {
            requestBodyJson.addProperty("medicalFacility", proxyEmpanelmentForm.getMedicalFacility());
        } else {
            requestBodyJson.addProperty("medicalFacility", "");
        }
        requestBodyJson.addProperty("newProviderName", proxyEmpanelmentForm.getProviderName());
        requestBodyJson.addProperty("newMember", proxyEmpanelmentForm.getNewMemberStr());
        // Reason and the two optional answers are mapped by ProxyRequestMapperKt helpers instead
        // of being copied directly.
        requestBodyJson.addProperty("reason", ProxyRequestMapperKt.setReasonParameter(proxyEmpanelmentForm));
        requestBodyJson.addProperty("prescriptionMedication", ProxyRequestMapperKt.setOptionalQuestionAnswer(proxyEmpanelmentForm.getTakingMedicationAnswer()));
        requestBodyJson.addProperty("healthConcerns", ProxyRequestMapperKt.setOptionalQuestionAnswer(proxyEmpanelmentForm.getOngoingHealthAnswer()));
        // relId is sent only when it is non-null, is not the literal "1001" and is not the user's
        // own guid; each of those cases sends an empty string. For example, a relId equal to guid
        // yields an empty relId.
        if(proxyEmpanelmentForm.getRelId() != null && (!proxyEmpanelmentForm.getRelId().equals("1001") && !proxyEmpanelmentForm.getRelId().equals(guid))) {
            requestBodyJson.addProperty("relId", proxyEmpanelmentForm.getRelId());
        } else {
            requestBodyJson.addProperty("relId", "");
        }
        requestBodyJson.addProperty("subject", proxyEmpanelmentForm.getSubject());
        if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getCurrentPcpName())) {
            requestBodyJson.addProperty("currentProviderName", proxyEmpanelmentForm.getCurrentPcpName());
        } else {
            requestBodyJson.addProperty("currentProviderName", "");
        }
        if(!TextUtils2.isKpBlank(proxyEmpanelmentForm.getProviderSpecialty())) {
            requestBodyJson.addProperty("providerSpecialty", proxyEmpanelmentForm.getProviderSpecialty());
        } else {
            requestBodyJson.addProperty("providerSpecialty", "");
        }
        // The date and the time each take their own reading of the current clock.
        requestBodyJson.addProperty("dateSubmitted", formatSubmittedDate());
        requestBodyJson.addProperty("timeSubmitted", formatSubmittedTime());

        String requestBody = requestBodyJson.toString();

        // Only the body length is logged, not its content.
        logger.i("FindDoctor:SubmitProxyEmpanelmentRequest", "Post Body length: " + requestBody.length());
        setBody(requestBody);
    }

    public final void addUserHeaders(String regionCode, String guid) {
        // Unlike SubmitEmpanelmentRequest, X-guid and X-regionCode are added here without any
        // blank checks.
        addHeader("X-guid", guid);
        addHeader("X-regionCode", regionCode);

        // X-userMailboxId is always sent, and falls back to an empty string when the module's id
        // is blank.
        if (!TextUtils2.isKpBlank(FindDoctorModule.getInstance().getUserMailBoxId())) {
            addHeader("X-userMailboxId", FindDoctorModule.getInstance().getUserMailBoxId());
        } else {
            addHeader("X-userMailboxId", "");
        }
    }

    public final String formatSubmittedDate() {
        // The formatter is obtained from DateFormatters and cast to SimpleDateFormat, then formats
        // the current Calendar time.
        SimpleDateFormat formatter = (SimpleDateFormat) DateFormatters.getMmDdYyyyFormatter().get();
        return formatter.format(Calendar.getInstance().getTime());
    }

    public final String formatSubmittedTime() {
        // The current instant is placed in the system default time zone and formatted by
        // FindDoctorUtils with Locale.US.
        ZonedDateTime zdt = ZonedDateTime.ofInstant(Calendar.getInstance().getTime().toInstant(), ZoneId.systemDefault());
        return FindDoctorUtils.INSTANCE.getTimeForLocaleAndDate(zdt, Locale.US);
    }
}
