package epic.mychart.android.library.api.alerts;

/**
 * An alert (ToDoChangeAlert) as the library's API shows it.
 */
public interface IWPToDoChangeTaskAlert extends IWPAlert
{
    int getTaskChangeCount();
}
