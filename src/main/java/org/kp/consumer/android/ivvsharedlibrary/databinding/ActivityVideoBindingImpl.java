/*
 * Implements the video activity binding with no bound variables and no observed fields. At
 * construction, mapBindings fills an 18-slot array once. Slots 0 to 2 (the root LinearLayout,
 * contentLayout and appBarLayout) have no entries in sViewsWithIds, while slots 3 to 17 take the
 * indexes given there. The slots are then cast into the parent's fields. After construction only
 * dirtyFlags changes, because executeBindings has nothing to write.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.consumer.android.ivvsharedlibrary.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {
    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slot indexes in the bindings array. It is filled by the static block, which
     * runs before any constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slot 0, the outermost LinearLayout, is kept here because the parent binding has no field for
     * it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Pending-work bits: -1 during construction, 1 after invalidateAll and 0 once executeBindings
     * has run.
     */
    public long dirtyFlags;

    static  {
        // Indexes 3 to 17 must match the casts in the three-argument constructor. For example, the
        // toolbar id maps to slot 3, which is passed on as the toolbar View.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.video_content_layout, 4);
        sViewsWithIds.put(R.id.audio_content_layout, 5);
        sViewsWithIds.put(R.id.work_fragment_layout, 6);
        sViewsWithIds.put(R.id.video_layout, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.homeTab, 9);
        sViewsWithIds.put(R.id.participantsTab, 10);
        sViewsWithIds.put(R.id.chatTab, 11);
        sViewsWithIds.put(R.id.helpTab, 12);
        sViewsWithIds.put(R.id.progressCircular, 13);
        sViewsWithIds.put(R.id.participants_fragment, 14);
        sViewsWithIds.put(R.id.chat_fragment, 15);
        sViewsWithIds.put(R.id.help_fragment, 16);
        sViewsWithIds.put(R.id.survey_fragment, 17);
    }

    public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, indexes 0 to 17: the three views without id entries plus the
        // fifteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, sViewsWithIds));
    }

    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 5 becomes
        // audioContentLayout, the first view argument, and slot 1 becomes contentLayout, the
        // fourth. A wrong index either fails the cast or quietly binds the wrong view when the
        // types match.
        super(bindingComponent, root, 0, (View)bindings[5], (FrameLayout)bindings[15], (RadioButton)bindings[11], (ConstraintLayout)bindings[1], (FrameLayout)bindings[16], (RadioButton)bindings[12], (RadioButton)bindings[9], (FrameLayout)bindings[14], (RadioButton)bindings[10], (ProgressBar)bindings[13], (FrameLayout)bindings[17], (RadioGroup)bindings[8], (View)bindings[3], (View)bindings[4], (CoordinatorLayout)bindings[7], (AppBarLayout)bindings[2], (FrameLayout)bindings[6]);
        // All bits stay set until invalidateAll replaces them with 1, so hasPendingBindings is
        // already true while construction runs.
        this.dirtyFlags = -1L;
        // Tags are cleared on the three views not found through sViewsWithIds; setRootTag then
        // records this binding on the root.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets dirtyFlags.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there are no variables. The lock keeps this write
            // from interleaving with executeBindings or hasPendingBindings.
            this.dirtyFlags = 1L;
        }

        // Called after the lock is released, so the scheduling work does not run while this
        // binding's monitor is held.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the method returns true for any id and any value.
        boolean variableSet = true;

        return variableSet;
    }

    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
