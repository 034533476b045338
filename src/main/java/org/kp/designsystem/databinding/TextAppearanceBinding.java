/*
 * Binds a TextAppearanceProvider to a five-view layout. The sample text takes the provider's
 * style, and the title shows the string resource named by the provider's name id. The subtitle and
 * description are filled by adapters that read the styled sample view. Setting the variable or
 * invalidating sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, then applies every view update when either bit is set.
 * The constructor calls invalidateAll so the first pass binds even before any provider is set.
 */
package org.kp.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.kp.designsystem.BR;
import org.kp.designsystem.textappearances.view.TextAppearanceProvider;

public class TextAppearanceBinding
        extends ItemTextAppearanceBinding {
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2, the
     * full-rebind bit, while 0x1 marks a new provider.
     */
    public long mDirtyFlags = -1L;

    public TextAppearanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views from the layout into an array; no ids or included layouts are needed, so
        // both tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public TextAppearanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, and the other four slots are passed in the parent
        // constructor's parameter order. The 0 local-field count matches onFieldChange never
        // reacting to anything.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (MaterialTextView)bindings[4], (MaterialTextView)bindings[1], (MaterialTextView)bindings[2], (MaterialTextView)bindings[3]);

        // Clears the layout tags the views were located by, then marks the root as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        this.sampleText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into the full-rebind state;
                // either way executeBindings updates the same views.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.textAppearance == variableId) {
            setTextAppearance((TextAppearanceProvider) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks only bit 0x1, which also refreshes the subtitle and description texts.
     */
    public void setTextAppearance(@Nullable TextAppearanceProvider textAppearance) {
        this.mTextAppearance = textAppearance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textAppearance);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps later changes: a setter running during this pass sets
            // fresh bits that schedule the next pass. For example, flags of 3 (construction plus a
            // set provider) become 0 here, and a second set during binding leaves 1.
            mDirtyFlags = 0;
        }
        TextAppearanceProvider textAppearance = mTextAppearance;
        int textAppearanceName = 0;
        int textAppearanceStyle = 0;
        java.lang.String stringValueOfTextView = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null provider both ids stay 0, and that 0 still reaches getString and, on
                // API 23 and later, setTextAppearance.
                if (textAppearance != null) {
                    // read textAppearance.textAppearanceName
                    textAppearanceName = textAppearance.getTextAppearanceName();
                    // read textAppearance.textAppearanceStyle
                    textAppearanceStyle = textAppearance.getTextAppearanceStyle();
                }

                // read the root context's string for textAppearanceName
                stringValueOfTextView = getRoot().getContext().getString(textAppearanceName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextView.setTextAppearance(int) exists from API 23. Below that the sample view keeps
            // its current appearance, but the title is still set.
            if (getBuildSdkInt() >= 23) {

                this.sampleText.setTextAppearance(textAppearanceStyle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfTextView);
        }
        // Runs when the variable changed or on a full rebind. It comes after the style update, so
        // in that pass the adapters receive sampleText with the new appearance already applied.
        if ((dirtyFlags & 0x3L) != 0) {

                org.kp.designsystem.view.TextViewBindingAdapters.setSpValueOfTextView(this.subtitleText, this.sampleText);
                org.kp.designsystem.view.TextViewBindingAdapters.setPxValueOfTextView(this.descriptionText, this.sampleText);
        }
    }

}
