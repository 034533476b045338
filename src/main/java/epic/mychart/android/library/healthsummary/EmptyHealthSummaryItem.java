package epic.mychart.android.library.healthsummary;

/**
 * The notice item at the end of the immunizations page when there are screenings but no
 * immunizations.
 */
public class EmptyHealthSummaryItem extends HealthSummaryItem {
}
