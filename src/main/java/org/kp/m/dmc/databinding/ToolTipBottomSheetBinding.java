/*
 * Abstract binding for the tooltip bottom sheet, exposing its button, title, WebView, divider,
 * layout and two guidelines as final fields. It declares no variables, so it only locates views.
 * inflate builds it from layout fragment_tool_tip_bottom_sheet, with the three-argument form
 * passing the default binding component to the four-argument one, and a subclass supplies each
 * view to the constructor.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;

public abstract class ToolTipBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ConstraintLayout sheetLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public static ToolTipBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolTipBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ToolTipBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_tip_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    /**
     * The argument order must match the subclass's call: the two Guideline parameters share a
     * type, so swapping them would still compile but would assign the wrong guideline to each
     * field.
     */
    public ToolTipBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton, Guideline bottomGuideline
        , ConstraintLayout sheetLayout
        , View dividerView
        , WebView webView
        , TextView titleText
        , Guideline topGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomGuideline = bottomGuideline;
        this.sheetLayout = sheetLayout;
        this.dividerView = dividerView;
        this.webView = webView;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
    }
}
