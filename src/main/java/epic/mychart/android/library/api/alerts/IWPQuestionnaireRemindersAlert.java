package epic.mychart.android.library.api.alerts;

/**
 * An alert (QuestionnaireRemindersAlert) as the library's API shows it.
 */
public interface IWPQuestionnaireRemindersAlert extends IWPAlert
{

}
