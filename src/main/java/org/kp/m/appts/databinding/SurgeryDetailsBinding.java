/*
 * Binds the pre-surgery preparation card, filling its header, sub-header, description and two
 * buttons from the current EpicAppointmentDetailsViewState held in the view model's LiveData.
 * Setting the view model, directly or through setVariable, marks bit 2 and requests a rebind.
 * executeBindings then registers an observer on that LiveData, so later emissions come back
 * through onFieldChange, set bit 1 and trigger another pass. Data is read along the chain view
 * state, surgical procedure response, appointment content, preparation tile, and any null link
 * leaves the texts that depend on it null. The two buttons call the view model from
 * _internalCallbackOnClick, which walks the same chain at click time.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.epic.view.adapter.PreSurgeryBindingAdapters;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.SurgeryDetailsModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.PreSurgeryPreparationTile;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalAppointmentContent;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class SurgeryDetailsBinding extends EpicAppointmentDetailsButtonsBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final View.OnClickListener guidesClickListener;
    public final View.OnClickListener checklistClickListener;
    // Bit 0: view state LiveData, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags;

    public SurgeryDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 6 views: index 0 is the card, 1 to 3 are text views, and 4 and 5 are
        // buttons. They go to the base constructor with 5 ahead of 4, so the base constructor's
        // parameter order decides which button becomes primaryButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    public SurgeryDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] objectArr) {
        // A local field count of 1 reserves one observer slot, which executeBindings uses for the
        // view state LiveData.
        super(bindingComponent, root, 1, (TextView) objectArr[1], (TextView) objectArr[2], (TextView) objectArr[3], (AppCompatButton) objectArr[5], (AppCompatButton) objectArr[4]);
        // Setting -1 turns on every bit only briefly; invalidateAll at the end of the constructor
        // replaces it with bit 4.
        mDirtyFlags = -1;
        cardView = (CardView) objectArr[0];
        // Clears the tags mapBindings used to locate the views; setRootTag then records this
        // binding on root.
        cardView.setTag(null);
        titleText.setTag(null);
        messageText.setTag(null);
        footerText.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are how _internalCallbackOnClick tells the buttons apart, 2 running the
        // guides action and 1 the checklist action; giving both listeners the same id would send
        // both buttons down the same branch.
        guidesClickListener = new ClickCallback(this, 2);
        checklistClickListener = new ClickCallback(this, 1);
        // The first pass runs with bit 4, which registers the LiveData observer, fills every view
        // and attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock the writers use, so a flag set on another thread is seen
            // consistently.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone; because mask 7 includes it, a full rebind reloads every value
            // and reattaches the listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view state LiveData, is ever registered; any other slot returns false,
        // so no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        return onViewStateChanged((LiveData) object, fieldId);
    }

    public final boolean onViewStateChanged(LiveData liveData, int fieldId) {
        // LiveData observers report changes with field id _all. Marking bit 1 and returning true
        // makes ViewDataBinding request a rebind, while false for any other id leaves the views
        // unchanged.
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted, and any other id returns false; a value that is not
        // an EpicAppointmentDetailsViewModel fails at the cast with ClassCastException.
        if (AppointmentsBR.viewModel != variableId) {
            return false;
        }
        setViewModel((EpicAppointmentDetailsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable EpicAppointmentDetailsViewModel viewModel2) {
        this.mViewModel = viewModel2;
        synchronized (this) {
            // Bit 2 is within mask 7, so the next pass reads the view state from the new view
            // model and moves the LiveData observer onto that model's LiveData.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Every local gets a value on each path below, so a view state with missing parts clears
        // the affected views instead of leaving old text.
        boolean viewModelPreSurgeryTaskEnabled;
        boolean viewModelSurgeryGuidesAndInstructionsEnabled = false;
        SurgicalProcedureResponse viewModelSurgicalProcedureResponse;
        SurgicalAppointmentContent viewModelSurgicalProcedureResponseSurgicalAppointmentContent;
        PreSurgeryPreparationTile viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile;
        SurgeryDetailsModel surgeryDetailsModel;
        String viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonLabel;
        String viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTilePreSurgeryTaskButtonLabel;
        String viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileDescription;
        String viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonAccessLabel;
        String viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileHeader = null;
        LiveData<EpicAppointmentDetailsViewState> viewState;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change arriving
            // mid-pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs at the same time.
        BaseViewModel2<EpicAppointmentDetailsViewState, ?> viewModel2 = mViewModel;
        // Mask 7 covers a LiveData change (1), a new view model (2) and a full rebind (4); any one
        // of them reloads every value below.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel2 != null) {
                viewState = viewModel2.getViewState();
            } else {
                viewState = null;
            }
            // Slot 0 is re-registered on every pass. A different LiveData moves the observer onto
            // it, and null, when there is no view model, removes the observer, so emissions from
            // an earlier view model stop reaching this binding.
            updateLiveDataRegistration(0, viewState);
            // getValue() can be null before the LiveData's first emission, and that case is
            // handled like a missing view state.
            EpicAppointmentDetailsViewState viewStateViewModel = viewState != null ? (EpicAppointmentDetailsViewState) viewState.getValue() : null;
            if (viewStateViewModel != null) {
                viewModelPreSurgeryTaskEnabled = viewStateViewModel.isPreSurgeryTaskEnabled();
                viewModelSurgeryGuidesAndInstructionsEnabled = viewStateViewModel.isSurgeryGuidesAndInstructionsEnabled();
                viewModelSurgicalProcedureResponse = viewStateViewModel.getSurgicalProcedureResponse();
                surgeryDetailsModel = viewStateViewModel.getEpicAppointmentSurgeryDetailsModel();
            } else {
                viewModelPreSurgeryTaskEnabled = false;
                surgeryDetailsModel = null;
                viewModelSurgicalProcedureResponse = null;
            }
            // Each link of the response, content, tile chain is guarded. For example, a response
            // with no appointment content leaves the tile and all five labels null, while
            // surgeryDetailsModel and the response itself still reach the sub-header.
            if (viewModelSurgicalProcedureResponse != null) {
                viewModelSurgicalProcedureResponseSurgicalAppointmentContent = viewModelSurgicalProcedureResponse.getSurgicalAppointmentContent();
            } else {
                viewModelSurgicalProcedureResponseSurgicalAppointmentContent = null;
            }
            if (viewModelSurgicalProcedureResponseSurgicalAppointmentContent != null) {
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile = viewModelSurgicalProcedureResponseSurgicalAppointmentContent.getPreSurgeryPreparationTile();
            } else {
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile = null;
            }
            if (viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile != null) {
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTilePreSurgeryTaskButtonLabel = viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile.getPreSurgeryTaskButtonLabel();
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonLabel = viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile.getViewSurgeryInstructionsButtonLabel();
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileDescription = viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile.getDescription();
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonAccessLabel = viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile.getViewSurgeryInstructionsButtonAccessLabel();
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileHeader = viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile.getHeader();
            } else {
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonLabel = null;
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTilePreSurgeryTaskButtonLabel = null;
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileDescription = null;
                viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonAccessLabel = null;
            }
        } else {
            // When no relevant bit is set, neither block below runs, so these values are never
            // applied; they exist only because Java requires every local to be definitely
            // assigned.
            viewModelPreSurgeryTaskEnabled = false;
            surgeryDetailsModel = null;
            viewModelSurgicalProcedureResponse = null;
            viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTilePreSurgeryTaskButtonLabel = null;
            viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonLabel = null;
            viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileDescription = null;
            viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonAccessLabel = null;
        }
        if ((dirtyFlags & 7) != 0) {
            // All texts go through PreSurgeryBindingAdapters, which receive null whenever the data
            // is missing; how null is shown is decided there.
            PreSurgeryBindingAdapters.setPreSurgeryHeader(titleText, viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileHeader);
            PreSurgeryBindingAdapters.setSubHeaderPreSurgery(messageText, surgeryDetailsModel, viewModelSurgicalProcedureResponse);
            PreSurgeryBindingAdapters.setPreSurgeryDescription(footerText, viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileDescription);
            // The primary button is shown only when guides and instructions are enabled, and the
            // secondary only when the pre-surgery task is enabled; each label is set whether or
            // not its button is visible.
            ViewBindingsKt.setVisibleOrGone(primaryButton, viewModelSurgeryGuidesAndInstructionsEnabled);
            // The primary button receives both a visible label and a separate access label from
            // the tile.
            PreSurgeryBindingAdapters.setSurgeryTaskButtonLabel(primaryButton, viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonLabel, viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTileViewSurgeryInstructionsButtonAccessLabel);
            PreSurgeryBindingAdapters.setPreSurgeryTaskButtonLabel(secondaryButton, viewModelSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTilePreSurgeryTaskButtonLabel);
            ViewBindingsKt.setVisibleOrGone(secondaryButton, viewModelPreSurgeryTaskEnabled);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listeners never change after construction, so they are attached only on a full
            // rebind (bit 4).
            primaryButton.setOnClickListener(guidesClickListener);
            secondaryButton.setOnClickListener(checklistClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 (checklistClickListener, on secondaryButton) takes the else branch, id 2
        // (guidesClickListener, on primaryButton) takes this branch, and any other id does
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Guides need the view model, view state, surgery details model, response,
                // appointment content and preparation tile all to be non-null, or the click is
                // silently dropped. Title, location abbreviation and region come from the details
                // model, and the web header from the tile.
                EpicAppointmentDetailsViewModel _value = mViewModel;
                boolean _valueNotNull = _value != null;
                if (_valueNotNull) {
                    // Everything is read from the LiveData's current value at click time, which
                    // can differ from what executeBindings last displayed.
                    LiveData<EpicAppointmentDetailsViewState> _viewState = _value.getViewState();
                    boolean _valueViewStateNotNull = _viewState != null;
                    if (_valueViewStateNotNull) {
                        EpicAppointmentDetailsViewState _valueViewState = (EpicAppointmentDetailsViewState) _viewState.getValue();
                        if (_valueViewState != null) {
                            SurgeryDetailsModel _valueViewStateEpicAppointmentSurgeryDetailsModel = _valueViewState.getEpicAppointmentSurgeryDetailsModel();
                            if (_valueViewStateEpicAppointmentSurgeryDetailsModel != null) {
                                String title = _valueViewStateEpicAppointmentSurgeryDetailsModel.getTitle();
                                String locationAbbreviation = _valueViewStateEpicAppointmentSurgeryDetailsModel.getLocationAbbreviation();
                                String region = _valueViewStateEpicAppointmentSurgeryDetailsModel.getRegion();
                                SurgicalProcedureResponse _valueViewStateSurgicalProcedureResponse = _valueViewState.getSurgicalProcedureResponse();
                                if (_valueViewStateSurgicalProcedureResponse != null) {
                                    SurgicalAppointmentContent _valueViewStateSurgicalProcedureResponseSurgicalAppointmentContent = _valueViewStateSurgicalProcedureResponse.getSurgicalAppointmentContent();
                                    if (_valueViewStateSurgicalProcedureResponseSurgicalAppointmentContent != null) {
                                        PreSurgeryPreparationTile _valueViewStateSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile = _valueViewStateSurgicalProcedureResponseSurgicalAppointmentContent.getPreSurgeryPreparationTile();
                                        if (_valueViewStateSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile != null) {
                                            _value.onSurgeryGuidesClicked(title, locationAbbreviation, region, _valueViewStateSurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile.getSurgeryInstructionsWebHeader());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The checklist path checks the same chain except the surgery details model, which is
            // passed on even when null; only a missing tile or an earlier link drops the click.
            EpicAppointmentDetailsViewModel _value2 = mViewModel;
            boolean _valueNotNull3 = _value2 != null;
            if (_valueNotNull3) {
                LiveData<EpicAppointmentDetailsViewState> _viewState2 = _value2.getViewState();
                boolean _valueNotNull4 = _viewState2 != null;
                if (_valueNotNull4) {
                    EpicAppointmentDetailsViewState _valueViewState2 = (EpicAppointmentDetailsViewState) _viewState2.getValue();
                    boolean _valueViewStateNotNull3 = _valueViewState2 != null;
                    if (_valueViewStateNotNull3) {
                        SurgeryDetailsModel _valueViewState2EpicAppointmentSurgeryDetailsModel = _valueViewState2.getEpicAppointmentSurgeryDetailsModel();
                        SurgicalProcedureResponse _valueViewState2SurgicalProcedureResponse = _valueViewState2.getSurgicalProcedureResponse();
                        if (_valueViewState2SurgicalProcedureResponse != null) {
                            SurgicalAppointmentContent _valueViewState2SurgicalProcedureResponseSurgicalAppointmentContent = _valueViewState2SurgicalProcedureResponse.getSurgicalAppointmentContent();
                            boolean _valueViewState2SurgicalProcedureResponseSurgicalAppointmentContentNotNull = _valueViewState2SurgicalProcedureResponseSurgicalAppointmentContent != null;
                            if (_valueViewState2SurgicalProcedureResponseSurgicalAppointmentContentNotNull) {
                                PreSurgeryPreparationTile _valueViewState2SurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile = _valueViewState2SurgicalProcedureResponseSurgicalAppointmentContent.getPreSurgeryPreparationTile();
                                if (_valueViewState2SurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile != null) {
                                    _value2.onPreSurgeryChecklistClicked(_valueViewState2EpicAppointmentSurgeryDetailsModel, _valueViewState2SurgicalProcedureResponseSurgicalAppointmentContentPreSurgeryPreparationTile.getPreSurgeryChecklistWebHeader());
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
