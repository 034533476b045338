/*
 * Abstract binding for a COVID booster section: a heading text and two status rows, each a nested
 * CovidBoosterItemBinding, bound to a booster view model and a booster UI model. The two binding
 * variables have abstract setters that a concrete subclass implements.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.model.CovidBoosterUiModel;

public abstract class IncludeComposeCategoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView covidBoosterText;
    /**
     * Both rows share one binding type, so they carry the same item layout.
     */
    @NonNull
    public final CovidBoosterItemBinding firstStatusItem;
    @NonNull
    public final CovidBoosterItemBinding secondStatusItem;

    public CovidBoosterViewModel viewModel;

    public CovidBoosterUiModel covidBoosterUiModel;

    public IncludeComposeCategoryBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView covidBoosterText, final CovidBoosterItemBinding firstStatusItem, final CovidBoosterItemBinding secondStatusItem) {
        super(bindingComponent, root, localFieldCount);
        this.covidBoosterText = covidBoosterText;
        this.firstStatusItem = firstStatusItem;
        this.secondStatusItem = secondStatusItem;
    }

    /**
     * Setters are abstract, so how a new model reaches the views is decided by the implementing
     * subclass.
     */
    public abstract void setCovidBoosterUiModel(@Nullable final CovidBoosterUiModel covidBoosterUiModel);

    public abstract void setViewModel(@Nullable final CovidBoosterViewModel viewModel);
}
