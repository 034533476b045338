/*
 * Binds a recommendation header row to a RecommendationHeaderItemState. The state's description
 * goes into headerText and its title into countText. setItemState marks bit 1 and invalidateAll
 * sets bit 4, and either lets executeBindings refresh both texts. A null item state clears both
 * texts. setViewModel stores the view model, but this class never reads it or schedules a rebind
 * for it.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.messages.BR;
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel;
import org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationHeaderItemState;

public class RecommendationItemBinding2 extends RecommendationsHeaderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public RecommendationItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are no includes or id-only views, so both lookup tables are null. Only tagged
        // views fill the three slots.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecommendationHeaderItemState recommendationHeaderItemState = this.mItemState;
        // 5 is bits 1 and 4. When either is set, both texts are refreshed, with null values if no
        // item state is present.
        if ((j & 5) != 0) {
            if (recommendationHeaderItemState != null) {
                str = recommendationHeaderItemState.getRecommendationTitle();
                str2 = recommendationHeaderItemState.getRecommendationDescription();
            } else {
                str = null;
                str2 = null;
            }
        } else {
            str = null;
            str2 = null;
        }
        if ((j & 5) != 0) {
            // The description goes to headerText and the title to countText.
            TextViewBindingAdapter.setText(this.headerText, str2);
            TextViewBindingAdapter.setText(this.countText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 4, which satisfies the 5 test on the next pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setItemState(@Nullable RecommendationHeaderItemState recommendationHeaderItemState) {
        this.mItemState = recommendationHeaderItemState;
        synchronized (this) {
            // Bit 1 alone is enough for executeBindings to copy the new texts.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.itemState == i) {
            setItemState((RecommendationHeaderItemState) obj);
        } else {
            if (BR.viewModel != i) {
                return false;
            }
            setViewModel((RecommendationsViewModel) obj);
        }
        return true;
    }

    public void setViewModel(@Nullable RecommendationsViewModel recommendationsViewModel) {
        // The model is stored without a dirty bit or a rebind request.
        this.mViewModel = recommendationsViewModel;
    }

    public RecommendationItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes zero observed fields, so only the setters and invalidateAll schedule work.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        // Every bit is set until invalidateAll below replaces the mask with 4.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.headerText.setTag(null);
        this.countText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
