/*
 * Declares the three views and the LineSpacings variable of the line-spacing item layout, and
 * inflates R.layout.item_line_spacing into a binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal; the three-argument one adds the default binding component. The
 * concrete subclass assigns the view fields once through this constructor and reads mLineSpacing
 * each time it rebinds.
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
import org.kp.designsystem.linespacings.view.LineSpacings;

public abstract class ItemLineSpacingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView lineSpacingText;

    @NonNull
    public final MaterialTextView spLineSpacingText;

    /**
     * Not final: it holds the value last passed to the subclass setter and is null until then.
     */
    public LineSpacings mLineSpacing;

    public ItemLineSpacingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout rootLayout,
                                    MaterialTextView lineSpacingText,
                                    MaterialTextView spLineSpacingText) {
        // The view fields are final, so this constructor is the only place they are assigned, once
        // per binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.lineSpacingText = lineSpacingText;
        this.spLineSpacingText = spLineSpacingText;
    }

    @NonNull
    public static ItemLineSpacingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLineSpacingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The untyped component is passed through unchanged; this deprecated overload still does
        // the inflation for the shorter one.
        return (ItemLineSpacingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_line_spacing, root, attachToRoot, component);
    }
}
