package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemRow;

/**
 * A section that shows the more info text of the test.
 */
public class MoreInfoSection extends DetailSection<TestResultDetail> {
    @Override
    public @Nullable
    String getTitle(@NonNull Context context) {
        return null;
    }

    @Override
    public boolean hasContent() {
        return !StringUtils2.isNullOrWhiteSpace(model.getMoreInfo());
    }

    /**
     * Whether or not the section should show a header.
     */
    @Override
    public boolean showsHeader() {
        return false;
    }

    /**
     * @param model     The test result object this section supports.
     * @param listener  An object that receives action callbacks from this class; may be null.
     */
    public MoreInfoSection(@NonNull TestResultDetail model, @Nullable TestResultActionListener listener) {
        super(model, listener);
    }

    /**
     * Creates the section content to display on the screen.
     */
    @Override
    public @NonNull
    View createContent(@NonNull final Context context) {
        // The theme is read for the current organization when the view is created, so the warning
        // color follows that organization.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        TestResultDetailItemRow sectionContent = new TestResultDetailItemRow(context);

        ImageView imageView = new ImageView(context);
        // Padding values are in pixels: 8 px on the left and right, none on the top and bottom.
        imageView.setPadding(8, 0, 8, 0);
        imageView.setImageResource(R.drawable.wp_icon_more_info);
        // The icon is tinted black whatever the theme is.
        imageView.setColorFilter(Color.BLACK);
        sectionContent.addIconView(imageView);
        sectionContent.setBodyText(model.getMoreInfo());
        // Colors the row's first child with the theme's warning background. updateLayout then runs
        // after the icon, text and background are set.
        sectionContent.getChildAt(0).setBackgroundColor(theme.getBrandedColor(context, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        sectionContent.updateLayout();


        return sectionContent;
    }
}
