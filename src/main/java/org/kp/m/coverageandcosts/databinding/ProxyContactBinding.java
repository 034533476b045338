/*
 * Binds a proxy error card. The item supplies the texts, and its proxy-unauthorised flag picks the
 * accessibility descriptions for the icon and the button. A tap on the button is handed to the
 * view model. setInfoItem marks bit 1, setViewModel bit 2 and invalidateAll bit 4, and
 * executeBindings consumes them under the object lock. The view model is read only when the button
 * is tapped, never during a binding pass.
 */
package org.kp.m.coverageandcosts.databinding;

import android.content.res.Resources;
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
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class ProxyContactBinding extends ItemProxyErrorUnauthorisedBinding implements ViewClickListener.ClickCallback {

    /**
     * With no includes and no id-only views, mapBindings fills all five slots from layout tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public ProxyContactBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ProxyContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so nothing is observed and onFieldChange always reports no change.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1], (AppCompatButton) bindings[4]);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.iconImage.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Calls onItemSelected only once a view model is set; the current item, possibly null, is
     * passed unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CoverageAndCostsViewModel viewModel = this.mViewModel;
        CoverageAndCostsFeatureItemState infoItem = this.mInfoItem;
        boolean hasAnyCondition = viewModel != null;
        if (hasAnyCondition) {
            viewModel.onItemSelected(infoItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 4 is the only bit that reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostsFeatureItemState) variable);
        } else if (BindingVariables.viewModel != variableId) {
            return false;
        } else {
            setViewModel((CoverageAndCostsViewModel) variable);
        }
        return true;
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem) {
        this.mInfoItem = infoItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int stateFlag;
        long dirtyFlags;
        int alertStringId;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String buttonDescription = null;
        String infoItemName = null;
        boolean infoItemProxy = false;
        String description = null;
        CoverageAndCostsFeatureItemState infoItem = this.mInfoItem;
        String buttonText = null;
        String iconDescription = null;
        // Only bit 1 or bit 4 recomputes the texts; after setViewModel alone dirtyFlags is 2, and
        // 2 & 5 = 0, so that pass changes no view.
        if ((dirtyFlags & 5) != 0) {
            // With a null item the texts stay null and the flag stays false, so the icon and
            // button get the alert and kp_org_label descriptions.
            if (infoItem != null) {
                buttonText = infoItem.getButtonText();
                infoItemName = infoItem.getName();
                description = infoItem.getDescription();
                infoItemProxy = infoItem.isProxyUnAuthorized();
            }
            // Bits 8/16 and 32/64 record the chosen branch in the local copy only.
            if ((dirtyFlags & 5) != 0) {
                if (infoItemProxy) {
                    dirtyFlags |= 16;
                    stateFlag = 64;
                } else {
                    dirtyFlags |= 8;
                    stateFlag = 32;
                }
                dirtyFlags |= (long) stateFlag;
            }
            // A proxy-unauthorised item gets contact_us_label for the button and attention for the
            // icon; others get kp_org_label and alert.
            String infoItemIsProxyUnAuthorized = this.retryButton.getResources().getString(infoItemProxy ? R.string.contact_us_label : R.string.kp_org_label);
            Resources resources = this.iconImage.getResources();
            if (infoItemProxy) {
                alertStringId = R.string.attention;
            } else {
                alertStringId = R.string.alert;
            }
            iconDescription = resources.getString(alertStringId);
            buttonDescription = infoItemIsProxyUnAuthorized;
        }
        if ((5 & dirtyFlags) != 0) {
            // The description goes to titleText and the name to messageText; the button text comes
            // from the item whatever the proxy flag is.
            TextViewBindingAdapter.setText(this.titleText, description);
            TextViewBindingAdapter.setText(this.messageText, infoItemName);
            TextViewBindingAdapter.setText(this.retryButton, buttonText);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(iconDescription);
                this.retryButton.setContentDescription(buttonDescription);
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.retryButton.setOnClickListener(this.mCallback1);
        }
    }
}
