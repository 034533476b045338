/*
 * Declares the views and binding variables of the popular-search detail bottom sheet and inflates
 * that layout into a concrete subclass. The subclass implements setViewModel and does the binding.
 * This class only stores the thirteen views passed to its constructor and keeps the two variable
 * fields. The shorter inflate supplies DataBindingUtil's default component to the longer one.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewModel;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewState;

public abstract class SearchItemDetailedBottomSheetBinding extends ViewDataBinding {
    /**
     * Typed as PopularSearchesDetailedViewState, while the view model itself goes in
     * mSearchItemViewModel; both stay null until assigned.
     */
    public PopularSearchesDetailedViewState mSearchActionsViewModel;
    public PopularSearchesDetailedViewModel mSearchItemViewModel;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final AppCompatTextView badgeTextView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView footerTextView;
    @NonNull
    public final TextView linkTextView;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView noteTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView detailTextView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Views arrive in a fixed positional order that differs from the field order. Most are
     * TextViews, so swapping two arguments compiles but binds the wrong view.
     */
    public SearchItemDetailedBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
            , final ConstraintLayout containerLayout
            , final AppCompatButton actionButton
            , final TextView titleTextView
            , final TextView subtitleTextView
            , final AppCompatTextView badgeTextView
            , final TextView detailTextView
            , final View dividerView
            , final ImageView iconImageView
            , final TextView amountTextView
            , final TextView footerTextView
            , final TextView statusTextView
            , final TextView noteTextView
            , final TextView linkTextView
    ) {
        // The local field count is forwarded unchanged; each view is then stored once in a final
        // field.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.badgeTextView = badgeTextView;
        this.detailTextView = detailTextView;
        this.dividerView = dividerView;
        this.iconImageView = iconImageView;
        this.amountTextView = amountTextView;
        this.footerTextView = footerTextView;
        this.statusTextView = statusTextView;
        this.noteTextView = noteTextView;
        this.linkTextView = linkTextView;
    }

    public abstract void setViewModel(@Nullable PopularSearchesDetailedViewModel viewModel);

    @NonNull
    public static SearchItemDetailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchItemDetailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_search_item_detailed_bottom_sheet; the cast holds only because that
        // layout's binding class extends this one.
        return (SearchItemDetailedBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_search_item_detailed_bottom_sheet, root, attachToRoot, component);
    }
}
