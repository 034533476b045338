/*
 * Typed binding for the item_care_team_list_error_view layout, which shows an error entry in the
 * care team list. It exposes the error image, the title, the message, the root layout and a nested
 * binding for a retry layout. It also holds the error item state and the care team view model that
 * the layout reads. Instances come from the static inflate methods.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.CareTeamErrorItemState;

public abstract class CareTeamListErrorViewBinding extends ViewDataBinding {
    public final ImageView errorImageView;
    public final AppCompatTextView errorTitleTextView;
    public final TextView errorMessageTextView;
    /**
     * This is a separate binding for the included retry layout, so its views are reached through
     * this field rather than as direct fields of this class.
     */
    public final FeatureNotAvailableBinding retryLayoutBinding;
    public final ConstraintLayout rootLayout;

    /**
     * Both values start null. This class declares no setters for them, so only their holder field
     * is shown here.
     */
    public CareTeamErrorItemState mErrorState;
    public CareTeamViewModel mCareTeamViewModel;

    public CareTeamListErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView errorImageView, AppCompatTextView errorTitleTextView, TextView errorMessageTextView,
        FeatureNotAvailableBinding retryLayoutBinding, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImageView = errorImageView;
        this.errorTitleTextView = errorTitleTextView;
        this.errorMessageTextView = errorMessageTextView;
        this.retryLayoutBinding = retryLayoutBinding;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static CareTeamListErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CareTeamListErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Both overloads inflate the same layout resource. The cast holds only because
        // inflateInternal builds the binding class that belongs to that layout.
        return (CareTeamListErrorViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_care_team_list_error_view, root, attachToRoot, component);
    }
}
