/*
 * Holds the views of the hormonal contraception details bottom sheet: a confirm button, title,
 * subtitle and body texts, and a divider, plus a view-state slot. Setting the state goes through
 * the abstract setHormonalContraceptionViewState, so the concrete binding decides how the state
 * reaches the views. Inflation uses the shared pair of overloads, which name the bottom sheet's
 * layout resource.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.hormonalcontraception.viewmodel.HormonalContraceptionDetailsViewState;

public abstract class HormonalContraceptionDetailsBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View divider;
    /**
     * Public state field; this class only declares it, and any writes and reads happen in the
     * subclass or its callers.
     */
    public HormonalContraceptionDetailsViewState viewState;

    public HormonalContraceptionDetailsBottomSheetBinding(Object _bindingComponent, View _root,
                                                             int _localFieldCount, AppCompatButton confirmButton,
                                                             TextView titleText, TextView subtitleText,
                                                             TextView bodyText, View divider) {
        // Only stores the views it is given; no binding work runs until a subclass requests it.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }

    /**
     * The method name differs from the field name viewState, so callers must use this setter
     * rather than assuming a setViewState method.
     */
    public abstract void setHormonalContraceptionViewState(@Nullable HormonalContraceptionDetailsViewState viewState);

    @NonNull
    public static HormonalContraceptionDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is looked up at call time, not stored in this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HormonalContraceptionDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This inflates a fragment layout, so root is normally the fragment's container, and
        // attachToRoot is normally false so the fragment host can attach the view itself.
        return ViewDataBinding.<HormonalContraceptionDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_hormonal_contraception_details_bottom_sheet, root, attachToRoot, component);
    }
}
