/*
 * Declares the four views and the LineStrokeWidths variable of the line-stroke-width item layout,
 * and inflates R.layout.item_line_stroke_width into a binding. The three-argument inflate adds the
 * default binding component and delegates to the four-argument one, which inflates through
 * ViewDataBinding.inflateInternal. The root layout has no field here; the concrete subclass holds
 * it in its own field.
 */
package org.kp.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.kp.designsystem.R;
import org.kp.designsystem.linestrokewidths.view.LineStrokeWidths;

public abstract class ItemLineStrokeWidthBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView dpValueText;

    @NonNull
    public final MaterialTextView stringText;

    @NonNull
    public final MaterialTextView pxValueText;

    /**
     * A plain View rather than a text view; the subclass sizes its layout params from the stroke
     * width.
     */
    @NonNull
    public final View divider;

    /**
     * Not final: it holds the value last set through the subclass and is null until then.
     */
    public LineStrokeWidths mLineStrokeWidth;

    public ItemLineStrokeWidthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        MaterialTextView dpValueText,
                                        MaterialTextView stringText,
                                        MaterialTextView pxValueText,
                                        View divider) {
        // The view fields are final, so this is the only place they are assigned, once per
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.dpValueText = dpValueText;
        this.stringText = stringText;
        this.pxValueText = pxValueText;
        this.divider = divider;
    }

    @NonNull
    public static ItemLineStrokeWidthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so callers of this overload need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLineStrokeWidthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This deprecated overload still performs the inflation for the shorter one, passing the
        // untyped component through unchanged.
        return (ItemLineStrokeWidthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_line_stroke_width, root, attachToRoot, component);
    }
}
