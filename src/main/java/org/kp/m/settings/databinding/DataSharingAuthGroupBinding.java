/*
 * Binds a DataSharingAndAuthTitleItemState to a card holding a group title and a feature list.
 * setItemState stores the state, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears those bits under the instance lock and, when either
 * bit is set, writes the group title and its accessibility text into titleText. The list in slot 2
 * only receives its reference here; no binding fills it.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthTitleItemState;

public class DataSharingAuthGroupBinding extends DataSharingHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The features list has an id but no expression, so it is listed here and lands in slot 2
        // of the mapped array.
        sViewsWithIds.put(R.id.features_recyclerview, 2);
    }

    public final CardView cardView;
    /**
     * Bits, guarded by synchronized (this): 0x1 item state set, 0x2 full invalidation.
     */
    public long mDirtyFlags;

    public DataSharingAuthGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View v) {
        // Three slots: 0 is the root card, 1 the title text, 2 the features list.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    public DataSharingAuthGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bi) {
        super(bindingComponent, root, 0
                , (RecyclerView) bi[2]
                , (android.widget.TextView) bi[1]
        );
        // Replaced by 0x2 when invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1;
        titleText.setTag(null);
        cardView = (CardView) bi[0];
        cardView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; 0x2 & 0x3 is non-zero, so the title is written even with no
        // item state, as null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DataSharingAndAuthTitleItemState itemState = this.itemState;

        String titleTextString = null;
        String itemStateTitleADA = null;

        // 0x3 covers both bits, so a new item state and a full invalidation lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item state leaves both strings null, which clears the title text and its
            // content description.
            if (itemState != null) {
                titleTextString = itemState.getGroupTitle();
                itemStateTitleADA = itemState.getGroupTitleADA();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
            // setContentDescription exists from API level 4, so the accessibility text is skipped
            // on older builds.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(itemStateTitleADA);
            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any pending 0x1; both bits trigger the same
            // rebind, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item state variable is accepted; any other id returns false.
        if (SettingsBR.itemState == variableId) {
            setItemState((DataSharingAndAuthTitleItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setItemState(@Nullable DataSharingAndAuthTitleItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // Bit 0x1 lies in the 0x3 mask, so the next executeBindings rewrites the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

}
