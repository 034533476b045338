/*
 * Empty abstract base class that declares no fields or methods.
 */
package epic.mychart.android.library.general;

public abstract class SessionCallbackBase {}
