/*
 * Describes the binding for the care-away blocker layout. It exposes that layout's continue
 * button, icon, title and subtitle, and a slot for the CareAwayBlockerViewModel the layout reads.
 * A concrete subclass supplies setViewModel and the binding pass. Callers get an instance through
 * inflate, then set the view model.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;

public abstract class ActivityCareAwayUserBlockerBinding extends ViewDataBinding {
    @NonNull
    public final Button continueButton;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    /**
     * Written through setViewModel and may be null; while it is null the views receive zero
     * resource ids and a false continue flag.
     */
    public org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel mViewModel;

    public ActivityCareAwayUserBlockerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button continueButton
            , AppCompatImageView icon
            , TextView title
            , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel viewModel);

    @NonNull
    public static ActivityCareAwayUserBlockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, so callers that never
        // register one still get a working binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCareAwayUserBlockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding type registered for
        // activity_care_away_user_blocker.
        return (ActivityCareAwayUserBlockerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_care_away_user_blocker, root, attachToRoot, component);
    }
}
