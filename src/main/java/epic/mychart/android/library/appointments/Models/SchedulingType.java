package epic.mychart.android.library.appointments.Models;

/**
 * How the patient may schedule appointments: in the app's own flow, through the web pages, or not
 * at all.
 */
public enum SchedulingType {
    NATIVE,
    WEB,
    UNALLOWED
}
