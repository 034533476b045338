/*
 * Binds a premium billing item row. The item's name, description and target label fill the two
 * text views and the button, and a button click hands the item to
 * CoverageAndCostsViewModel.onItemSelected. Setters only set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears them under the lock and updates the views. Bit 0x1
 * means a new item, 0x2 a new view model, and 0x4 a full refresh that also attaches the click
 * listener. Nothing is observed, so a change inside an item that is already set shows only after
 * the item is set again or the binding is invalidated.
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
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class InfoItemBinding extends PremiumBillingBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the icon needs an ID lookup. The other four views are reached through binding tags,
        // which the constructor then clears.
        sViewsWithIds.put(R.id.item_icon_imageview, 4);
    }

    public long mDirtyFlags = -1L;

    // Listeners
    public final View.OnClickListener mCallback;

    public InfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four tagged views, plus the icon found by ID in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
                , (AppCompatButton) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        this.premiumTitle.setTag(null);
        this.premiumDescription.setTag(null);
        this.premiumButton.setTag(null);
        this.premiumContainer.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both the item and the view model are accepted; any other id returns false.
        if (BindingVariables.INFO_ITEM == variableId) {
            setInfoItem((CoverageAndCostsPremiumBillItemState) variable);
        } else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsPremiumBillItemState infoItem) {
        this.infoItem = infoItem;
        synchronized (this) {
            // Sets bit 0x1, which every view-updating block in executeBindings tests through the
            // 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.INFO_ITEM);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in none of executeBindings' masks, since the view model is read only when
            // the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CoverageAndCostsViewModel viewModel = this.viewModel;
        // infoItem
        CoverageAndCostsPremiumBillItemState infoItem = this.infoItem;

        // The item is passed even when null; only a missing view model suppresses the call. The
        // second argument is always false here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelected(infoItem, false);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending bits in one locked step, so updates made during the
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean infoItemTargetLabelJavaLangObjectNull = false;
        // infoItem != null
        boolean infoItemJavaLangObjectNull = false;
        java.lang.String infoItemName = null;
        java.lang.String infoItemDescription = null;
        // infoItem
        CoverageAndCostsPremiumBillItemState infoItem = this.infoItem;
        // infoItem.targetLabel
        java.lang.String infoItemTargetLabel = null;
        // button text: the target label, or the default label when there is none
        java.lang.String infoItemTerm = null;

        // The 0x5 mask matches a new item (0x1) or a full refresh (0x4). A lone 0x2 from
        // setViewModel skips all text work.
        if ((dirtyFlags & 0x5L) != 0) {
            infoItemJavaLangObjectNull = (infoItem) != (null);
            if (infoItemJavaLangObjectNull) {
                infoItemName = (infoItem).getName();
                infoItemDescription = (infoItem).getDescription();
                infoItemTargetLabel = (infoItem).getTargetLabel();
            }

            // A null item leaves the target label null too, so it falls through to the default
            // label below.
            infoItemTargetLabelJavaLangObjectNull = (infoItemTargetLabel) == (null);
            if (infoItemTargetLabelJavaLangObjectNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }

        // Example: with a target label of "Pay" the button reads "Pay". With a null label, or no
        // item at all, it reads the view_and_pay_premium_billing string from the button's
        // resources.
        if ((dirtyFlags & 0x5L) != 0) {
            if (infoItemTargetLabelJavaLangObjectNull) {
                infoItemTerm = premiumButton.getResources().getString(R.string.view_and_pay_premium_billing);
            }
            else {
                infoItemTerm = infoItemTargetLabel;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription needs API level 4. Each text view's accessibility text mirrors
            // the text it shows.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.premiumTitle.setContentDescription(infoItemDescription);
                this.premiumDescription.setContentDescription(infoItemName);
            }
            // The title view shows the item's description and the description view shows its name.
            // A null item clears all three texts.
            TextViewBindingAdapter.setText(this.premiumTitle, infoItemDescription);
            TextViewBindingAdapter.setText(this.premiumDescription, infoItemName);
            TextViewBindingAdapter.setText(this.premiumButton, infoItemTerm);
        }
        // The listener is attached only on a full refresh. It reads the current item and view
        // model when clicked, so later setter calls need no re-attaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.premiumButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4, which every update block also tests, so one full pass
            // redraws all views.
            mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

}
