package epic.mychart.android.library.api.classes;

import epic.mychart.android.library.timer.IdleTimeoutManager;

/**
 * Lets integration partners' apps run the library's idle timer while the user is away from its
 * screens.
 */
public final class WPAPIIdleTimer
{
    /**
     * Starts the idle timer; the idle timeout listeners are called when it runs out.
     */
    public static void startTimer()
    {
        IdleTimeoutManager.startTimer();
    }

    /**
     * Stops the idle timer.
     */
    public static void stopTimer()
    {
        IdleTimeoutManager.stopTimer();
    }

    private WPAPIIdleTimer()
    {
        //NOP
    }
}
