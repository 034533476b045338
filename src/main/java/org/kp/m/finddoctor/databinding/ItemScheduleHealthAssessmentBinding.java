/*
 * Binds the health-assessment scheduling row on the how-can-we-help-you screen: a root constraint
 * layout, a title and a subtitle text, and an icon. inflate resolves the layout and casts the
 * result to this type. Callers then set a HowCanWeHelpYouViewModel through setViewModel. The
 * HowCanWeHelpYouHealthAssessmentState is a public field with no setter declared here, so it is
 * assigned directly. The views are final and set once at construction.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouHealthAssessmentState;

public abstract class ItemScheduleHealthAssessmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;// variable values
    @Nullable
    public HowCanWeHelpYouHealthAssessmentState itemState;
    @Nullable
    public HowCanWeHelpYouViewModel viewModel;

    /**
     * Receives the four views from the inflated hierarchy in the order shown; localFieldCount is
     * handed to the base class.
     */
    public ItemScheduleHealthAssessmentBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final ConstraintLayout rootLayout
        , @NonNull final AppCompatTextView titleText
        , @NonNull final ImageView iconImage
        , @NonNull final AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    /**
     * Only the view model has an abstract setter, so only that value goes through the implementing
     * subclass.
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

    @NonNull
    public static ItemScheduleHealthAssessmentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component so callers need not provide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScheduleHealthAssessmentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // The layout resource name is used exactly as declared in resources; renaming either side
        // breaks this lookup at compile time.
        return (ItemScheduleHealthAssessmentBinding) ViewDataBinding.inflateInternal(inflater, org.kp.m.finddoctor.R.layout.item_schedule_an_appintment_for_health_asessment, 
        root, attachToRoot, bindingComponent);
    }
}
