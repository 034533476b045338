/*
 * Holds the COVID booster details card's text view and the bindings of its two status rows. It
 * also declares the two binding variables a subclass fills through the abstract setters. Both
 * variable fields start null and stay null until their setter runs, and the subclass's binding
 * code reads them when bindings execute.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.model.CovidBoosterUiModel;

/**
 * Written from its callers: the booster details card (include_covid_booster_details), as
 * CovidBoosterCardBinding passes its views and reads its variables, and the booster screen's
 * binding sets them.
 */
public abstract class CovidBoosterBinding2 extends ViewDataBinding {
    public final TextView covidBoosterText;
    /**
     * firstStatusItem and secondStatusItem are separate nested bindings of the same type. Nothing
     * in this class sets variables on them.
     */
    public final CovidBoosterItemBinding firstStatusItem;
    public final CovidBoosterItemBinding secondStatusItem;
    protected CovidBoosterUiModel covidBoosterUiModel;
    protected CovidBoosterViewModel mViewModel;

    protected CovidBoosterBinding2(Object bindingComponent, View root, int localFieldCount, TextView covidBoosterText,
            CovidBoosterItemBinding firstStatusItem, CovidBoosterItemBinding secondStatusItem) {
        super(bindingComponent, root, localFieldCount);
        this.covidBoosterText = covidBoosterText;
        this.firstStatusItem = firstStatusItem;
        this.secondStatusItem = secondStatusItem;
    }

    /**
     * Both setters accept null, as their annotations declare.
     */
    public abstract void setCovidBoosterUiModel(@Nullable CovidBoosterUiModel covidBoosterUiModel);

    public abstract void setViewModel(@Nullable CovidBoosterViewModel viewModel);
}
