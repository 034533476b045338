/*
 * Binds one smart-survey list item: an EpicAppointmentSmartSurveyItemState supplies the icon and
 * texts, and an EpicAppointmentDetailsViewModel receives the click. Each setter, reached directly
 * or through setVariable, stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views those
 * bits cover. The click listener created in the constructor reads mViewModel when the click
 * happens, so a new view model needs no view update.
 */
package org.kp.m.appts.databinding;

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

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSmartSurveyItemState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class SmartSurveyItemBinding extends ItemEpicAppointmentDetailsSmartSurveyBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener surveyClickListener;
    // Bit 0: view model, bit 1: item state, bit 2: full rebind
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the arrow button is located by its resource id, landing at index 4 of the array
        // mapBindings returns; slots 0 to 3 are filled by mapBindings from the layout's other
        // views.
        sparseIntArray.put(R.id.right_arrow_imagebutton, 4);
    }

    public SmartSurveyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 5-entry array in a fixed order, and the next constructor casts by
        // index: 0 is the root layout, 1 the icon, 2 and 3 the text views, 4 the arrow button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    public SmartSurveyItemBinding(DataBindingComponent bindingComponent, View root, Object[] objectArr) {
        super(bindingComponent, root, 0, (ImageView) objectArr[1], (TextView) objectArr[3], (TextView) objectArr[2], (ImageButton) objectArr[4], (ConstraintLayout) objectArr[0]);
        // Setting -1 turns on every bit only briefly; invalidateAll below overwrites it with the
        // full-rebind bit 4 alone.
        mDirtyFlags = -1;
        // Clears the tags mapBindings used to find these views; setRootTag then records this
        // binding on root.
        iconImage.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        closeButton.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; with only one listener in this
        // class, the id is never checked there.
        surveyClickListener = new ClickCallback(this, 1);
        // Requests the first pass with bit 4 set, so the click listener is attached even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock the setters use keeps this answer consistent when a
            // setter runs on another thread.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing in the bit: bit 4 on its own makes executeBindings reload
            // the item-state texts and reattach the listener, because masks 6 and 4 both include
            // it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields (local field count 0), so there is never a
        // field change to react to.
        return false;
    }

    public void setEpicAppointmentDetailViewModel(@Nullable EpicAppointmentDetailsViewModel viewModel2) {
        this.mViewModel = viewModel2;
        synchronized (this) {
            // Bit 1 lies outside both masks tested in executeBindings, so a new view model on its
            // own changes no view; clicks read it straight from mViewModel.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    public void setSmartSurveyItemState(@Nullable EpicAppointmentSmartSurveyItemState itemState2) {
        this.mItemState = itemState2;
        synchronized (this) {
            // Bit 2 falls within mask 6, so the next pass rereads the icon and texts. For example,
            // flags of 2 give 2 & 6 = 2, so the texts are updated, but 2 & 4 = 0, so the listener
            // is left as it is.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(AppointmentsBR.smartSurveyItemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two ids this item declares; any other id returns false without
        // changing state, and a value of the wrong class fails at the cast with
        // ClassCastException.
        if (AppointmentsBR.viewModel == variableId) {
            setEpicAppointmentDetailViewModel((EpicAppointmentDetailsViewModel) variable);
            return true;
        } else if (AppointmentsBR.smartSurveyItemState != variableId) {
            return false;
        } else {
            setSmartSurveyItemState((EpicAppointmentSmartSurveyItemState) variable);
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are taken and cleared under the lock, a setter call that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EpicAppointmentSmartSurveyItemState itemState2 = mItemState;
        String subtextADA = null;
        String title = null;
        String subtext = null;
        int icon = 0;
        boolean subtextADAIsNull = false;
        boolean titleIsNull = false;
        boolean subtextIsNull = false;
        if ((dirtyFlags & 6) != 0) {
            // With a null item state all four values stay null or 0, so every text falls back to
            // its default string and the icon is set from 0.
            if (itemState2 != null) {
                subtextADA = itemState2.getSubtextADA();
                title = itemState2.getTitle();
                icon = itemState2.getIcon();
                subtext = itemState2.getSubtext();
            }
            subtextADAIsNull = subtextADA == null;
            titleIsNull = title == null;
            subtextIsNull = subtext == null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= subtextADAIsNull ? 64 : 32;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= titleIsNull ? 16 : 8;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= subtextIsNull ? 256 : 128;
            }
        }
        String titleValue;
        String contentDescription;
        String subtextValue = null;
        if ((dirtyFlags & 6) != 0) {
            // Fall back to default strings when the item state has no text
            titleValue = titleIsNull ? descriptionText.getResources().getString(R.string.pre_visit_smart_survey_title) : title;
            // Each value falls back on its own, so a state that has a title but no subtext keeps
            // its title and gets the default subtext.
            contentDescription = subtextADAIsNull ? titleText.getResources().getString(R.string.go_to_complete_visit_smart_survey) : subtextADA;
            subtextValue = subtextIsNull ? titleText.getResources().getString(R.string.complete_visit_smart_survey) : subtext;
        } else {
            titleValue = null;
            contentDescription = null;
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingsKt.setImageSrc(iconImage, icon);
            TextViewBindingAdapter.setText(titleText, subtextValue);
            TextViewBindingAdapter.setText(descriptionText, titleValue);
            if (getBuildSdkInt() >= 4) {
                titleText.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // Attached only on a full rebind (bit 4), because the listener object never changes
            // after construction.
            closeButton.setOnClickListener(surveyClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, and when it is null the click is ignored.
        EpicAppointmentDetailsViewModel _value = mViewModel;
        boolean _valueNotNull = _value != null;
        if (_valueNotNull) {
            _value.onSmartSurveyClicked();
        }
    }
}
