package epic.mychart.android.library.healthsummary;

import android.view.View;

/**
 * View holder that displays a notice if no immunizations are returned from the server
 */
public class NoImmunizationsViewHolder extends HealthSummaryViewHolder
{
    /**
     * Adds no behavior; the adapter uses it for the notice row.
     */
    public NoImmunizationsViewHolder(View v)
    {
        super(v);
    }
}
