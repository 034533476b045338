/*
 * Binds one questionnaire row of the Epic appointment details list: it fills the status, pre-visit
 * form text, title, icon and accessibility labels from an EpicAppointmentQuestionnaireItemState
 * and sends taps to EpicAppointmentDetailsViewModel.onQuestionnaireClicked. Each setter stores its
 * variable, sets a bit in dirtyFlags under the lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views their masks select. The view model bit
 * never causes a view update, because the view model is read only when a click arrives.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import java.util.List;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentQuestionnaireItemState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;

public class EpicQuestionnaireBinding
  extends ItemEpicAppointmentDetailsQuestionnaireBinding
  implements ClickCallback.ClickHandler {
  
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * Maps the one view located by id rather than by binding tag to slot 6 of the bindings array
   * that the constructor builds.
   */
  public static final SparseIntArray sparseViewIds = new SparseIntArray();
  
  /**
   * Bit 0x1 stands for the view model, 0x2 for the item state and 0x4 for a full rebind. Starting
   * at -1 sets every bit until invalidateAll in the constructor replaces the value with 0x4.
   */
  public long dirtyFlags = -1L;
  
  public final View.OnClickListener questionnaireClickListener;
  
  public final View.OnClickListener layoutClickListener;
  
  static {
    sparseViewIds.put(R.id.epic_health_history_questionnaire_status_prompt_textview, 6);
  }
  
  public EpicQuestionnaireBinding(@Nullable DataBindingComponent component,
                                  @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, sparseViewIds));
  }
  
  public EpicQuestionnaireBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[4], (ImageView)bindings[2], (ConstraintLayout)bindings[0], (ImageButton)bindings[1]);
    // Clears the tags left on the bound views once mapping is done; the view in slot 6 was located
    // by id, so it is not cleared here.
    firstTextView.setTag((Object)null);
    thirdTextView.setTag((Object)null);
    fourthTextView.setTag((Object)null);
    iconImageView.setTag((Object)null);
    rootLayout.setTag((Object)null);
    actionImageButton.setTag((Object)null);
    setRootTag(view);
    // Callback id 1 goes on the root layout and id 2 on the action button, and
    // _internalCallbackOnClick tells them apart by this id.
    questionnaireClickListener = new ClickCallback((ClickCallback.ClickHandler)this, 1);
    layoutClickListener = new ClickCallback((ClickCallback.ClickHandler)this, 2);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int id, View view) {
    // Both ids end in the same call, onQuestionnaireClicked with the current item state, which may
    // be null. A tap is dropped when no view model is set, and any other id does nothing.
    if (id != 1) {
      if (id == 2) {
        id = 1;
        EpicAppointmentQuestionnaireItemState questionnaireItemState = this.mQuestionnaireItemState;
        EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = mViewModel;
        if (epicAppointmentDetailsViewModel == null) {
          id = 0;
        }
        if (id != 0)
          epicAppointmentDetailsViewModel.onQuestionnaireClicked(questionnaireItemState);
      }
    } else {
      id = 1;
      EpicAppointmentQuestionnaireItemState itemState = this.mQuestionnaireItemState;
      EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel1 = mViewModel;
      if (epicAppointmentDetailsViewModel1 == null) {
        id = 0;
      }
      if (id != 0)
        epicAppointmentDetailsViewModel1.onQuestionnaireClicked(itemState);
    }
  }
  
  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    EpicAppointmentQuestionnaireItemState questionnaireItemState = this.mQuestionnaireItemState;
    // Masks the item-state bit and the full-rebind bit. For example, after
    // setQuestionnaireItemState alone flags is 0x2, and 0x2 & 0x6 = 0x2, so every view below is
    // rebound. After setEpicAppointmentDetailViewModel alone, 0x1 & 0x6 = 0 and no view changes.
    long itemStateFlags = flags & 0x6L;
    // holds the position first, then the status string resource
    int value = 0;
    String preVisitFormText = null;
    boolean canNavigate;
    List<TextResource> contentDescription;
    int icon;
    String title;
    String previsitContentDescription;
    if (itemStateFlags != 0L) {
      int statusStringRes;
      if (questionnaireItemState != null) {
        statusStringRes = questionnaireItemState.getStatusStringRes();
        preVisitFormText = questionnaireItemState.getPreVisitFormText(getRoot().getContext());
        canNavigate = questionnaireItemState.getCanNavigate();
        value = questionnaireItemState.getPosition();
        contentDescription = questionnaireItemState.getContentDescription();
        icon = questionnaireItemState.getIcon();
        title = questionnaireItemState.getTitle();
      } else {
        statusStringRes = 0;
        canNavigate = false;
        icon = 0;
        title = null;
        contentDescription = null;
      }
      // Formats the action button's description with the row position before value is overwritten
      // with the status resource id; when the item state is null, the position used is 0.
      previsitContentDescription = String.format(actionImageButton.getResources().getString(R.string.go_to_previsit_form), Integer.valueOf(value));
      value = statusStringRes;
    } else {
      canNavigate = false;
      icon = 0;
      previsitContentDescription = null;
      title = null;
      contentDescription = null;
    }
    if (itemStateFlags != 0L) {
      TextViewBindingAdapter.setText((TextView)firstTextView, preVisitFormText);
      ViewBindingsKt.setTextResource((TextView)thirdTextView, value);
      TextViewBindingAdapter.setText((TextView)fourthTextView, title);
      ViewBindingsKt.setImageSrc(iconImageView, icon);
      AppointmentDetailBindingAdaptersKt.setContentDescription(rootLayout, contentDescription);
      // The root layout takes the click listener only while canNavigate is true, and the same flag
      // shows or removes the action button.
      ViewBindingAdapter.setOnClick((View)rootLayout, questionnaireClickListener, canNavigate);
      ViewBindingsKt.setVisibleOrGone((View)actionImageButton, canNavigate);
      // Content descriptions are set only when the build SDK level reported by ViewDataBinding is
      // at least 4.
      if (ViewDataBinding.getBuildSdkInt() >= 4)
        actionImageButton.setContentDescription(previsitContentDescription);
    } 
    // Only a full rebind (bit 0x4) attaches the button listener, because that listener never
    // changes after construction.
    if ((flags & 0x4L) != 0L)
      actionImageButton.setOnClickListener(layoutClickListener);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags instead of ORing them; 0x4 alone passes both the 0x6 and 0x4 masks, so
      // the next executeBindings refreshes everything.
      dirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the constructor passes a local field count of 0, so
    // there is never anything to react to.
    return false;
  }
  
  /**
   * Sets bit 0x1, but executeBindings never reads the view model for display, so the rebind this
   * requests updates no view.
   */
  public void setEpicAppointmentDetailViewModel(@Nullable EpicAppointmentDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(AppointmentsBR.viewModel);
    super.requestRebind();
  }
  
  public void setQuestionnaireItemState(@Nullable EpicAppointmentQuestionnaireItemState questionnaireItemState) {
    this.mQuestionnaireItemState = questionnaireItemState;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(AppointmentsBR.questionnaireItemState);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returns true only for the viewModel and questionnaireItemState ids; for any other id it
    // returns false without storing anything.
    if (AppointmentsBR.viewModel == variableId) {
      setEpicAppointmentDetailViewModel(
              (EpicAppointmentDetailsViewModel)value);
    } else {
      if (AppointmentsBR.questionnaireItemState == variableId) {
        setQuestionnaireItemState((EpicAppointmentQuestionnaireItemState)value);
        return true;
      } 
      return false;
    } 
    return true;
  }
}
