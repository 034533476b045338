/*
 * Binds a progress card to a DashboardUiModel.GmwUiModel and a HomeViewModel. Setting either
 * variable raises a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits, copies the item's texts and progress numbers into the views, and on the first pass sets
 * the header accessibility flag and the root click listener. The view model is never drawn; it is
 * read only when a root tap reaches _internalCallbackOnClick, which forwards the current item.
 * Every read and write of dirtyFlags holds the object's monitor, so a setter and a rebind on
 * different threads cannot lose bits.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class DashboardGmwBinding extends GmwItemBinding3 implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The single ClickCallback is created with id 1 and calls back into _internalCallbackOnClick,
     * which ignores the id because this binding has only one listener.
     */
    public final View.OnClickListener clickCallback;
    // Pending rebind bits: 1 = gmwItem, 2 = viewModel, 4 = initial bind.
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public DashboardGmwBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array has six view slots: slot 0 is the root, and slots 1 to 5 feed the parent's
        // text views, progress bar and group in the order passed below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public DashboardGmwBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[3], (ProgressBar) objArr[4], (Group) objArr[5]);
        // The field starts with every bit set, and invalidateAll then narrows it to the
        // initial-bind bit 4, so the first executeBindings fills the texts and wires the click
        // listener.
        this.dirtyFlags = -1L;
        this.descriptionText.setTag(null);
        this.headerText.setTag(null);
        this.taskHeaderText.setTag(null);
        this.progressBar.setTag(null);
        this.progressGroup.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 99 routes to the item and 282 routes to the view model. Any other id returns
        // false, so the caller learns this binding has no such variable.
        if (99 == i) {
            setGmwItem((DashboardUiModel.GmwUiModel) obj);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((HomeViewModel) obj);
        }
        return true;
    }

    @Override
    public void setGmwItem(@Nullable DashboardUiModel.GmwUiModel gmwItem) {
        this.mGmwItem = gmwItem;
        // OR-ing keeps bits another setter has already raised, and the monitor makes the
        // read-modify-write atomic against executeBindings clearing the field.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings, so a new view model on its own redraws
            // nothing and matters only for the next click.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String labelText;
        Integer[] numArr;
        int max;
        int progress;
        String header;
        String taskHeader;
        int closeButtonVisibility;
        // Copying and clearing under the lock means a bit raised by a setter after this point
        // survives for the next pass instead of being wiped.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardUiModel.GmwUiModel gmwItem = this.mGmwItem;
        int i = 0;
        String str = null;
        // Mask 5 covers bit 1 (item changed) and bit 4 (first bind). On the first pass j = 4 and 4
        // & 5 = 4, so the views are filled even while the item is still null.
        if ((j & 5L) != 0) {
            if (gmwItem != null) {
                str = gmwItem.getDescription();
                String header2 = gmwItem.getHeader();
                String taskHeader2 = gmwItem.getTaskHeader();
                int maxListSize = gmwItem.getMaxListSize();
                progress = gmwItem.getCurrentProgress();
                numArr = gmwItem.getCurrentProgressText();
                closeButtonVisibility = gmwItem.getCloseButtonVisibility() ? 1 : 0;
                max = maxListSize;
                header = header2;
                taskHeader = taskHeader2;
            } else {
                header = null;
                taskHeader = null;
                progress = 0;
                max = 0;
                numArr = null;
                closeButtonVisibility = 0;
            }
            // This flips the close flag, so the progress group shows only when the close button is
            // not to be shown. A true flag gives 1 ^ 1 = 0 and hides the group; a null item gives
            // 0 ^ 1 = 1 and shows it.
            i = closeButtonVisibility ^ 1;
            labelText = str;
            // str is reused here: the description has moved to labelText, and str now carries the
            // task header into setFormattedTextOrEmpty.
            str = taskHeader;
        } else {
            header = null;
            labelText = null;
            numArr = null;
            progress = 0;
            max = 0;
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, labelText);
            TextViewBindingAdapter.setText(this.headerText, header);
            ViewBindingsKt.setFormattedTextOrEmpty(this.taskHeaderText, null, str, null, numArr);
            // Max is set before progress because ProgressBar clamps progress to its current max.
            // With an old max of 100, setting progress 150 first would leave it at 100 even after
            // max became 200.
            this.progressBar.setMax(max);
            this.progressBar.setProgress(progress);
            ViewBindingsKt.setVisibleOrGone(this.progressGroup, i != 0);
        }
        // Bit 4 only, so these setup steps run once per invalidateAll rather than on every item
        // change.
        if ((j & 4) != 0) {
            ViewBindingsKt.enableAccessibilityHeader(this.headerText, true);
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        DashboardUiModel.GmwUiModel gmwUiModel = this.mGmwItem;
        HomeViewModel homeViewModel = this.mViewModel;
        // A null view model drops the tap. The item is passed as it is, so it may be null.
        if ((homeViewModel != null ? 1 : 0) != 0) {
            homeViewModel.onDataItemClick(gmwUiModel);
        }
    }
}
