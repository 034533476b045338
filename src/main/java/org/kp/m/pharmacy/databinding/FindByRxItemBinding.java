/*
 * Binds one entry of the medication list that shows an Rx number with an icon, a label and a
 * chevron, together with the list's view model and the entry's item state. The inflate overloads
 * inflate item_find_by_rx and return this binding. Values reach the row through the two abstract
 * setters rather than by writing the fields.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationListEntryItemState;

public abstract class FindByRxItemBinding extends ViewDataBinding {
    public final AppCompatTextView rxNumberText;
    public final AppCompatImageView rxIcon;
    public final AppCompatTextView rxLabel;
    public final AppCompatImageView chevronIcon;
    /**
     * Holds the view model given to the row. setViewModel is the declared way to supply it.
     */
    public MedicationListViewModel viewModel;

    /**
     * Holds the entry state given to the row. setItemState is the declared way to supply it.
     */
    public MedicationListEntryItemState itemState;

    /**
     * Both the text and image views come in pairs of the same type. Swapping rxNumberText with
     * rxLabel, or rxIcon with chevronIcon, still compiles but wires the wrong view.
     */
    public FindByRxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView rxNumberText, AppCompatImageView rxIcon, AppCompatTextView rxLabel, AppCompatImageView chevronIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rxNumberText = rxNumberText;
        this.rxIcon = rxIcon;
        this.rxLabel = rxLabel;
        this.chevronIcon = chevronIcon;

    }

    /**
     * Supplies the default binding component, so this is the usual entry point.
     */
    @NonNull
    public static FindByRxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FindByRxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_find_by_rx under root and returns the binding.
        return ViewDataBinding.<FindByRxItemBinding>inflateInternal(inflater, R.layout.item_find_by_rx, root, attachToRoot, component);
    }

    /**
     * Abstract, so every concrete subclass must implement it. Null is allowed, as the annotation
     * marks.
     */
    public abstract void setViewModel(@Nullable MedicationListViewModel viewModel);

    /**
     * Accepts null as well, so a row can be cleared of its entry.
     */
    public abstract void setItemState(@Nullable MedicationListEntryItemState itemState);


}
