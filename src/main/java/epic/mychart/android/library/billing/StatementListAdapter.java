/*
 * Binds billing Statement objects to list rows, showing the medium-format statement date and the
 * formatted amount. Statements not yet viewed get bold text, an unread indicator and a different
 * spoken label.
 */
package epic.mychart.android.library.billing;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.brivitra.patientengagement.core.locales.NumberFormatUtil;
import com.brivitra.patientengagement.core.ui.UnreadIndicatorView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customadapters.InflatingArrayAdapter;
import epic.mychart.android.library.utilities.DateUtil;

import java.util.List;

public class StatementListAdapter extends InflatingArrayAdapter<Statement> {
    /**
     * When false, bindView makes each row inert.
     */
    private final boolean selectable;

    public StatementListAdapter(Context context, final int resourceId, List<Statement> objects, final boolean selectable) {
        super(context, resourceId, objects);
        this.selectable = selectable;
    }

    @Override
    public Object createViewHolder(View v) {
        ViewHolder viewHolder = new ViewHolder(null);
        viewHolder.readIndicator = v.findViewById(R.id.StatementListItem_ReadIndicator);
        viewHolder.titleView = v.findViewById(R.id.StatementListItem_Title);
        viewHolder.amountView = v.findViewById(R.id.StatementListItem_Amount);
        viewHolder.itemView = v;
        return viewHolder;
    }

    @Override
    public void bindView(int position, Statement data, Object viewHolder, Context context) {
        ViewHolder holder = (ViewHolder)viewHolder;
        // A clickable row view handles the touch itself, so the list's item click no longer fires,
        // and clearing the background removes the pressed highlight.
        if (!selectable) {
            holder.itemView.setClickable(true);
            holder.itemView.setBackgroundResource(0);
        }

        // The indicator is optional in the row layout; rows without it still get bold text for
        // unread statements.
        if (holder.readIndicator != null) {
            holder.readIndicator.setStyle(UnreadIndicatorView.UnreadIndicatorStyle.BILLING_STATEMENT);
            holder.readIndicator.setUnread(!data.isViewed());
        }

        String formatted = DateUtil.formatDate(getContext(), data.getStatementDate(), DateUtil.DateFormatType.MEDIUM);
        holder.titleView.setText(formatted);
        holder.titleView.setTypeface(null, data.isViewed() ? Typeface.NORMAL : Typeface.BOLD);
        // The spoken label wraps the same formatted date and uses the unread wording when the
        // statement has not been viewed.
        int titleRes = data.isViewed() ? R.string.wp_billing_voiceover_statement_title : R.string.wp_billing_voiceover_statement_title_unread;
        holder.titleView.setContentDescription(getContext().getString(titleRes, formatted));

        holder.amountView.setText(NumberFormatUtil.getFormattedCurrency(data.getAmount()));
        holder.amountView.setTypeface(null, data.isViewed() ? Typeface.NORMAL : Typeface.BOLD);
    }

    /**
     * Holds the row views looked up once in createViewHolder.
     */
    public static class ViewHolder {
        UnreadIndicatorView readIndicator;
        TextView titleView;
        TextView amountView;
        View itemView;

        /**
         * The item argument is ignored; createViewHolder passes null.
         */
        public ViewHolder(BillingItem item) {
            this();
        }

        private ViewHolder() {}
    }
}
