/*
 * Holds typed handles to the views of the activity_rx_appearance layout, plus a slot for its
 * RxAppearanceViewModel, on top of the AndroidX data binding runtime. The static inflate method
 * has the library inflate that layout and return the binding object the library creates for it,
 * and callers receive that object as this abstract type. The view handles are fixed once the
 * constructor runs. Only the view model changes afterwards, through the abstract setter.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.rxappearance.viewmodel.RxAppearanceViewModel;

/**
 * Base of RxAppearanceContentBinding (activity_rx_appearance), written from that binding and the
 * screen that inflates it: the views in the order its constructor passes them, and the view model.
 */
public abstract class RxAppearanceBaseBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned exactly once in the constructor, so a handle stays the
     * same for the life of the binding.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView rxColorProductsText;
    @NonNull
    public final AppCompatTextView rxColorText;
    @NonNull
    public final AppCompatTextView rxColorsText;
    @NonNull
    public final AppCompatTextView rxColorTitleText;
    @NonNull
    public final AppCompatTextView rxCompletelyText;
    @NonNull
    public final AppCompatImageView rxDetailsImage;
    @NonNull
    public final AppCompatTextView rxDetailsName;
    @NonNull
    public final AppCompatTextView rxDetailsNoteText;
    @NonNull
    public final AppCompatTextView rxDetailsTitleText;
    @NonNull
    public final AppCompatTextView rxDetailsTitleValueText;
    @NonNull
    public final AppCompatTextView rxDetailsValueText;
    @NonNull
    public final AppCompatTextView rxDimensionsText;
    @NonNull
    public final AppCompatTextView rxDimensionsTitleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView rxShapeContainerText;
    @NonNull
    public final AppCompatTextView rxShapeContainerTitleText;
    /**
     * Unlike the views, this field is neither final nor set by the constructor, so it stays null
     * until something assigns it.
     */
    @Nullable
    public RxAppearanceViewModel viewModel;

    /**
     * Fourteen of these parameters share the type AppCompatTextView, so passing two of them in
     * swapped positions still compiles but ties each field name to the other view.
     */
    protected RxAppearanceBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar, AppCompatTextView rxColorProductsText, AppCompatTextView rxColorText,
            AppCompatTextView rxColorsText, AppCompatTextView rxColorTitleText, AppCompatTextView rxCompletelyText,
            AppCompatImageView rxDetailsImage, AppCompatTextView rxDetailsName, AppCompatTextView rxDetailsNoteText,
            AppCompatTextView rxDetailsTitleText, AppCompatTextView rxDetailsTitleValueText,
            AppCompatTextView rxDetailsValueText, AppCompatTextView rxDimensionsText,
            AppCompatTextView rxDimensionsTitleText, ScrollView scrollView, AppCompatTextView rxShapeContainerText,
            AppCompatTextView rxShapeContainerTitleText) {
        // The runtime gets the component, the root and localFieldCount, which sizes its table of
        // observed fields, before any handle is stored.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.rxColorProductsText = rxColorProductsText;
        this.rxColorText = rxColorText;
        this.rxColorsText = rxColorsText;
        this.rxColorTitleText = rxColorTitleText;
        this.rxCompletelyText = rxCompletelyText;
        this.rxDetailsImage = rxDetailsImage;
        this.rxDetailsName = rxDetailsName;
        this.rxDetailsNoteText = rxDetailsNoteText;
        this.rxDetailsTitleText = rxDetailsTitleText;
        this.rxDetailsTitleValueText = rxDetailsTitleValueText;
        this.rxDetailsValueText = rxDetailsValueText;
        this.rxDimensionsText = rxDimensionsText;
        this.rxDimensionsTitleText = rxDimensionsTitleText;
        this.scrollView = scrollView;
        this.rxShapeContainerText = rxShapeContainerText;
        this.rxShapeContainerTitleText = rxShapeContainerTitleText;
    }

    /**
     * Abstract, so the concrete binding decides how a new model reaches the views; the annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable RxAppearanceViewModel viewModel);

    @NonNull
    public static RxAppearanceBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When root is given, it supplies layout parameters,
        // and attachToRoot decides whether the inflated view is also added to it.
        return ViewDataBinding.<RxAppearanceBaseBinding>inflateInternal(inflater, R.layout.activity_rx_appearance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
