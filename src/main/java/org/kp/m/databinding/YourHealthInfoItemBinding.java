/*
 * Concrete binding for one your-health-info card. It maps six views, shows the header, image and
 * sub text of the item state's HealthInfoCard, and routes container clicks to
 * PreventiveCareViewModel.onHealthInfoClick. The two setters store their value, set a dirty bit
 * and request a rebind. executeBindings then snapshots and clears mDirtyFlags and updates only
 * what the bits call for. Bit 1 marks a new item state, bit 2 a new view model and bit 4 a full
 * invalidation; the view model is read only at click time.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.app.R;
import org.kp.mobile.core.aem.HealthInfoCard;
import org.kp.m.dashboard.preventivecare.view.HealthInfoBindingAdapters;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSectionViewState;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoItemState;
import org.kp.m.generated.callback.ClickCallback;

public class YourHealthInfoItemBinding extends ItemYourHealthCareLayoutBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are located by id, and slots 0 to 3 come from tagged views, filling the
        // six slots mapBindings is asked for.
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.right_arrow_imageButton, 5);
    }

    public final View.OnClickListener mCallback;
    public long mDirtyFlags;

    public YourHealthInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public YourHealthInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[4], (TextView) bindings[3]
                , (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Created with this binding as handler and source id 1, so clicks come back through
        // _internalCallbackOnClick.
        this.mCallback = new ClickCallback(this, 1);
        // Sets the flags to 4, so the first pass both attaches the click listener and writes the
        // texts and image, even with no item state yet.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 292 goes to the item state setter and 282 to the view model setter; any other id
        // returns false, and a value of the wrong type fails the cast.
        if (292 == variableId) {
            setYourHealthInfoItem((YourHealthInfoItemState) variable);
        } else if (282 != variableId) {
            handled = false;
        } else {
            setViewModel((PreventiveCareViewModel) variable);
        }
        return handled;
    }

    public void setYourHealthInfoItem(@Nullable YourHealthInfoItemState YourHealthInfoItem) {
        this.mItemState = YourHealthInfoItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PreventiveCareViewModel viewModel) {
        // Only bit 2 is set, and no view update in executeBindings tests it, so a new view model
        // changes no views until the next click reads it.
        this.mPreventiveCareViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String header;
        String subText;
        String healthInfoId;
        long dirtyFlags;
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YourHealthInfoItemState yourHealthInfoItemState = this.mItemState;
        String cardSubText = null;
        String cardHeader = null;
        String cardHealthInfoId = null;
        // Taken for bit 1 or 4: flags 4 after invalidateAll or 1 after a new item both enter here,
        // while 2 alone skips it. A null item state or card leaves all three strings null.
        if ((dirtyFlags & 5) != 0) {
            HealthInfoCard healthInfoCard = yourHealthInfoItemState != null ? yourHealthInfoItemState.getHealthInfoCard() : null;
            if (healthInfoCard != null) {
                cardHeader = healthInfoCard.getHeader();
                cardHealthInfoId = healthInfoCard.getHealthInfoId();
                cardSubText = healthInfoCard.getSubText();
            }
            subText = cardSubText;
            header = cardHeader;
            healthInfoId = cardHealthInfoId;
        } else {
            header = null;
            subText = null;
            healthInfoId = header;
        }
        // Only a full invalidation reattaches the listener; a later item change with flag 1 leaves
        // it in place.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, header);
            HealthInfoBindingAdapters.setHealthInfoCardImage(this.icon, healthInfoId);
            TextViewBindingAdapter.setText(this.descriptionText, subText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, since mCallback is the only callback created here. Fields are
        // read at click time, so the latest values count even before a rebind. The click is
        // dropped unless the view model, item state, LiveData and its value are all non-null. The
        // value must be a PreventiveCareSectionViewState, and a null card is passed on.
        YourHealthInfoItemState yourHealthInfoItemState = this.mItemState;
        PreventiveCareViewModel viewModel = this.mPreventiveCareViewModel;
        if ((viewModel != null) && (yourHealthInfoItemState != null)) {
            HealthInfoCard healthInfoCard = yourHealthInfoItemState.getHealthInfoCard();
            LiveData<Object> viewState = viewModel.getViewState();
            if (viewState != null) {
                PreventiveCareSectionViewState preventiveCareSectionViewState = (PreventiveCareSectionViewState) viewState.getValue();
                if (preventiveCareSectionViewState != null) {
                    viewModel.onHealthInfoClick(healthInfoCard, preventiveCareSectionViewState.getSelectedProxy());
                }
            }
        }
    }
}
