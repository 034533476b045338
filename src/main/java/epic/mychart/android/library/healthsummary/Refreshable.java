package epic.mychart.android.library.healthsummary;

/**
 * An interface to signify that a view is capable of being refreshed
 */
public interface Refreshable
{
    /**
     * Refresh the view
     */
    void refresh();
}
