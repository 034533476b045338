/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package epic.mychart.android.library.trackmyhealth;

public abstract class TrackMyHealthPlaceholderP {
}
