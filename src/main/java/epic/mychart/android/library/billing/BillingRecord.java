/*
 * Empty abstract base type that declares no fields or methods.
 */
package epic.mychart.android.library.billing;

public abstract class BillingRecord {
}
