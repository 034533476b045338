/*
 * Holds references to the views of a doctor's ratings and reviews layout, rooted in a
 * NestedScrollView, without binding any data to them. Each child view is found by id through
 * sViewsWithIds into the eighteen-slot array built by mapBindings. The constructor then hands
 * those views to the superclass in its parameter order. The dirty-flag methods keep the usual
 * binding protocol, but executeBindings has nothing to update and only clears the flag.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.presentation.view.RatingsView;
import org.kp.m.widget.accordion.AccordionView;

public class DoctorRatingsBinding extends RatingsReviewsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 through 17; slot 0 is left for the root scroll view, which the
        // constructor reads separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_review_constraint_layout, 1);
        sViewsWithIds.put(R.id.more_button, 2);
        sViewsWithIds.put(R.id.nameTextview, 3);
        sViewsWithIds.put(R.id.specialtyTextview, 4);
        sViewsWithIds.put(R.id.overAllRatingsLabel, 5);
        sViewsWithIds.put(R.id.basedon_ratings_label_textview, 6);
        sViewsWithIds.put(R.id.reviewsLabel, 7);
        sViewsWithIds.put(R.id.reviews_disclaimer, 8);
        sViewsWithIds.put(R.id.about_review_textview, 9);
        sViewsWithIds.put(R.id.reviews_section_divider, 10);
        sViewsWithIds.put(R.id.bottom_view, 11);
        sViewsWithIds.put(R.id.start_guideline, 12);
        sViewsWithIds.put(R.id.end_guideline, 13);
        sViewsWithIds.put(R.id.comment_recyclerView, 14);
        sViewsWithIds.put(R.id.providerPhotoImageview, 15);
        sViewsWithIds.put(R.id.overall_ratings_stars_view, 16);
        sViewsWithIds.put(R.id.detailed_ratings_accordion_view, 17);
    }

    public final NestedScrollView scrollView;

    /**
     * Holds 0x1 after invalidateAll until executeBindings resets it, and that value is all
     * hasPendingBindings reports.
     */
    public long mDirtyFlags = -1L;

    public DoctorRatingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public DoctorRatingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a view from the slot its id was mapped to, in the order the superclass
        // expects. For example, bindings[2] is the more button and bindings[16] the overall
        // ratings stars view.
        super(bindingComponent, root, 0, ((TextView) bindings[9]), ((TextView) bindings[6]), ((View) bindings[11]), ((RecyclerView) bindings[14]), ((AccordionView) bindings[17]), ((Guideline) bindings[13]), ((Button) bindings[2]), ((TextView) bindings[3]), ((TextView) bindings[5]), ((RatingsView) bindings[16]), ((CircleImageView) bindings[15]), ((ConstraintLayout) bindings[1]), ((TextView) bindings[8]), ((TextView) bindings[7]), ((View) bindings[10]), ((TextView) bindings[4]), ((Guideline) bindings[12]));
        this.scrollView = ((NestedScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never requests a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Only the flag reset is needed, because no view depends on a variable.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
