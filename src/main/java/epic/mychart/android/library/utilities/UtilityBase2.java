/*
 * Declares an empty abstract base class with no members.
 */
package epic.mychart.android.library.utilities;

public abstract class UtilityBase2 {
}
