/*
 * Binds a medical-record list item: the title, description and action button show strings from a
 * MedicalRecordItemState, and a click on the button calls onMedicalRecordClick on the dashboard
 * view model. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then reads the flags once and updates only what the bits call for. Three bits
 * are used: 0x1 for the item, 0x2 for the view model and 0x4 for a full invalidate, which is also
 * what the constructor triggers.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.login.BR;
import org.kp.m.login.generated.callback.ActivityClickListener;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.MedicalRecordItemState;

public class ItemPemMedicalRecordBindingImpl extends ItemPemMedicalRecordBinding implements ActivityClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final View.OnClickListener mCallback1;

    public long dirtyFlags = -1L;

    public ItemPemMedicalRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container as root at 0, then title at 1, description at 2 and the action
        // button at 3. No id table is supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPemMedicalRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.title.setTag(null);
        this.actionButton.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // The listener reads mViewModel only when clicked, so it can be built before any variable
        // is set.
        mCallback1 = new ActivityClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the two variables, so the caller knows the id was
        // not handled.
        if (BR.medicalRecordItem == variableId) {
            setMedicalRecordItem((MedicalRecordItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PemDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicalRecordItem(@Nullable MedicalRecordItemState MedicalRecordItem) {
        this.mMedicalRecordItem = MedicalRecordItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalRecordItem);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PemDashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No binding expression uses the view model's value, so bit 0x2 causes no view update
            // in executeBindings; only the click reads it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so all three texts come from the same item even if the field
        // changes during the pass.
        MedicalRecordItemState medicalRecordItem = mMedicalRecordItem;
        String descriptionMedicalRecordItemString = null;
        String buttonTextMedicalRecordItemString = null;
        String titleMedicalRecordItemString = null;

        // Mask 0x5 is the item bit 0x1 or the invalidate bit 0x4. Example: after
        // setMedicalRecordItem the flags are 0x1, so 0x1 & 0x5 is nonzero and the texts are
        // refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the three strings stay null and are still written as null,
                // replacing the text of a previously bound item.
                if (medicalRecordItem != null) {
                    // read medicalRecordItem.buttonText
                    buttonTextMedicalRecordItemString = medicalRecordItem.getButtonText();
                    // read medicalRecordItem.description
                    descriptionMedicalRecordItemString = medicalRecordItem.getDescription();
                    // read medicalRecordItem.title
                    titleMedicalRecordItemString = medicalRecordItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, titleMedicalRecordItemString);
            TextViewBindingAdapter.setText(this.actionButton, buttonTextMedicalRecordItemString);
            TextViewBindingAdapter.setText(this.description, descriptionMedicalRecordItemString);
        }
        // The listener is attached only on a full pass. Setting the item (0x1) or the view model
        // (0x2) alone skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PemDashboardViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that comes before a view model is set is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onMedicalRecordClick();
        }
    }
}
