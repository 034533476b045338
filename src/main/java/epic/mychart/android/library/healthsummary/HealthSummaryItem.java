package epic.mychart.android.library.healthsummary;

/**
 * An entry of the health summary's immunizations page: an immunization or a screening.
 */
public abstract class HealthSummaryItem {
}
