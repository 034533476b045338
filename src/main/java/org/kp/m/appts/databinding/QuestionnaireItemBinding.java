/*
 * Binds one questionnaire row of the appointment details screen to a QuestionnaireModel and the
 * details view model, and sends row clicks to the view model. Two setters and one observed
 * LiveData each set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then uses two masks to decide which views to refresh. On each pass
 * the view model's details LiveData is registered again as local field 0, so its updates return
 * through onFieldChange and re-run only the title step, which depends on the UX flag held in that
 * state.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.QuestionnaireModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.core.textresource.TextResource;
import org.kp.mobile.core.ViewBindingsKt;

public class QuestionnaireItemBinding extends AppointmentDetailsQuestionnaireItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes 	= null;
    /**
     * Maps the prompt text view's id to slot 6, so mapBindings places that view in slot 6 by its
     * id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.health_history_questionanaire_status_prompt_textview, 6);
    }
    public final View.OnClickListener mCallback;
    /**
     * Bit 0x1 means the details LiveData changed, 0x2 the view model was set, 0x4 the
     * questionnaire model was set and 0x8 a full invalidation. The -1 start value is overwritten
     * with 0x8 by invalidateAll in the constructor.
     */
    public long mDirtyFlags 	= -1;

    public QuestionnaireItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0 and six child views, with slot 6 being the view
        // found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, sIncludes, sViewsWithIds));
    }

    public QuestionnaireItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable, the details LiveData, is tracked in local
        // field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageButton) bindings[1]
        );
        this.subtitleTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.editButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside both the 0xf and 0xc masks, so a full invalidation refreshes every
            // view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the details LiveData, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsViewState((LiveData<DetailsViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailsViewState(LiveData<DetailsViewState> DetailsViewState, int fieldId) {
        // Only a whole-value change counts: it sets bit 0x1, and returning true tells the base
        // class that a rebind is needed. Any other field id returns false and changes nothing.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type fails at the cast.
        if (AppointmentsBR.appointmentDetailsViewModel == variableId) {
            setAppointmentDetailsViewModel((NcalAppointmentDetailViewModel) variable);
        }
        else if (AppointmentsBR.questionnaireModel == variableId) {
            setQuestionnaireModel((QuestionnaireModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel AppointmentDetailsViewModel) {
        this.viewModel = AppointmentDetailsViewModel;
        synchronized(this) {
            // Bit 0x2 is in 0xf but not in 0xc, so a new view model only re-runs the LiveData
            // lookup and the title step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.appointmentDetailsViewModel);
        super.requestRebind();
    }
    public void setQuestionnaireModel(@Nullable QuestionnaireModel QuestionnaireModel) {
        this.itemModel = QuestionnaireModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model refreshes the title and every model-driven
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AppointmentsBR.questionnaireModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a bit set by a setter during
            // this pass stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel viewModel = this.viewModel;
        LiveData<DetailsViewState> detailsViewState = null;
        java.lang.String modelQuestionnaireTitle = null;
        org.kp.m.appts.appointmentdetail.ncal.ui.model.QuestionnaireModel model = this.itemModel;
        org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState detailsViewStateGetValue = null;
        boolean modelVisible = false;
        boolean detailsViewStateValueNcalUxEnabled = false;
        boolean modelCanNavigate = false;
        List<TextResource> modelContentDescription = null;
        int modelPosition = 0;
        int modelIcon = 0;
        java.lang.String modelStatus = null;
        java.lang.String editButtonContentDescription = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Registration runs on every pass, so the observer follows the current view model's
            // LiveData; when the view model or its LiveData is null, null is registered instead.
            detailsViewState = (viewModel != null) ? viewModel.getDetailsViewState() : null;
            updateLiveDataRegistration(0, detailsViewState);
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }
            if (detailsViewState != null) {
                // read viewModel.detailsViewState.value
                detailsViewStateGetValue = detailsViewState.getValue();
            }

            // Without a view model, a LiveData or a current value, the UX flag stays false.
            if (detailsViewStateGetValue != null) {
                // read viewModel.detailsViewState.value.ncalUxEnabled
                detailsViewStateValueNcalUxEnabled = detailsViewStateGetValue.isNcalUxEnabled();
            }
            // Example: flags of 0x2 from setAppointmentDetailsViewModel give 0x2 & 0xc == 0, so
            // these model reads and the text updates below are skipped, while flags of 0x4 or 0x8
            // run them.
            if ((dirtyFlags & 0xcL) != 0) {
                // A null model leaves the texts null, the flags false, and the position and icon
                // 0, so the edit button description is formatted with 0.
                if (model != null) {
                    // read model.questionnaireTitle
                    modelQuestionnaireTitle = model.getQuestionnaireTitle();
                    // read model.status
                    modelStatus = model.getStatus();

                    // read model.canNavigate
                    modelCanNavigate = model.getCanNavigate();
                    // read model.visible
                    modelVisible = model.isVisible();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.position
                    modelPosition = model.getPosition();
                    // read model.icon
                    modelIcon = model.getIcon();
                }
                // edit button description: R.string.go_to_previsit_form formatted with model.position
                editButtonContentDescription = String.format(editButton.getResources().getString(R.string.go_to_previsit_form), modelPosition);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // Both subtitleTextView and timeTextView are passed in along with the title and the UX
            // flag. This step runs for any dirty bit, including a LiveData change on its own.
            AppointmentDetailBindingAdaptersKt.setQuestionnaireTitle(this.subtitleTextView,
                    modelTitle,
                    this.timeTextView,
                    detailsViewStateValueNcalUxEnabled);
        }
        // Runs after the title step, so when both run, the status set on timeTextView here is the
        // last value applied.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, modelQuestionnaireTitle);
            TextViewBindingAdapter.setText(this.timeTextView, modelStatus);
            AppointmentDetailBindingAdaptersKt.setContentDescription(this.rootLayout, modelContentDescription);
            // rootLayout's clickable flag follows canNavigate, and the edit button below uses the
            // same flag, so the button is shown only while the row is clickable.
            ViewBindingAdapter.setOnClick(this.rootLayout, mCallback, modelCanNavigate);
            ViewBindingsKt.setImageSrc(this.icon, modelIcon);
            ViewBindingsKt.setVisibleOrGone(this.icon, modelVisible);

            ViewBindingsKt.setVisibleOrGone(this.editButton, modelCanNavigate);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.editButton.setContentDescription(editButtonContentDescription);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Both fields are copied to locals and checked, so a click is ignored if either is null;
        // sourceId is not read.
        final org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel viewModel = this.viewModel;
        final org.kp.m.appts.appointmentdetail.ncal.ui.model.QuestionnaireModel model = this.itemModel;
        final boolean canHandleClick = (viewModel != null)
                && (model != null);
        if (canHandleClick) {
            // The view model receives the model's questionnaire item, not the model itself.
            viewModel.onQuestionnaireItemClick(model.getQuestionnaireItem());
        }
    }
}
