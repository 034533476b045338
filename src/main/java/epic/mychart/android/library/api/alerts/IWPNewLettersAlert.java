package epic.mychart.android.library.api.alerts;

/**
 * An alert (LettersAlert) as the library's API shows it.
 */
public interface IWPNewLettersAlert extends IWPAlert
{

}
