package epic.mychart.android.library.healthsummary;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * Request Provider that gets requests for Personal Notes Service
 */
public interface PersonalNoteRequestProvider
{
    /**
     * Gets a request that saves Personal Notes
     *
     * @param patientContext The patient context
     * @param personalNote The Personal Note to save
     * @return A request that saves Personal Notes
     */
    WebServiceRequest savePersonalNote(PatientContext patientContext, PersonalNote personalNote);

    /**
     * Gets a request that fetches PersonalNoteType info
     *
     * @param personalNoteType the PersonalNoteType
     * @param patientContext The patient context
     * @return A request that fetches the PersonalNoteType info
     */
    WebServiceRequest fetchPersonalNotes(PatientContext patientContext, PersonalNoteType personalNoteType);
}
