/*
 * Abstract binding for the fragment_mychart_transition_info_bottomsheet layout. It exposes the
 * confirm button, title, divider and description views, plus a LearnMoreViewModel slot that the
 * concrete binding handles through setViewModel. The static inflate overloads create it from that
 * layout.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.LearnMoreViewModel;

public abstract class MyChartTransitionInfoBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatTextView descriptionTextView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView titleTextView;
    /**
     * Public and not assigned by this class; null until set.
     */
    public LearnMoreViewModel viewModel;

    public abstract void setViewModel(@Nullable LearnMoreViewModel viewModel);

    /**
     * Parameters arrive as button, title, divider, description, unlike the field order. Title and
     * description are both AppCompatTextView, so swapping them would compile but bind the wrong
     * text.
     */
    public MyChartTransitionInfoBottomSheetBinding(Object any, View root, int localFieldCount,
                                                   AppCompatButton button, AppCompatTextView title, View divider, AppCompatTextView description) {
        super(any, root, localFieldCount);
        this.confirmButton = button;
        this.titleTextView = title;
        this.dividerView = divider;
        this.descriptionTextView = description;
    }

    @NonNull
    public static MyChartTransitionInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyChartTransitionInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object any) {
        // Inflates the bottom sheet layout and casts to this abstract type; a four-argument call
        // with a null component is accepted.
        return (MyChartTransitionInfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mychart_transition_info_bottomsheet, parent, attachToParent, any);
    }
}
