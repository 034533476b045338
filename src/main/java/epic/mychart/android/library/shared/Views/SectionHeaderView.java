/*
 * Displays a section header bound to a SectionHeaderViewModel. initViews inflates the header
 * layout and applies the organization theme and the right-to-left text direction. setViewModel
 * then subscribes to the model's title and has-organizations values. When organizations are
 * present the header becomes a clickable button with a visible icon and a longer content
 * description, and clicking it opens an organization info dialog through showOrganizationInfo;
 * otherwise it is marked as a heading with the icon hidden.
 */
package epic.mychart.android.library.shared.Views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.Views.SimpleDetailBindable;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.sharedcontrol.OrganizationInfoDialog;
import epic.mychart.android.library.utilities.ThemeUtils;

public class SectionHeaderView extends FrameLayout implements SimpleDetailBindable {

    private TextView titleView;
    private ImageView iconView;
    /**
     * Kept so showOrganizationInfo can read the organization data at click time; stays null until
     * setViewModel accepts a SectionHeaderViewModel.
     */
    @Nullable
    private SectionHeaderViewModel viewModel;

    public SectionHeaderView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews(){
        // Inflated without a parent and added explicitly, so the header fills the width and wraps
        // its height.
        View headerView = View.inflate(getContext(), R.layout.wp_section_header, null);
        addView(headerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        titleView = headerView.findViewById(R.id.wp_section_header_title);
        iconView = headerView.findViewById(R.id.wp_section_header_icon);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null){
            // Theming happens only when the current organization has a theme: the icon takes the
            // header text color to match the themed title; otherwise the layout defaults stay.
            iconView.setColorFilter(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            ThemeUtils.applyHeaderTheme(titleView);
            setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
        if(getContext().getResources().getBoolean(R.bool.wp_is_right_to_left)){
            titleView.setTextDirection(View.TEXT_DIRECTION_RTL);
        }

    }

    /**
     * Returns without showing anything when there is no model or no organization data. It also
     * returns when the context is not a FragmentActivity, whose fragment manager the dialog needs,
     * or when the name resolves to null or whitespace.
     */
    public void showOrganizationInfo(){
        if(viewModel == null) return;
        SectionHeaderViewModel.OrganizationInfoData organizationInfo = viewModel.getOrganizationInfo();
        if(organizationInfo == null) return;

        Context context = getContext();
        if(!(context instanceof FragmentActivity)) return;

        String organizationName = organizationInfo.getDisplayName(context);
        if(StringUtils2.isNullOrWhiteSpace(organizationName)) return;
        OrganizationInfoDialog.newInstance(organizationInfo.getOrganizations(), organizationName).show(
                ((FragmentActivity)context).getSupportFragmentManager(),
                "OrganizationInfoPopup"
        );
    }

    public SectionHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SectionHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener bindableObject) {
        // Other AppointmentBannerListener types are ignored, which leaves the previous model and
        // bindings in place.
        if(bindableObject instanceof SectionHeaderViewModel == false) return;
        SectionHeaderViewModel svm = (SectionHeaderViewModel)bindableObject;
        viewModel = svm;
        // Clears this view's earlier bindings before binding to the new model.
        BindingRegistry.removeBindingsFromObserver(this);
        // The title is bound before the organizations value, so the title text is already set when
        // the second binding builds its content description from it.
        svm.getTitleData().bindAndFire(this, new ChangeObserver() {
            public void updateTitle(@NonNull SectionHeaderView view, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // A null title clears the text; the view is reached through the observer argument
                // and the static getter.
                String title = newValue != null ? newValue.getString(view.getContext()) : null;
                getTitleView(view).setText(title);
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                updateTitle((SectionHeaderView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });
        svm.getHasOrganizationsData().bindAndFire(this, new ChangeObserver() {
            public void updateHeaderState(@NonNull SectionHeaderView view, @Nullable Boolean oldValue, @Nullable Boolean newValue) {
                // True only for Boolean.TRUE; a null or false value takes the heading branch.
                boolean hasIncompleteData = newValue != null && newValue == true;
                StringBuilder contentDesc = new StringBuilder(getTitleView(view).getText().toString());
                if (hasIncompleteData) {
                    // For example, the title "Visits" becomes "Visits \n" followed by the
                    // incomplete-data string, which accessibility services read out.
                    contentDesc.append(" \n");
                    contentDesc.append(getContext().getString(R.string.wp_appointment_acc_data_h2g_incomplete));
                    AccessibilityUtil.setAccessibilityRole(view, AccessibilityUtil.Role.BUTTON);
                    view.setOnClickListener(v -> view.showOrganizationInfo());
                    getIconView(view).setVisibility(VISIBLE);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Heading semantics exist only from API 28 (P); older versions get just
                        // the view-group role.
                        view.setAccessibilityHeading(true);
                    }
                    AccessibilityUtil.setAccessibilityRole(view, AccessibilityUtil.Role.VIEW_GROUP);
                    getIconView(view).setVisibility(GONE);
                }
                // Set in both branches from the title text read at this moment; a later title
                // change alone does not rebuild it.
                view.setContentDescription(contentDesc.toString());

            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                updateHeaderState((SectionHeaderView) observer, (Boolean) oldValue, (Boolean) newValue);
            }
        });
    }

    /**
     * Static accessors the binding observers use to reach the title and icon views of the header
     * passed to them.
     */
    public static TextView getTitleView(SectionHeaderView headerView){
        return headerView.titleView;
    }

    public static ImageView getIconView(SectionHeaderView headerView){
        return headerView.iconView;
    }
}
