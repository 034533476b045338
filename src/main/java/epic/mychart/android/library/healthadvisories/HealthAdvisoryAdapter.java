/*
 * Feeds a RecyclerView from one list of HealthAdvisory objects. Any DummyHealthAdvisory entry acts
 * as a section header, and every other entry is an advisory row. getItemViewType and
 * onBindViewHolder both use the same instanceof test, so the holder built for a position is always
 * the type that the bind step casts it to. Header rows get one status label string. Advisory rows
 * get their title, last-done text, status text, color and actions, built through
 * HealthAdvisoryText and HealthAdvisoryUtils.
 */
package epic.mychart.android.library.healthadvisories;

import android.content.Context;
import android.content.res.Resources;
import android.util.MutableInt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.ColorUtil;

import java.util.List;

public class HealthAdvisoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the caller's list without a copy; rows are read from it by position, so its size and
     * order define what is shown.
     */
    private List<HealthAdvisory> advisories;
    /**
     * Used to inflate layouts, read resources and build the advisory text.
     */
    private Context context;

    private final static int ITEM_VIEW_TYPE_ITEM = 0;
    private final static int ITEM_VIEW_TYPE_HEADER = 1;
    public HealthAdvisoryAdapter(Context context, List<HealthAdvisory> advisories){
        this.context = context;
        this.advisories = advisories;
    }

    @Override
    public int getItemViewType(int position) {
        HealthAdvisory advisory = advisories.get(position);
        if (advisory instanceof DummyHealthAdvisory) {
            return ITEM_VIEW_TYPE_HEADER;
        }
        return ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the two types handled below, so one of the cases always
        // assigns holder.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (viewType) {
            case ITEM_VIEW_TYPE_ITEM:
                view = inflater.inflate(R.layout.wp_had_item, parent, false);
                holder = new HealthAdvisoryViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_HEADER:
                view = inflater.inflate(R.layout.wp_had_header, parent, false);
                holder = new HealthAdvisoryHeaderViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HealthAdvisory advisory = advisories.get(position);
        if (advisory instanceof DummyHealthAdvisory) {
            final DummyHealthAdvisory headerAdvisory = (DummyHealthAdvisory)advisory;
            final HealthAdvisoryHeaderViewHolder headerHolder = (HealthAdvisoryHeaderViewHolder) holder;
            final Resources resources = context.getResources();
            // getDimension gives pixels as a float; rounding turns, for example, 7.5 into 8 for
            // the padding argument.
            final int halfPad = Math.round(resources.getDimension(R.dimen.wp_general_padding_half));
            // The flags are tested in order, so an advisory flagged both overdue and due shows
            // only the overdue label; only that label is bound without the extra half padding.
            if (headerAdvisory.isOverdue()) {
                headerHolder.bind(R.string.wp_advisory_over_due);
            } else if (headerAdvisory.isDue()) {
                headerHolder.bindWithPadding(R.string.wp_advisory_due, halfPad);
            } else if (headerAdvisory.isNotDue()) {
                headerHolder.bindWithPadding(R.string.wp_advisory_not_due, halfPad);
            } else {
                if (headerAdvisory.isPending()) {
                    headerHolder.bindWithPadding(R.string.wp_advisory_pending, halfPad);
                }
            }
        } else {
            // The details builder is seeded with the last-done text and passed through
            // bindAdvisory to buildStatusText; its final contents become the holder's last-done
            // line.
            bindAdvisory((HealthAdvisoryViewHolder)holder, advisory.getTitle(), advisory, advisory.getStatus(), new StringBuilder(HealthAdvisoryText.getLastDoneText(advisory, context)));
        }
    }

    @Override
    public int getItemCount() {
        return advisories.size();
    }

    /**
     * Builds the status strings and color for the healthAdvisory model and binds them to the holder.
     * @param advisory healthAdvisory to bind
     */
    private void bindAdvisory(
            HealthAdvisoryViewHolder holder,
            String title,
            HealthAdvisory advisory,
            HealthAdvisory.Status status,
            StringBuilder details)
    {
        final StringBuilder statusText       = new StringBuilder();
        final StringBuilder dueTimeDateText  = new StringBuilder();
        // Mutable out-value for the color resource id; it stays the unknown color unless
        // buildStatusText changes it.
        final MutableInt colorId             = new MutableInt(R.color.wp_HealthAdvisory_Unknown);
        // Fills statusText, dueTimeDateText and colorId in place, and also receives the details
        // builder.
        HealthAdvisoryText.buildStatusText(advisory, context, statusText, dueTimeDateText, colorId, details);

        HealthAdvisoryUtils.HealthAdvisoryActions actionFlags = HealthAdvisoryUtils.getActions(advisory);

        // The color resource id is resolved to an actual color int here because the holder passes
        // it straight to setTextColor.
        holder.bind(title, details.toString(), statusText.toString(), ColorUtil.getColor(context.getResources(), colorId.value), advisory.getDetails(), actionFlags);

    }
}
