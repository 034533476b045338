/*
 * Base binding for the influenza care gaps screen. It holds a title view and four nested card
 * bindings, all assigned once in the constructor, plus the current InfluenzaUiModel and
 * InfluenzaDetailViewModel. Subclasses implement the two setters that take these values. There is
 * no inflate helper, so instances come only through a subclass constructor.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel;

public abstract class CareGapsInfluenzaBinding extends ViewDataBinding {

    public final TextView title;
    /**
     * Each card is a nested InfluenzaItemBinding, so its own views are reached through it rather
     * than directly from this binding.
     */
    public final InfluenzaItemBinding firstCard;
    public final InfluenzaItemBinding secondCard;
    public final InfluenzaItemBinding thirdCard;
    public final InfluenzaItemBinding fourthCard;
    public InfluenzaUiModel influenzaUiModel;
    public InfluenzaDetailViewModel viewmodel;

    public CareGapsInfluenzaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, InfluenzaItemBinding firstCard, InfluenzaItemBinding secondCard, InfluenzaItemBinding thirdCard, InfluenzaItemBinding fourthCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
    }

    public abstract void setInfluenzaUiModel(@Nullable InfluenzaUiModel uiModel);
    public abstract void setViewmodel(@Nullable InfluenzaDetailViewModel model);

}
