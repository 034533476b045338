package epic.mychart.android.library.customactivities;

import android.os.Bundle;

import epic.mychart.android.library.customobjects.MyChartManager;

/**
 * Empty activity for resuming the app if it's coming from the background
 */
public class ResumeAppActivity extends MyChartActivity
{
    @Override
    public void saveCustomState(Bundle bundle)
    {

    }

    @Override
    public boolean shouldHandleResult(Object retained)
    {
        // Always false, so no retained result is handled; the activity holds no content.
        return false;
    }

    @Override
    public void onContentAvailable()
    {

    }

    @Override
    public void onContentUnavailable()
    {

    }

    @Override
    public boolean isReloadNeeded()
    {
        return false;
    }

    @Override
    public boolean isDataPresent()
    {
        return false;
    }

    @Override
    public Object getRetainedState()
    {
        return null;
    }

    @Override
    public void onFirstLoad()
    {

    }

    @Override
    public void restoreCustomState(Bundle bundle)
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //Start the MyChart launch intent if and only if the task is root.
        //Otherwise we must be resuming the app from the background.
        if(this.isTaskRoot())
        {
            startActivity(MyChartManager.getLaunchIntent(this));
        }

        // The activity always finishes at once and never stays on screen. When it is not the task
        // root, finishing reveals the task's existing activities.
        finish();
    }
}
