/*
 * Binds a Covid-19 care card. The Covid19CareUiModel's description, header, button text and button
 * accessibility label go into three views, and a button click forwards the model to
 * HomeViewModel.onDataItemClick. Bit 1 of dirtyFlags marks a new care model, bit 2 a new view
 * model and bit 4 a full rebind. executeBindings copies and clears the flags under the lock and
 * updates only what the set bits need. The view model is read only when the button is clicked, so
 * bit 2 never drives a view update.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class Covid19CareItemBinding extends HomeCovid19CareBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener itemClickListener;

    @NonNull
    public final CardView cardView;
    public long dirtyFlags;

    static {
        includedLayouts = null;
        // With these two entries, mapBindings puts those views in slots 4 and 5 of its six-slot
        // array; slot 0 is the root CardView and slots 1 to 3 hold the two text views and the
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.covid_19_care_item_view_group, 4);
        sViewsWithIds.put(R.id.covid_19_care_background, 5);
    }

    public Covid19CareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public Covid19CareItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0, (AppCompatImageView) objArr[5], (AppCompatButton) objArr[3], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1], (ConstraintLayout) objArr[4]);

        // Every bit is set here, but invalidateAll at the end of the constructor narrows the flags
        // to 4.
        dirtyFlags = -1;
        button.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        cardView = ((CardView) objArr[0]);
        cardView.setTag(null);
        setRootTag(root);

        // Source id 1 is the only callback created, so _internalCallbackOnClick does not look at
        // sourceId.
        itemClickListener = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Both fields are read at click time, so the latest careState and viewModel are used
        // without a rebind; a null careState is still passed on.
        DashboardUiModel.Covid19CareUiModel model = careState;
        HomeViewModel viewModel1 = viewModel;

        // Without a view model the click does nothing.
        if (viewModel1 != null) {
            viewModel1.onDataItemClick(model);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DashboardUiModel.Covid19CareUiModel careStateButton = careState;

        String careStateDescription = null;

        String careStateButtonAccessLabel = null;

        String careStateHeader = null;
        String careStateButton2 = null;

        // Mask 5 is the care-model bit plus the invalidate-all bit; after setViewModel alone,
        // flags 2 & 5 = 0 and this block is skipped.
        if ((dirtyFlags & 5) != 0) {


            // With a null care model, all four strings stay null and the views are cleared to null
            // text.
            if (careStateButton != null) {
                // read careState.Description
                careStateDescription = careStateButton.getDescription();
                // read careState.ButtonAccessLabel
                careStateButtonAccessLabel = careStateButton.getButtonAccessLabel();
                // read careState.Header
                careStateHeader = careStateButton.getHeader();
                // read careState.button
                careStateButton2 = careStateButton.getButton();
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            button.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 5) != 0) {


            // The content description is applied only when the reported build SDK level is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                button.setContentDescription(careStateButtonAccessLabel);
            }


            TextViewBindingAdapter.setText(button, careStateButton2);


            // The description goes into title and the header into subtitle.
            TextViewBindingAdapter.setText(title, careStateDescription);


            TextViewBindingAdapter.setText(subtitle, careStateHeader);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }


    public void setCovid19CareItem(@Nullable DashboardUiModel.Covid19CareUiModel careItem) {
        this.careState = careItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 54 sets the care item and id 282 sets the view model; any other id returns false.
        if (54 == variableId) {
            setCovid19CareItem((DashboardUiModel.Covid19CareUiModel) object);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

}
