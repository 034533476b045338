package epic.mychart.android.library.api.alerts;

/**
 * An alert (NewFinancialAssistanceLettersAlert) as the library's API shows it.
 */
public interface IWPNewFinancialAssistanceLettersAlert extends IWPAlert
{
    int getLettersCount();
}
