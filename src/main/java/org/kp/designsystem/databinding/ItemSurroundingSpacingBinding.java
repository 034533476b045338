/*
 * Declares the five views and the SurroundingSpacings variable of the surrounding-spacing item
 * layout, and inflates R.layout.item_surrounding_spacing into a binding. The three-argument
 * inflate adds the default binding component and delegates to the four-argument one, which
 * inflates through ViewDataBinding.inflateInternal. The concrete subclass passes each view to this
 * constructor once and reads mSurroundingSpacing when it rebinds.
 */
package org.kp.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.kp.designsystem.R;
import org.kp.designsystem.spacings.surroundingspacings.view.SurroundingSpacings;

public abstract class ItemSurroundingSpacingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView dpValueText;

    @NonNull
    public final MaterialTextView stringText;

    @NonNull
    public final MaterialTextView pxValueText;

    /**
     * The subclass sets this view's padding from the spacing's dimension, rather than its text.
     */
    @NonNull
    public final MaterialTextView paddingText;

    /**
     * Not final: it holds the last value given to the subclass setter and is null until then. The
     * setter and BR id that set it are named surroundingSpacings, in the plural.
     */
    public SurroundingSpacings mSurroundingSpacing;

    public ItemSurroundingSpacingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout rootLayout,
                                           MaterialTextView dpValueText,
                                           MaterialTextView stringText,
                                           MaterialTextView pxValueText,
                                           MaterialTextView paddingText) {
        // All five view fields are final, so this constructor is the only place they are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dpValueText = dpValueText;
        this.stringText = stringText;
        this.pxValueText = pxValueText;
        this.paddingText = paddingText;
    }

    @NonNull
    public static ItemSurroundingSpacingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSurroundingSpacingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This deprecated overload still carries out the inflation for the shorter one, passing
        // the untyped component through.
        return (ItemSurroundingSpacingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_surrounding_spacing, root, attachToRoot, component);
    }
}
