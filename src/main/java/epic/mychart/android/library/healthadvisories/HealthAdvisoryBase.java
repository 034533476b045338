/*
 * Declares an abstract class that has no fields or methods.
 */
package epic.mychart.android.library.healthadvisories;

public abstract class HealthAdvisoryBase {
}
