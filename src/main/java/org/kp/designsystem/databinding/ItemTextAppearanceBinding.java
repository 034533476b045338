/*
 * Declares the five views and the TextAppearanceProvider variable of the text-appearance item
 * layout, and inflates R.layout.item_text_appearance into a binding. The three-argument inflate
 * adds the default binding component and delegates to the four-argument one, which inflates
 * through ViewDataBinding.inflateInternal. A concrete subclass passes each view to this
 * constructor once and reads mTextAppearance when it rebinds.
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
import org.kp.designsystem.textappearances.view.TextAppearanceProvider;

public abstract class ItemTextAppearanceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The view meant to display text in the chosen appearance, kept apart from the three
     * descriptive texts below.
     */
    @NonNull
    public final MaterialTextView sampleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView descriptionText;

    /**
     * Typed as the TextAppearanceProvider interface, so any object that provides one can be bound;
     * null until the subclass sets it.
     */
    public TextAppearanceProvider mTextAppearance;

    public ItemTextAppearanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout rootLayout,
                                       MaterialTextView sampleText,
                                       MaterialTextView titleText,
                                       MaterialTextView subtitleText,
                                       MaterialTextView descriptionText) {
        // The view fields are final, so they are assigned only here, once for each binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.sampleText = sampleText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ItemTextAppearanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers of this overload pass none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTextAppearanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The untyped component is passed through unchanged; this deprecated overload still does
        // the inflation for the shorter one.
        return (ItemTextAppearanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_appearance, root, attachToRoot, component);
    }
}
