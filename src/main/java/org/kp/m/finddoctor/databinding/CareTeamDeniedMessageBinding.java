/*
 * Holds direct references to the three views of the care-team denied message item (two text views
 * and an icon) and the nullable item state and care-team view model that the layout binds against.
 * Callers obtain an instance through inflate, which resolves the concrete binding for
 * item_care_team_denied_msg through the data binding library. Storing the view model is left to
 * the concrete subclass through setViewModel, while getViewModel only reads the field back.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamDeniedItemState;

public abstract class CareTeamDeniedMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView deniedMessage;
    @NonNull
    public final ImageView deniedMessageIcon;
    @NonNull
    public final TextView deniedMessageTitle;
    /**
     * Both binding variables are public and start as null; getViewModel returns mViewModel as is,
     * so it stays null until the concrete setViewModel has stored a value.
     */
    public EnterpriseBookingCareTeamDeniedItemState mState;
    public CareTeamViewModel mViewModel;

    /**
     * The Object argument reaches ViewDataBinding as its binding component and the int as its
     * local field count. The views are assigned by position regardless of parameter names: the
     * fourth argument becomes deniedMessage, the fifth deniedMessageIcon and the sixth
     * deniedMessageTitle.
     */
    public CareTeamDeniedMessageBinding(Object localFieldCount,
            View root,
            int mTitleLabelView,
            TextView mTvAddress3,
            ImageView mFacilityCodeLabelView,
            TextView mPhoneNumberLabelView) {
        super(localFieldCount, root, mTitleLabelView);
        this.deniedMessage = mTvAddress3;
        this.deniedMessageIcon = mFacilityCodeLabelView;
        this.deniedMessageTitle = mPhoneNumberLabelView;
    }

    @NonNull
    public static CareTeamDeniedMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the app-wide default component from DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CareTeamDeniedMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates item_care_team_denied_msg and returns its concrete binding;
        // when attachToRoot is false the root only supplies layout parameters and the view is not
        // added to it.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.item_care_team_denied_msg, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable CareTeamViewModel viewModel);

  @Nullable public CareTeamViewModel getViewModel() { return mViewModel; }
}
