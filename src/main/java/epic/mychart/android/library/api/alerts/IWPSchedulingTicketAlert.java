package epic.mychart.android.library.api.alerts;

/**
 * An alert (SchedulingTicketAlert) as the library's API shows it.
 */
public interface IWPSchedulingTicketAlert extends IWPAlert
{

}
