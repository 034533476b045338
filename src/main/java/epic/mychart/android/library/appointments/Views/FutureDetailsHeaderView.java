/*
 * Shows the header of a future appointment's details screen: visit type, date and an organization
 * label with an optional external-organization icon. The constructors build the child views from a
 * layout and apply the current organization's header text color. setViewModel then ties each label
 * to one observable property of an AppointmentDetailsViewModel, so the labels follow that model
 * until another model is set. The organization label is shown only when the visit is virtual,
 * whatever name it holds.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customviews.ExternalDataCompoundLabel;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A View representing a single future details header.
 */
public class FutureDetailsHeaderView extends FrameLayout implements AppointmentInfoBindable {

    /**
     * Set once in initViews from the inflated layout; the binding callbacks reach them through the
     * observer argument rather than through captured state.
     */
    private TextView visitTypeLabel;
    private TextView dateLabel;
    private ExternalDataCompoundLabel organizationLabel;

    @Keep
    public FutureDetailsHeaderView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FutureDetailsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FutureDetailsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // Inflated with a null root, so the layout's root params are dropped; the explicit
        // MATCH_PARENT width and WRAP_CONTENT height passed to addView replace them.
        View futureDetailsHeaderView = inflate(getContext(), R.layout.wp_future_details_header_view, null);
        addView(futureDetailsHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        visitTypeLabel = futureDetailsHeaderView.findViewById(R.id.wp_future_details_header_visit_type_label);
        dateLabel = futureDetailsHeaderView.findViewById(R.id.wp_future_details_header_date_label);
        organizationLabel = futureDetailsHeaderView.findViewById(R.id.wp_future_details_organization_compound_label);
        organizationLabel.setImageSizeResource(R.dimen.wp_external_image_large_size);

        // With no theme, the visit type and date labels keep the text color given in the layout.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            int headerTextColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR);

            visitTypeLabel.setTextColor(headerTextColor);
            dateLabel.setTextColor(headerTextColor);
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        // Any other model type is ignored, and because this return comes before the bindings are
        // cleared, a previously bound model keeps driving the view.
        if(!(viewModel instanceof AppointmentDetailsViewModel)){
            return;
        }
        AppointmentDetailsViewModel detailsViewModel = (AppointmentDetailsViewModel) viewModel;
        // Clears bindings left by an earlier model so its changes no longer write into these
        // labels; this has to come before the new bindings are added.
        BindingRegistry.removeBindingsFromObserver(this);

        detailsViewModel.title.bindAndFire(this, new ChangeObserver<FutureDetailsHeaderView, DisplayText>() {
            @Override
            public void onChange(@NonNull FutureDetailsHeaderView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // A null title passes null text to the label instead of resolving a string.
                ViewUtils.setText(observer.visitTypeLabel, (newValue==null) ? null : newValue.getString(observer.getContext()));
            }
        });

        detailsViewModel.dateText.bindAndFire(this, new ChangeObserver<FutureDetailsHeaderView, DisplayText>() {
            @Override
            public void onChange(@NonNull FutureDetailsHeaderView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                ViewUtils.setText(observer.dateLabel, (newValue==null) ? null : newValue.getString(observer.getContext()));
            }
        });

        detailsViewModel.organizationName.bindAndFire(this, new ChangeObserver<FutureDetailsHeaderView, DisplayText>() {
            @Override
            public void onChange(@NonNull FutureDetailsHeaderView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // The organization name is always set with the tertiary body style, even while the
                // label is hidden.
                observer.organizationLabel.setTextWithStyle((newValue==null) ? null : newValue.getString(observer.getContext()), R.style.WP_Text_Body_Tertiary);
            }
        });

        detailsViewModel.isVirtualVisit.bindAndFire(this, new ChangeObserver<FutureDetailsHeaderView, Boolean>() {
            @Override
            public void onChange(@NonNull FutureDetailsHeaderView observer, @Nullable Boolean oldValue, @Nullable Boolean newValue) {
                // A null flag counts as false, so the label is hidden unless the model reports
                // true; the external icon is switched on in the same step it is shown.
                if(newValue != null && newValue){
                    observer.organizationLabel.setShowExternalIcon(true);
                    observer.organizationLabel.setVisibility(VISIBLE);
                }else{
                    observer.organizationLabel.setVisibility(GONE);
                }
            }
        });

        detailsViewModel.organizationInfo.bindAndFire(this, new ChangeObserver<FutureDetailsHeaderView, OrganizationInfo>() {
            @Override
            public void onChange(FutureDetailsHeaderView observer, OrganizationInfo oldValue, OrganizationInfo newValue) {
                // The icon is set only for external organizations; a null or non-external value
                // leaves whatever icon was set before.
                if(newValue != null && newValue.isExternal()){
                    observer.organizationLabel.setIcon(newValue);
                }
            }
        });
    }
}
