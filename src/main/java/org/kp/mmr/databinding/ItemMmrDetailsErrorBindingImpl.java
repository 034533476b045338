/*
 * Fills the error item's views from a MedicalRecordErrorModel whose title, description, button
 * title and icon are int values, plus a visibility flag. setMedicalRecordErrorModel stores the
 * model, marks bit 0 and schedules a rebind. executeBindings reads the values, hands them to the
 * shared view helpers, and on a full pass attaches the button listener. A tap on the
 * call-for-assistance button goes through _internalCallbackOnClick to the model's assistance
 * listener, which is looked up at tap time.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.BR;

public class ItemMmrDetailsErrorBindingImpl extends ItemMmrDetailsErrorBinding implements org.kp.m.mmr.generated.callback.CallbackClickListener.CallbackClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Single listener for the assistance button, created with this binding as its handler.
     */
    public final View.OnClickListener mCallback;

    public ItemMmrDetailsErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with the root at 0. Because sViewsWithIds is null, every view is found
        // through its view tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public ItemMmrDetailsErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.descriptionTextView.setTag(null);
        this.callForAssistanceButton.setTag(null);
        this.iconView.setTag(null);
        this.titleTextView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the first pass, because that pass attaches it to
        // the button.
        mCallback = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full pass. The 0x3 mask covers it, so all views refresh, and
                // the 0x2 test attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than medicalRecordErrorModel returns false, telling the caller this
            // binding does not take that variable.
            if (BR.medicalRecordErrorModel == variableId) {
                setMedicalRecordErrorModel((org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Views are not touched here: the setter only records bit 0 and asks for a rebind, and the
     * next executeBindings applies the model.
     */
    public void setMedicalRecordErrorModel(@Nullable org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel MedicalRecordErrorModel) {
        this.mModel = MedicalRecordErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalRecordErrorModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so bits set by a concurrent setter
            // survive into the next pass.
            mDirtyFlags = 0;
        }
        org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel model = mModel;
        int mModelDescription = 0;
        int mModelButtonTitle = 0;
        int mModelIcon = 0;
        int mModelTitle = 0;
        boolean mModelVisible = false;
        java.lang.Integer mModelDescriptionString = null;
        java.lang.Integer mModelTitleString = null;

        // Worked case: with a null model every int stays 0 and visible stays false. The button is
        // then passed to setVisibleOrGone with false, and both text views receive a boxed 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read mModel.description
                    mModelDescription = model.getDescription();
                    // read mModel.buttonTitle
                    mModelButtonTitle = model.getButtonTitle();
                    // read mModel.icon
                    mModelIcon = model.getIcon();
                    // read mModel.title
                    mModelTitle = model.getTitle();
                    // read mModel.visible
                    mModelVisible = model.isVisible();
                }

                // Boxed to Integer for the setTextOrEmpty calls; a null model yields Integer 0,
                // never null.
                mModelDescriptionString = mModelDescription;
                mModelTitleString = mModelTitle;
        }
        // Runs only when bit 1 is set, so a model change alone (0x1) does not reassign the
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {
                this.callForAssistanceButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.descriptionTextView, mModelDescriptionString);
                // The model drives both the button's text and its visibility, so a model with
                // visible false hides the button and user taps cannot reach the listener.
                org.kp.mobile.core.ViewBindingsKt.setTextResource(this.callForAssistanceButton, mModelButtonTitle);
                org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.callForAssistanceButton, mModelVisible);
                org.kp.mobile.core.ViewBindingsKt.setImageResource(this.iconView, mModelIcon);
                org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.titleTextView, mModelTitleString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mModel != null
        boolean mModelJavaLangObjectNull = false;
        // Copies the field into a same-named local. A setter running during the tap then cannot
        // swap the model between the null check and the listener lookup. A null model or a null
        // listener drops the tap.
        org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel mModel = this.mModel;
        // mModel.getCallForAssistanceActionListener()
        org.kp.m.mmr.viewmodel.VaccinationRecordActions mModelCallForAssistanceActionListener = null;
        // mModel.getCallForAssistanceActionListener() != null
        boolean mModelCallForAssistanceActionListenerJavaLangObjectNull = false;

        mModelJavaLangObjectNull = (mModel) != (null);
        if (mModelJavaLangObjectNull) {

            mModelCallForAssistanceActionListener = mModel.getCallForAssistanceActionListener();

            mModelCallForAssistanceActionListenerJavaLangObjectNull = (mModelCallForAssistanceActionListener) != (null);
            if (mModelCallForAssistanceActionListenerJavaLangObjectNull) {

                mModelCallForAssistanceActionListener.onCallForAssistanceButtonClicked();
            }
        }
    }
    // bit 0: mModel changed, bit 1: click listener not yet set
    public long mDirtyFlags = 0xffffffffffffffffL;
}
