/*
 * Vertical list that shows one CustomFeatureDetailView for each SpringboardFeatureViewModel in an
 * AppointmentLinksViewModel's items, with a thin separator between neighbors. Both setViewModel
 * overloads act only on an AppointmentLinksViewModel and pass it to setViewModelCore. That method
 * replaces earlier bindings and observes the items list. Each change of the list removes every
 * child and builds the section again from the new list.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.AppointmentLinksViewModel;
import epic.mychart.android.library.appointments.ViewModels.FutureDetailItemViewModel2;
import epic.mychart.android.library.appointments.ViewModels.SpringboardFeatureViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * View for a family of FeatureDetailViews that represents a section of future detail items
 */
public class CustomFeatureSectionView extends LinearLayout implements ExtraDetailBindable, OptionDetailBindable
{

    @Keep
    public CustomFeatureSectionView(Context context)
    {
        super(context);
        applyVerticalOrientation();
    }

    public CustomFeatureSectionView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        applyVerticalOrientation();

    }

    public CustomFeatureSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyVerticalOrientation();
    }


    /**
     * Every constructor calls this after super, so vertical orientation wins even over an
     * orientation attribute given in XML to the two- and three-argument forms.
     */
    private void applyVerticalOrientation(){
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Any handler that is not an AppointmentLinksViewModel returns at once, leaving the current
     * children and bindings untouched; the FutureDetailItemViewModel2 overload below applies the
     * same rule.
     */
    @Override
    public void setViewModel(@NonNull ActionStateHandler handler)
    {
        if (!(handler instanceof AppointmentLinksViewModel)){
            return;
        }

        AppointmentLinksViewModel itemsViewModel = (AppointmentLinksViewModel) handler;
        setViewModelCore(itemsViewModel);
    }

    @Override
    public void setViewModel(@NonNull FutureDetailItemViewModel2 viewModel)
    {
        if (!(viewModel instanceof AppointmentLinksViewModel)){
            return;
        }

        AppointmentLinksViewModel itemsViewModel = (AppointmentLinksViewModel) viewModel;
        setViewModelCore(itemsViewModel);
    }

    /**
     * Shared by both setViewModel overloads. It first clears bindings that use this view as
     * observer, so a view model bound earlier no longer rebuilds this section, and then binds to
     * the new items list.
     */
    private void setViewModelCore(@NonNull AppointmentLinksViewModel itemsViewModel){

        BindingRegistry.removeBindingsFromObserver(this);

        itemsViewModel.items.bindAndFire(this, new ChangeObserver<CustomFeatureSectionView, List<SpringboardFeatureViewModel>>() {

            @Override
            public void onChange(@NonNull CustomFeatureSectionView customFeatureSectionView, @Nullable List<SpringboardFeatureViewModel> old, @Nullable List<SpringboardFeatureViewModel> items) {
                // Children are rebuilt from scratch on every change, so a null or empty list
                // leaves the section with no children.
                customFeatureSectionView.removeAllViews();

                if(items == null || items.size() == 0) {
                    return;
                }

                // The flag turns true after the first item, so separators go only between items:
                // three items give five children, in the order detail, separator, detail,
                // separator, detail.
                boolean shouldAddSeparator = false;

                for (SpringboardFeatureViewModel viewModel: items) {
                    // Add a separator between each feature view in the section.
                    if(shouldAddSeparator) {
                        // The separator spans the full width, and its height is the separator
                        // dimension rounded to whole pixels. It is inflated with no parent, so
                        // these params are what size it.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(getContext().getResources().getDimension(R.dimen.wp_separator_height)));
                        View separator = inflate(customFeatureSectionView.getContext(), R.layout.wp_thin_separator, null);
                        customFeatureSectionView.addView(separator, layoutParams);
                    }

                    shouldAddSeparator = true;

                    CustomFeatureDetailView customFeatureDetailView = new CustomFeatureDetailView(getContext());
                    customFeatureDetailView.setViewModel(viewModel);

                    customFeatureSectionView.addView(customFeatureDetailView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
            }
        });
    }
}
