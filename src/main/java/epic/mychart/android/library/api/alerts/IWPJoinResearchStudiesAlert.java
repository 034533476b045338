package epic.mychart.android.library.api.alerts;

/**
 * An alert (ResearchStudiesAlert) as the library's API shows it.
 */
public interface IWPJoinResearchStudiesAlert extends IWPAlert
{

}
