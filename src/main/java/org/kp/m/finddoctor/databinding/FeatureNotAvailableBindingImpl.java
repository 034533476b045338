/*
 * Binds a feature-not-available panel: the title and message come from an ErrorData object, and a
 * separate sub-text string fills the action text, which is then also passed to a phone-number span
 * adapter. Each of the two variables has its own dirty bit, so setting one rewrites only the views
 * that depend on it, while a full refresh rewrites all three texts.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.ErrorData;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;

public class FeatureNotAvailableBindingImpl extends FeatureNotAvailableBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the info icon is found by id (slot 4); slots 0 to 3 are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_info, 4);
    }

    /**
     * Bits: 0x1 sub-text, 0x2 error data, 0x4 full refresh; the constructor's invalidateAll
     * replaces the initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public FeatureNotAvailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 message, 2 title, 3 action text, 4 info icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FeatureNotAvailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable id featureSubText routes to setFeatureNotAvailableSubText, so callers
        // binding by id must use that id.
        if (BR.featureSubText == variableId) {
            setFeatureNotAvailableSubText((String) variable);
        } else if (BR.errorData == variableId) {
            setErrorData((ErrorData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeatureNotAvailableSubText(@Nullable String featureSubText) {
        this.featureSubText = featureSubText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.featureSubText);
        super.requestRebind();
    }

    @Override
    public void setErrorData(@Nullable ErrorData errorData) {
        this.errorData = errorData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so a setter that runs during this pass raises its bit again
            // for a later pass.
            mDirtyFlags = 0;
        }
        String featureSubText = this.featureSubText;
        String errorDataFeatureNotAvailableText = null;
        ErrorData errorData = this.errorData;
        String errorDataFeatureNotAvailableLabel = null;

        // 0x6 means error data changed or full refresh. After setErrorData the flags are 0x2: 0x2
        // & 0x6 is nonzero, so title and message rebind, while 0x2 & 0x5 = 0 leaves the action
        // text untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null ErrorData sets both title and message to null.
            if (errorData != null) {
                // read errorData.getFeatureNotAvailableText()
                errorDataFeatureNotAvailableText = errorData.getFeatureNotAvailableText();
                // read errorData.getFeatureNotAvailableLabel()
                errorDataFeatureNotAvailableLabel = errorData.getFeatureNotAvailableLabel();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, errorDataFeatureNotAvailableText);
            TextViewBindingAdapter.setText(this.message, errorDataFeatureNotAvailableLabel);
        }
        // 0x5 means sub-text changed or full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, featureSubText);
            // Runs after setText and receives the same string already written to actionText.
            DoctorSearchBindingAdaptersKt.setSpannablePhoneNumber(this.actionText, featureSubText);
        }
    }
}
