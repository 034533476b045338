/*
 * Adapts a list of health summary items for a RecyclerView, choosing one of three row layouts per
 * position. getItemViewType maps immunizations to 0, screenings to 1, and anything else, null
 * included, to 2. onCreateViewHolder inflates the holder that matches the type. onBindViewHolder
 * fills immunization rows from getTitle, getNotedLabel and getCombinedText, and hands screenings
 * to their own holder; rows of type 2 show a fixed notice and are not bound.
 */
package epic.mychart.android.library.healthsummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.utilities.DateUtil;

import java.util.Date;
import java.util.List;

public class HealthSummaryAdapter extends BaseHealthSummaryAdapter<HealthSummaryItem>
{
    /**
     * View type codes returned by getItemViewType; the third type is the literal 2, which the
     * default branch of onCreateViewHolder handles.
     */
    private static final int TYPE_IMMUNIZATION = 0;
    private static final int TYPE_SCREENING = 1;

    public HealthSummaryAdapter(Context context, List<HealthSummaryItem> items) {
        super(context, items);
    }

    @Override
    public String getCombinedText(HealthSummaryItem item) {
        // Builds the accessibility text by adding the dates and the header on new lines and
        // skipping blank parts; for example, title "A", dates "B" and a blank header give "A\nB".
        String title = getTitle(item);
        String noted = getNotedLabel(item);
        String headerText = getHeaderText(item);

        if (!StringUtils2.isNullOrWhiteSpace(noted))
        {
            title += "\n" + noted;
        }

        if (!StringUtils2.isNullOrWhiteSpace(headerText))
        {
            title += "\n" + headerText;
        }

        return title;
    }

    @NonNull
    @Override
    public HealthSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_IMMUNIZATION:
                // Immunization rows use the holder built by the base adapter.
                return super.onCreateViewHolder(parent, viewType);
            case TYPE_SCREENING:
                View screeningView = LayoutInflater.from(context)
                        .inflate(R.layout.wp_hsu_screening, parent, false);
                return new ScreeningViewHolder(screeningView);
            default:
                // Any other view type shows the "No immunizations" notice.
                View noImmunizationsView = LayoutInflater.from(context)
                        .inflate(R.layout.wp_hsu_no_immunizations_notice, parent, false);
                return new NoImmunizationsViewHolder(noImmunizationsView);
        }
    }

    @Override
    public void onBindViewHolder(HealthSummaryViewHolder holder, int position) {
        HealthSummaryItem item = items.get(position);
        if (item == null) {
            return;
        }

        if (item instanceof Immunization) {
            Immunization unit = (Immunization)item;

            // The combined text becomes the cell's content description, so screen readers hear the
            // title, dates and header together.
            holder.bind(getTitle(unit), getNotedLabel(unit), getCombinedText(unit));
            holder.setIcon(getIconResId(unit), getContext());
            holder.setExternalData(getHeaderText(unit), isExpandable(unit), getOrganizations(unit), getTitle(unit), context);

            // Inline education needs the context to be both a ComponentHost and a
            // FragmentActivity; otherwise it is left unbound for this row.
            if (getContext() instanceof ComponentHost && getContext() instanceof FragmentActivity) {
                holder.bindInlineEducation(unit.getEducationContext(), getPatientContext(), (ComponentHost)getContext(), (FragmentActivity)getContext());
            }
        } else if (item instanceof Screening) {
            // The cast holds because getItemViewType gives screenings type 1, and type 1 is
            // created as a ScreeningViewHolder.
            Screening screening = (Screening) item;
            ((ScreeningViewHolder)holder).bind(screening, context);
        }
    }

    @Override
    public String getTitle(HealthSummaryItem result)
    {
        // Returns the immunization id, or an empty string for a null item, a non-immunization item
        // or a null id.
        String title = "";

        if (result != null && result instanceof Immunization) {
            Immunization immun = (Immunization)result;
            if (immun.getImmunizationId() != null) {
                title = immun.getImmunizationId();
            }
        }

        return title;
    }

    @Override
    public String getNotedLabel(HealthSummaryItem result)
    {
        // Joins every date with the primary list separator; three dates d1, d2, d3 give "d1 SEP d2
        // SEP d3", and an empty date list gives an empty string.
        String dates = "";

        if (result != null && result instanceof Immunization) {
            Immunization immun = (Immunization)result;
            if (immun.getDates().size() > 0)
            {
                StringBuilder builder = new StringBuilder();
                builder.append(DateUtil.formatDate(context, (Date) immun.getDates().get(0)));

                for (int i = 1; i < immun.getDates().size(); i++)
                {
                    builder.append(CustomStrings.getString(context, CustomStrings.StringType.LIST_SEPARATOR_PRIMARY))
                            .append(DateUtil.formatDate(context, (Date) immun.getDates().get(i)));
                }

                dates = builder.toString();
            }
        }

        return dates;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        HealthSummaryItem item = items.get(position);
        if (item != null) {
            if (item instanceof Immunization) {
                return TYPE_IMMUNIZATION;
            }
            if (item instanceof Screening) {
                return TYPE_SCREENING;
            }
        }
        // Null items and items of any other type get type 2 and show the no-immunizations notice.
        return 2;
    }
}
