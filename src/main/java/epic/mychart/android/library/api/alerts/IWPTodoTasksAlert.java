package epic.mychart.android.library.api.alerts;

/**
 * An alert (ToDoTasksAlert) as the library's API shows it.
 */
public interface IWPTodoTasksAlert extends IWPAlert
{

}
