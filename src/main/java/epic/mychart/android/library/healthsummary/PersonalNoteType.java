package epic.mychart.android.library.healthsummary;

/**
 * The kinds of personal notes a patient keeps in the health summary.
 */
public enum PersonalNoteType {
    PatientGoals
}
