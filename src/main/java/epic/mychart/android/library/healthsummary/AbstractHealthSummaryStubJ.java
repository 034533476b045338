/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package epic.mychart.android.library.healthsummary;

public abstract class AbstractHealthSummaryStubJ {
}
