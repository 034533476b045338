/*
 * Binds a go-paperless card to a CoverageAndCostsFeatureItemState. The item's description, button
 * text and name fill the title, button and description views. A tap on goPaperlessButton passes
 * the item to onItemSelected on the view model. Here bit 1 of mDirtyFlags marks the item and bit 2
 * the view model, so executeBindings tests mask 5 (item plus full refresh) before touching any
 * text. When the item gives no button text, the button falls back to the go_paperless string
 * resource.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class ItemInfoBinding3 extends ItemCostCoverageGoPaperlessBinding implements ClickCallback {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon is looked up by id, into slot 4; slots 0 to 3 are the root, the title, the
     * button and the description passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener goPaperlessClickListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_icon_imageview, 4);
    }

    public ItemInfoBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots, matching the indices 0 to 4 read by the constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ItemInfoBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[2], (AppCompatButton) objArr[3], (TextView) objArr[1], (ImageView) objArr[4]);
        // Every bit starts set, then invalidateAll narrows the flags to 4, so the first bind fills
        // the texts and sets the click listener.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.goPaperlessButton.setTag(null);
        this.descriptionTextView.setTag(null);
        setRootTag(view);
        // The id 1 returns as the first argument of _internalCallbackOnClick, which does not check
        // it.
        this.goPaperlessClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback
    public final void _internalCallbackOnClick(int i, View view) {
        CoverageAndCostsViewModel coverageAndCostsViewModel = this.mViewModel;
        CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState = this.mInfoItem;
        // Only the view model is null-checked; a null item is still passed to onItemSelected.
        if ((coverageAndCostsViewModel != null ? 1 : 0) != 0) {
            coverageAndCostsViewModel.onItemSelected(coverageAndCostsFeatureItemState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        int i;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a concurrent setter's bit for the
            // next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState = this.mInfoItem;
        // 5 keeps the item bit 1 and the full-refresh bit 4. Flags of 2 from setViewModel alone
        // yield 0 and leave every view unchanged.
        long j2 = j & 5;
        if (j2 != 0) {
            if (coverageAndCostsFeatureItemState != null) {
                String buttonText = coverageAndCostsFeatureItemState.getButtonText();
                String name = coverageAndCostsFeatureItemState.getName();
                str4 = coverageAndCostsFeatureItemState.getDescription();
                str3 = buttonText;
                str2 = name;
            } else {
                str4 = null;
                str3 = null;
                str2 = null;
            }
            // i becomes 1 when there is no button text, which includes the case of no item at all.
            if (str3 == null) {
                i = 1;
            } else {
                i = 0;
            }
            if (j2 != 0) {
                if (i != 0) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // For example, when getButtonText returns null, the button shows the go_paperless
            // resource; any non-null text, even an empty one, is shown as given.
            if (i != 0) {
                str = this.goPaperlessButton.getResources().getString(R.string.go_paperless);
            } else {
                str = str3;
            }
            // str3 now holds the description, which goes to titleTextView, while str2 holds the
            // name, which goes to descriptionTextView.
            str3 = str4;
        } else {
            str2 = null;
            str3 = null;
            str = null;
        }
        if (j2 != 0) {
            // The content descriptions repeat the text each view receives.
            if (getBuildSdkInt() >= 4) {
                this.titleTextView.setContentDescription(str3);
                this.descriptionTextView.setContentDescription(str2);
            }
            TextViewBindingAdapter.setText(this.titleTextView, str3);
            TextViewBindingAdapter.setText(this.goPaperlessButton, str);
            TextViewBindingAdapter.setText(this.descriptionTextView, str2);
        }
        // The listener object is fixed, so it is attached only on a full refresh.
        if ((j & 4) != 0) {
            this.goPaperlessButton.setOnClickListener(this.goPaperlessClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags drops any pending item or view-model bit, but bit 4 alone
            // already drives every update.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemCostCoverageGoPaperlessBinding
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState) {
        this.mInfoItem = coverageAndCostsFeatureItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // The item id is checked first; any id other than infoItem and viewModel is refused with
        // false.
        if (BindingVariables.infoItem == i) {
            setInfoItem((CoverageAndCostsFeatureItemState) obj);
        } else if (BindingVariables.viewModel != i) {
            return false;
        } else {
            setViewModel((CoverageAndCostsViewModel) obj);
        }
        return true;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemCostCoverageGoPaperlessBinding
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        this.mViewModel = coverageAndCostsViewModel;
        synchronized (this) {
            // Bit 2 lies outside mask 5, so setting the view model changes no view; the view model
            // is read when the button is clicked.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
