/*
 * Abstract binding for the dual-choice legal disclaimer bottom sheet. It holds final references to
 * a cancel button, two guidelines, the root constraint layout, a header view group and a header
 * text view, and its static inflate methods build the concrete binding from the layout resource.
 * The class declares no variable setters, so callers only inflate it and use the view fields.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;

public abstract class FragmentDualchoiceLegalDisclaimerBottomsheetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View legalDisclaimerHeaderViewgroup;
    @NonNull
    public final TextView legalDisclaimerInfoHeaderTextview;
    @NonNull
    public final Guideline startGuideline;

    public FragmentDualchoiceLegalDisclaimerBottomsheetBinding(final Object bindingComponent
            , final View root
            , final int localFieldCount
            , final AppCompatButton cancelButton
            , final Guideline endGuideline
            , final ConstraintLayout rootLayout
            , final View legalDisclaimerHeaderViewgroup
            , final TextView legalDisclaimerInfoHeaderTextview
            , final Guideline startGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.endGuideline = endGuideline;
        this.rootLayout = rootLayout;
        this.legalDisclaimerHeaderViewgroup = legalDisclaimerHeaderViewgroup;
        this.legalDisclaimerInfoHeaderTextview = legalDisclaimerInfoHeaderTextview;
        this.startGuideline = startGuideline;
    }

    /**
     * Uses the default binding component registered on DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentDualchoiceLegalDisclaimerBottomsheetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout resource through the base class and returns the concrete binding; root
     * and attachToRoot behave as in LayoutInflater.inflate.
     */
    @NonNull
    @Deprecated
    public static FragmentDualchoiceLegalDisclaimerBottomsheetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.<FragmentDualchoiceLegalDisclaimerBottomsheetBinding> inflateInternal(inflater, R.layout.fragment_dualchoice_legal_disclaimer_bottomsheet, root, attachToRoot, component);
    }

}
