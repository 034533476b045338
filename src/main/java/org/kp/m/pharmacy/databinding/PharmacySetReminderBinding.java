/*
 * Binds a reminder screen to a SetReminderViewModel: the disclaimer text and its content
 * description come from the view model's view-state LiveData, and the view model itself is handed
 * to an included done layout. Setting the view model, a new view-state value or a change in the
 * included binding sets bits in mDirtyFlags and requests a rebind; executeBindings applies only
 * the parts those bits cover. After the constructor, all reads and writes of mDirtyFlags hold the
 * lock on this.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;


public class PharmacySetReminderBinding extends SetReminderBinding {

    /**
     * The view in slot 0 holds one include, bound into slot 2; the text view in slot 1 is found by
     * its tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 view state changed, 2 included binding changed, 4 view model set, 8 full rebind.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"include_pharmacy_set_reminder_done_layout"}, new int[]{2}, new int[]{R.layout.include_pharmacy_set_reminder_done_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.warning_imageView, 3);
        sparseIntArray.put(R.id.reminder_recyclerview, 4);
    }

    public PharmacySetReminderBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    public PharmacySetReminderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 is the observed-field count for ids 0 and 1; slots are root 0, text 1, include 2,
        // image 3, list 4.
        super(dataBindingComponent, view, 2, (ConstraintLayout) objArr[0], (SetReminderItemBinding) objArr[2], (RecyclerView) objArr[4], (ImageView) objArr[3], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Rebind requests from the included binding go through this one.
        setContainedBinding(this.includedBinding);
        this.textView.setTag(null);
        setRootTag(view);
        // Overwrites the -1 set above with 8 for the first full pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onViewStateChanged((LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onReminderDoneChanged((SetReminderItemBinding) obj, i2);
    }

    public final boolean onViewStateChanged(LiveData liveData, int i) {
        if (i != org.kp.m.pharmacy.BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 appears in no mask in executeBindings, so its rebind only runs the included binding's
     * own pending work.
     */
    public final boolean onReminderDoneChanged(SetReminderItemBinding setReminderItemBinding, int i) {
        if (i != org.kp.m.pharmacy.BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // org.kp.m.pharmacy.databinding.SetReminderBinding
    public void setViewModel(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel iVar) {
        this.viewModel = iVar;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
        // Example: flags 4 give 4 & 13 and 4 & 12 both non-zero, so the text is recomputed and the
        // included binding gets the new view model.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel iVar = this.viewModel;
        if ((j & 13) != 0) {
            LiveData<org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewState> viewState = iVar != null ? iVar.getViewState() : null;
            // Registers slot 0 so new values reach onFieldChange; a null view model registers null
            // instead.
            updateLiveDataRegistration(0, viewState);
            org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewState value = viewState != null ? viewState.getValue() : null;
            org.kp.m.pharmacy.setreminder.viewmodel.SetReminderContentModel contentModel = value != null ? value.getContentModel() : null;
            if (contentModel != null) {
                str = contentModel.getDisclaimerTextADA();
                str2 = contentModel.getDisclaimerText();
            } else {
                str2 = null;
                str = null;
            }
        } else {
            str = null;
            str2 = null;
        }
        // Mask 12 is 4 | 8: a view-state change alone (flags 1) gives 1 & 12 = 0, so the included
        // binding is not handed the view model again.
        if ((j & 12) != 0) {
            this.includedBinding.setViewModel(iVar);
        }
        if ((j & 13) != 0) {
            // str goes to the content description and str2 to the text; the description call is
            // skipped below SDK level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(str);
            }
            TextViewBindingAdapter.setText(this.textView, str2);
        }
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 8 passes masks 13 and 12, so the dropped bits are not needed.
            this.mDirtyFlags = 8L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id other than BR.viewModel is refused with false; a value that is not a
        // SetReminderViewModel fails the cast with ClassCastException.
        if (org.kp.m.pharmacy.BR.viewModel != i) {
            return false;
        }
        setViewModel((org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel) obj);
        return true;
    }
}
