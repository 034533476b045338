package epic.mychart.android.library.api.interfaces.listeners;

/**
 * Receives the idle timer's timeout.
 */
public interface IWPOnIdleTimeoutListener
{
    /**
     * Called when the idle timer runs out.
     */
    void onIdleTimeout();

    /**
     * Called after every idle timeout listener has handled the timeout.
     */
    void onIdleTimeoutComplete();
}
