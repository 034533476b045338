/*
 * Binds the care-team accordion item on the how-can-we-help-you screen: a title text, a nested
 * recycler list and the root constraint layout. inflate resolves the layout and casts the result
 * to this type. Callers then supply a HowCanWeHelpYouViewModel through setViewModel. The accordion
 * item state has no setter here, so it is a public field that callers assign. View references are
 * fixed at construction.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamAccordionState;

public abstract class ItemHowCanWeHelpYouCareTeamBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    /**
     * A list nested inside this item, so it needs its own adapter, separate from the list that
     * holds the item.
     */
    @NonNull
    public final RecyclerView careTeamRecyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;// variable values
    @Nullable
    public HowCanWeHelpYouCareTeamAccordionState itemState;
    @Nullable
    public HowCanWeHelpYouViewModel viewModel;

    /**
     * The recycler parameter is annotated nullable while its field is annotated non-null, so the
     * annotation alone says nothing about what the layout passes.
     */
    public ItemHowCanWeHelpYouCareTeamBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final TextView titleText
        , @Nullable final RecyclerView careTeamRecyclerView
        , @NonNull final ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.careTeamRecyclerView = careTeamRecyclerView;
        this.rootLayout = rootLayout;
    }

    /**
     * Only the view model has an abstract setter; the item state is assigned directly.
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

    @NonNull
    public static ItemHowCanWeHelpYouCareTeamBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHowCanWeHelpYouCareTeamBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // Inflates the accordion layout and casts the binding; with attachToRoot false, the parent
        // only supplies layout parameters.
        return (ItemHowCanWeHelpYouCareTeamBinding) ViewDataBinding.inflateInternal(inflater, org.kp.m.finddoctor.R.layout.item_how_can_we_help_you_care_team, 
        root, attachToRoot, bindingComponent);
    }
}
