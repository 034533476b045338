/*
 * Exposes the views of the care-team "slots unavailable" item, three dividers, a header group, an
 * icon, four text views and a confidential-appointment label, together with the nullable item
 * state and help-flow view model it binds to. Instances come from inflate, which builds
 * item_how_can_we_help_care_team_slots_unavailable through the data binding library. Only the view
 * model has an abstract setter here; its getter reads the stored field directly.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouSlotUnavailableItemState;

public abstract class CareTeamSlotsUnavailableBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
     * in one step instead of one view at a time.
     */
    @NonNull
    public final Group headerContent;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final ImageView iconImage;
    /**
     * Typed as AppCompatTextView, unlike the other text fields, which are plain TextView
     * references.
     */
    @NonNull
    public final AppCompatTextView labelConfidentialAppointment;
    @NonNull
    public final View lowDivider;
    @NonNull
    public final View midDivider;
    @NonNull
    public final View topDivider;
    /**
     * Public nullable binding variables; mState has no accessor on this class, and mViewModel is
     * only read back by getViewModel.
     */
    public HowCanWeHelpYouSlotUnavailableItemState mState;
    public HowCanWeHelpYouViewModel mViewModel;

    /**
     * Arguments arrive in a different order from the field declarations: the four single-purpose
     * views come first (label, low, mid, top divider), then the header group, then action text,
     * body text, icon, footer text and heading text. Each is stored in the field of the same name,
     * and the int goes to ViewDataBinding as its local field count.
     */
    public CareTeamSlotsUnavailableBinding(Object localFieldCount,
            View root,
            int mClose,
            AppCompatTextView labelConfidentialAppointment,
            View lowDivider,
            View midDivider,
            View topDivider,
            Group headerContent,
            TextView actionText,
            TextView bodyText,
            ImageView iconImage,
            TextView footerText,
            TextView headingText) {
        super(localFieldCount, root, mClose);
        this.labelConfidentialAppointment = labelConfidentialAppointment;
        this.lowDivider = lowDivider;
        this.midDivider = midDivider;
        this.topDivider = topDivider;
        this.headerContent = headerContent;
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.headingText = headingText;
    }

    @NonNull
    public static CareTeamSlotsUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CareTeamSlotsUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false the root only provides layout parameters, so the caller must add
        // the returned root view itself.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.item_how_can_we_help_care_team_slots_unavailable, root,
                        attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }
}
