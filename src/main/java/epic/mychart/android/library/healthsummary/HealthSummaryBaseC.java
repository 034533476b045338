/*
 * Abstract class with no members, carrying no state or behavior.
 */
package epic.mychart.android.library.healthsummary;

public abstract class HealthSummaryBaseC
{
}
