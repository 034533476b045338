/*
 * Declares an empty abstract class with no members or behavior.
 */
package epic.mychart.android.library.alerts;

@SuppressWarnings("unused")
public abstract class ConstructorMarkerR {}
