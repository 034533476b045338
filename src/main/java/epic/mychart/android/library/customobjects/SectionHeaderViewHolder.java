package epic.mychart.android.library.customobjects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView headerText;

    /**
     * Constructor to bind header view holder.
     * @param itemView The view that represents the section header.
     */
    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        // The item layout must contain this id, otherwise the text setters fail on a null view.
        headerText = itemView.findViewById(R.id.wp_section_header_view_holder);

        // With no theme for the current organization, the text keeps the color from the layout.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            headerText.setTextColor(
                    theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR)
            );
        }
    }

    /**
     * Sets the text of the section header and applies no padding to the overall header view holder.

     * @param sectionHeader The text to be displayed on the header.
     */
    public void setText(String sectionHeader) {
        // Passing 0 resets any top padding left from an earlier bind of this recycled holder.
        setTextWithPadding(sectionHeader, 0);
    }

    /**
     * Sets the text of the section header and sets it padding to the accepted default padding.
     *
     * @param sectionHeader The text to be displayed on the header.
     * @param context Context used to get resources dimen.
     */
    public void setTextWithDefaultPadding(String sectionHeader, Context context) {
        // getDimension returns pixels as a float, so it is rounded, e.g. 16.5 becomes 17.
        setTextWithPadding(sectionHeader, Math.round(context.getResources().getDimension(R.dimen.wp_general_padding)));
    }

    /**
     * Sets the text of the section header and attaches the provided padding to the overall header
     * view.

     *
     * @param sectionHeader The text to be displayed on the header.
     * @param paddingTop Padding to attach to the top of the section header in pixels.
     */
    public void setTextWithPadding(String sectionHeader, int paddingTop) {
        headerText.setText(sectionHeader);
        // All four paddings are replaced, so left, right and bottom are always reset to 0.
        headerText.setPadding(0, paddingTop, 0, 0);
    }
}
