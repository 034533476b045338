package epic.mychart.android.library.api.interfaces;

/**
 * A patient the signed-in user can see.
 */
public interface IWPPatient extends IWPPerson
{
    /**
     * The patient's position in the signed-in user's list of patients.
     */
    int getPatientIndex();

    boolean isCareCompanionEnrolled();
}
