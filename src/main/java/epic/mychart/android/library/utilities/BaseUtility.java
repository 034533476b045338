/*
 * Memberless abstract base type that subclasses may extend; it cannot be instantiated directly.
 */
package epic.mychart.android.library.utilities;

public abstract class BaseUtility {
}
