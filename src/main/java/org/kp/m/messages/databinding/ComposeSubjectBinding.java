/*
 * Binds a subject header layout to the compose view model's view state and shows that state's
 * subject in titleText. The view state is a LiveData that the binding observes. setViewModel marks
 * bit 2, a LiveData change marks bit 1 through onFieldChange, and invalidateAll sets bit 4. Any of
 * the three makes executeBindings re-read the subject. If the model, the LiveData or its value is
 * missing, the text is set to null.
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
import androidx.lifecycle.LiveData;

import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewState;

public class ComposeSubjectBinding extends KanaMessageHeaderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        // These views have ids but no expressions and sit in slots 2 and 3 of the four-slot
        // bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.subject_title_textview, 2);
        sparseIntArray.put(R.id.kana_subject_view, 3);
    }

    public ComposeSubjectBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 1 as the number of observed local fields: the view-state LiveData at field id 0.
        super(dataBindingComponent, view, 1, (View) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final boolean onChangeViewModelViewState(LiveData liveData, int i) {
        // Only the whole-value change id BR._all counts. Any other id returns false and leaves the
        // flags as they are.
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = null;
        BaseViewModel2 baseViewModel = this.mViewModel;
        // 7 covers bits 1, 2 and 4, so a model swap, a LiveData change or a full invalidate each
        // rebuilds the text.
        if ((j & 7) != 0) {
            LiveData<?> viewState = baseViewModel != null ? baseViewModel.getViewState() : null;
            // Re-registers observation on field 0. A replaced LiveData stops notifying and the new
            // one starts, and passing null drops observation.
            updateLiveDataRegistration(0, viewState);
            // A value that is not a ComposeKanaViewState throws ClassCastException here.
            ComposeKanaViewState value = viewState != null ? (ComposeKanaViewState) viewState.getValue() : null;
            if (value != null) {
                str = value.getSubject();
            }
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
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
            // Replaces the mask with bit 4, which falls inside the 7 test, so the next pass
            // rebinds the subject.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelViewState((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((ComposeKanaViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ComposeKanaViewModel composeKanaViewModel) {
        this.mViewModel = composeKanaViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch the view state again from the new model.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ComposeSubjectBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
}
