/*
 * Binds the pending-claim add-info screen to a PendingClaimAddInfoViewModel by observing its
 * viewState LiveData. Each pass of executeBindings reads the claim, note text, document list and
 * submit result from the current state. It uses them to fill labels and to switch the screen
 * between a form layout and a success layout. Changes arrive as bits in mDirtyFlags (0x1 state
 * value changed, 0x2 view model replaced, 0x4 full refresh), and each setter or change handler
 * sets its bit and asks for a rebind instead of writing views itself. Listeners built in the
 * constructor send clicks and note edits back to the view model, tagged with source ids.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.generated.callback.TextChangedListener;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsAddInfoViewState;
import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.m.core.viewmodel.BaseViewModel2;

/**
 * Implements both callback interfaces so the listener objects it builds can call back into this
 * binding with their source id.
 */
public class ActivityPendingClaimAddInfoBinding extends PendingClaimsBinding2 implements TextChangedListener.TextChangedCallback, ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three layout ids with no bound expression to their slots in the 36-entry view array
     * (33 scroll view, 34 main container, 35 guideline), so mapBindings can find them by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root constraint layout, slot 0 of the view array, which the superclass constructor is not
     * given.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Text watcher on searchEditText with source id 3; each change reaches onNotesTextChanged.
     */
    @NonNull
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback17;

    /**
     * Source id 6, attached to secondaryButton, which is visible only after submit; it returns to
     * pending claims.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback19;

    /**
     * Source id 4, attached to searchEditText as a click; it records a note click.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback18;

    /**
     * Source id 1, attached to actionButton; it opens claim details.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback16;

    /**
     * Source id 2, attached to primaryButton; it starts adding documents.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback21;

    /**
     * Source id 5, attached to tertiaryButton; it submits the request.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback20;

    /**
     * Pending-change bits, read and written only under this binding's lock; the -1 start is
     * replaced by 0x4 when the constructor calls invalidateAll, and bits above 0x4 appear only on
     * the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.claims_scrollview, 33);
        sViewsWithIds.put(R.id.main_container, 34);
        sViewsWithIds.put(R.id.guideline, 35);
    }

    public ActivityPendingClaimAddInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects views into 36 slots (0 to 35) from the root, then hands them to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public ActivityPendingClaimAddInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] inf) {
        // The 1 is the count of observed fields: only the viewState LiveData, registered as local
        // field 0 in executeBindings.
        super(bindingComponent, root0, 1
                , (androidx.appcompat.widget.AppCompatButton) inf[16]
                , (android.widget.TextView) inf[5]
                , (android.widget.TextView) inf[28]
                , (android.widget.ScrollView) inf[33]
                , (android.view.View) inf[3]
                , (android.widget.TextView) inf[8]
                , (android.widget.TextView) inf[26]
                , (android.view.View) inf[12]
                , (android.widget.TextView) inf[14]
                , (android.widget.TextView) inf[13]
                , (androidx.recyclerview.widget.RecyclerView) inf[15]
                , (androidx.constraintlayout.widget.Guideline) inf[35]
                , (android.widget.TextView) inf[31]
                , (android.widget.TextView) inf[30]
                , (android.view.View) inf[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) inf[34]
                , (android.widget.TextView) inf[4]
                , (android.widget.TextView) inf[25]
                , (android.widget.TextView) inf[24]
                , (android.view.View) inf[18]
                , (android.widget.TextView) inf[20]
                , (android.widget.EditText) inf[22]
                , (android.widget.TextView) inf[21]
                , (android.widget.TextView) inf[19]
                , (com.google.android.material.appbar.AppBarLayout) inf[1]
                , (androidx.appcompat.widget.AppCompatButton) inf[32]
                , (android.widget.TextView) inf[7]
                , (android.view.View) inf[11]
                , (android.view.View) inf[17]
                , (androidx.appcompat.widget.AppCompatButton) inf[27]
                , (android.widget.ImageView) inf[29]
                , (androidx.appcompat.widget.Toolbar) inf[2]
                , (android.widget.TextView) inf[6]
                , (android.widget.TextView) inf[9]
                , (androidx.appcompat.widget.AppCompatButton) inf[10]
        );
        // Clears the tag of each bound view once it has been located; the id-mapped slots 33 to 35
        // are left as they are.
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.separatorView.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.recyclerView.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.bottomDivider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) inf[0];
        this.mboundView0.setTag(null);
        this.claimText.setTag(null);
        this.balanceText.setTag(null);
        this.feeText.setTag(null);
        this.topDivider.setTag(null);
        this.copayText.setTag(null);
        this.searchEditText.setTag(null);
        this.limitText.setTag(null);
        this.noteText.setTag(null);
        this.appBarLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.emptyStateText.setTag(null);
        this.headerDivider.setTag(null);
        this.footerDivider.setTag(null);
        this.tertiaryButton.setTag(null);
        this.iconImage.setTag(null);
        this.toolbar.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root0);
        // listeners
        this.mCallback17 = new org.kp.m.coverageandcosts.generated.callback.TextChangedListener(this, 3);
        this.mCallback19 = new org.kp.m.coverageandcosts.generated.callback.ViewClickListener(this, 6);
        this.mCallback18 = new org.kp.m.coverageandcosts.generated.callback.ViewClickListener(this, 4);
        this.mCallback16 = new org.kp.m.coverageandcosts.generated.callback.ViewClickListener(this, 1);
        this.mCallback21 = new org.kp.m.coverageandcosts.generated.callback.ViewClickListener(this, 2);
        this.mCallback20 = new org.kp.m.coverageandcosts.generated.callback.ViewClickListener(this, 5);
        // Runs after the listeners exist, because the first bind attaches them under the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any other bits with 0x4 alone, which executeBindings treats both as a
            // full refresh (inside the 0x7 mask) and as the signal to attach listeners.
            mDirtyFlags = 0x4L;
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((PendingClaimAddInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PendingClaimAddInfoViewModel viewModel) {
        // Sets 0x2 so the next pass re-reads viewState from this model and moves the LiveData
        // observation to it; with null, the form shows with empty claim values and no observed
        // state.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the viewState LiveData registered in executeBindings; any other id is
        // reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((LiveData<PendingClaimsAddInfoViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelViewState(LiveData<PendingClaimsAddInfoViewState> ViewModelViewState, int fieldId) {
        // Sets 0x1 and reports a change only when fieldId is _all; any other field id is left
        // unhandled.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock, so a change arriving while views are
        // written sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        BaseViewModel2 viewModel = mViewModel;
        String serviceTypeLabel = null;
        String serviceDateLabel = null;
        String toolbarTitle = null;
        String claimTitle = null;
        String vendorLabel = null;
        String patientNameLabel = null;
        String claimDetailsDescription = null;
        String charLimitLabel = null;
        String charLimitContentDescription = null;
        String notesLabelContentDescription = null;
        String addDocumentsButtonText = null;
        boolean rfiSubmitSuccess = false;
        // VISIBLE once the RFI was submitted, GONE before
        int successVisibility = 0;
        // GONE once the RFI was submitted, VISIBLE before
        int formVisibility = 0;
        int documentListSize = 0;

        // Any of the three change bits re-derives every value, since everything on screen hangs
        // off the single viewState.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Object> viewModelViewState = null;
            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // Observes the current viewState, or stops observing when it is null, under local
            // field 0 so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelViewState);

            PendingClaimsAddInfoViewState viewState = null;
            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewState = (PendingClaimsAddInfoViewState) viewModelViewState.getValue();
            }

            RfiClaim rfiClaim = null;
            String rfiNoteText = null;
            List<ViewTypeItem> documentList = null;
            Boolean isRfiSubmitSuccess = null;
            // With no state yet, the claim, note and list stay null and the success flag unboxes
            // to false, so the form layout shows.
            if (viewState != null) {
                rfiClaim = viewState.getRfiClaim();
                rfiNoteText = viewState.getRfiNoteText();
                documentList = viewState.getDocumentList();
                isRfiSubmitSuccess = viewState.isRfiSubmitSuccess();
            }

            String serviceNameFirst = null;
            String serviceFromDate = null;
            String rfiLetterDate = null;
            String firstName = null;
            String lastName = null;
            String claimId = null;
            String vendor = null;
            if (rfiClaim != null) {
                serviceNameFirst = rfiClaim.getServiceNameFirst();
                serviceFromDate = rfiClaim.getServiceFromDate();
                rfiLetterDate = rfiClaim.getRfiLetterDate();
                firstName = rfiClaim.getFirstName();
                lastName = rfiClaim.getLastName();
                claimId = rfiClaim.getClaimId();
                vendor = rfiClaim.getVendor();
            }

            // A missing note counts as length 0; a note of "abc" gives 3, passed as "3" to the
            // limit labels.
            int rfiNoteLength = 0;
            if (rfiNoteText != null) {
                rfiNoteLength = rfiNoteText.length();
            }
            if (documentList != null) {
                documentListSize = documentList.size();
            }

            // A null success flag counts as false.
            rfiSubmitSuccess = ViewDataBinding.safeUnbox(isRfiSubmitSuccess);

            if ((dirtyFlags & 0x7L) != 0) {
                // Records which branch was taken; 0x800, set when the request is not yet
                // submitted, is the bit the document-list rule reads below.
                if (rfiSubmitSuccess) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

            // Each label fills a format resource read through the view that shows it; claimId
            // feeds both the toolbar title and the subtitle shown after submit.
            serviceTypeLabel = String.format(this.emptyStateText.getResources().getString(R.string.service_type), serviceNameFirst);
            serviceDateLabel = String.format(this.amountText.getResources().getString(R.string.date_of_service), serviceFromDate);
            patientNameLabel = String.format(this.summaryText.getResources().getString(R.string.patient_Name), firstName, lastName);
            claimDetailsDescription = String.format(this.titleText.getResources().getString(R.string.claim_details_sub_desc), claimId, rfiLetterDate);
            toolbarTitle = String.format(this.toolbar.getResources().getString(R.string.claim_title), claimId);
            claimTitle = String.format(this.subtitleText.getResources().getString(R.string.claim_title), claimId);
            vendorLabel = String.format(this.detailText.getResources().getString(R.string.vendor_name), vendor);
            String rfiNoteLengthString = Integer.toString(rfiNoteLength);
            // One attached document already switches the button text from add_documents_btn_txt to
            // add_more_documents_btn_txt.
            boolean hasDocuments = documentListSize > 0;
            // Submitted shows only the success views (subtitle, header, footer, secondary button,
            // icon); otherwise only the form views show.
            successVisibility = rfiSubmitSuccess ? View.VISIBLE : View.GONE;
            formVisibility = rfiSubmitSuccess ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hasDocuments ? 0x400L : 0x200L;
            }
            // The visible limit label and the balanceText description both carry the current note
            // length; the description uses the accessibility variant of the limit string.
            charLimitLabel = String.format(this.balanceText.getResources().getString(R.string.note_container_max_char_limit), rfiNoteLengthString);
            String notesCharLimitAccessLabel = String.format(this.limitText.getResources().getString(R.string.note_container_max_char_limit_access_label), rfiNoteLengthString);
            charLimitContentDescription = String.format(this.balanceText.getResources().getString(R.string.note_container_max_char_limit_access_label), rfiNoteLengthString);
            addDocumentsButtonText = this.primaryButton.getResources().getString(hasDocuments ? R.string.add_more_documents_btn_txt : R.string.add_documents_btn_txt);
            // Spoken description for limitText: the edit_text_ada pattern filled with the notes
            // label, the character-limit text and the length-bearing access label.
            notesLabelContentDescription = String.format(this.limitText.getResources().getString(R.string.edit_text_ada),
                    this.limitText.getResources().getString(R.string.notes_label_txt),
                    this.limitText.getResources().getString(R.string.character_limit), notesCharLimitAccessLabel);
        }

        // the document list is hidden after submitting or while it is empty
        boolean hideDocuments = (dirtyFlags & 0x800L) != 0 && documentListSize == 0;
        int documentListVisibility = 0;
        // Trace: not submitted with two documents sets 0x800, size 2 keeps hideDocuments false, so
        // the list is VISIBLE; submitted forces GONE whatever the size; with no change bit the
        // list keeps its previous visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if (rfiSubmitSuccess) {
                hideDocuments = true;
            }
            dirtyFlags |= hideDocuments ? 0x10L : 0x8L;
            documentListVisibility = hideDocuments ? View.GONE : View.VISIBLE;
        }

        // Listeners are attached only on a full refresh, which the constructor triggers; a
        // view-model swap alone does not re-attach them, and none is needed, since the callbacks
        // read mViewModel when they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(mCallback21);
            this.searchEditText.setOnClickListener(mCallback18);
            // Only the on-text-changed hook is installed; the before-change, after-change and
            // attribute-change hooks stay null.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, mCallback17, null, null);
            this.secondaryButton.setOnClickListener(mCallback19);
            this.tertiaryButton.setOnClickListener(mCallback20);
            this.actionButton.setOnClickListener(mCallback16);
        }
        // Every text and visibility is rewritten on any change bit, so the views match the state
        // snapshot taken above.
        if ((dirtyFlags & 0x7L) != 0) {
            this.primaryButton.setVisibility(formVisibility);
            TextViewBindingAdapter.setText(this.primaryButton, addDocumentsButtonText);
            TextViewBindingAdapter.setText(this.titleText, claimDetailsDescription);
            this.titleText.setVisibility(formVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, claimTitle);
            this.subtitleText.setVisibility(successVisibility);
            this.divider.setVisibility(formVisibility);
            TextViewBindingAdapter.setText(this.amountText, serviceDateLabel);
            this.amountText.setVisibility(formVisibility);
            this.totalText.setVisibility(formVisibility);
            this.separatorView.setVisibility(formVisibility);
            this.statusText.setVisibility(formVisibility);
            this.dateText.setVisibility(formVisibility);
            // The document list takes its own visibility instead of formVisibility, so an empty
            // list stays hidden even while the form shows.
            this.recyclerView.setVisibility(documentListVisibility);
            this.headerText.setVisibility(successVisibility);
            this.footerText.setVisibility(successVisibility);
            this.bottomDivider.setVisibility(formVisibility);
            this.claimText.setVisibility(formVisibility);
            TextViewBindingAdapter.setText(this.balanceText, charLimitLabel);
            this.balanceText.setVisibility(formVisibility);
            this.feeText.setVisibility(formVisibility);
            this.topDivider.setVisibility(formVisibility);
            this.copayText.setVisibility(formVisibility);
            this.noteText.setVisibility(formVisibility);
            this.appBarLayout.setVisibility(formVisibility);
            this.secondaryButton.setVisibility(successVisibility);
            TextViewBindingAdapter.setText(this.emptyStateText, serviceTypeLabel);
            this.emptyStateText.setVisibility(formVisibility);
            this.headerDivider.setVisibility(formVisibility);
            this.footerDivider.setVisibility(formVisibility);
            this.tertiaryButton.setVisibility(formVisibility);
            this.iconImage.setVisibility(successVisibility);
            this.toolbar.setTitle(toolbarTitle);
            TextViewBindingAdapter.setText(this.summaryText, patientNameLabel);
            this.summaryText.setVisibility(formVisibility);
            TextViewBindingAdapter.setText(this.detailText, vendorLabel);
            this.detailText.setVisibility(formVisibility);
            this.actionButton.setVisibility(formVisibility);
            // setContentDescription exists from API level 4, hence the check before setting the
            // two spoken labels.
            if (getBuildSdkInt() >= 4) {
                this.balanceText.setContentDescription(charLimitContentDescription);
                this.limitText.setContentDescription(notesLabelContentDescription);
            }
        }
    }

    // callback impls for mCallback17
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        PendingClaimAddInfoViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Text changes are dropped while no view model is set; only the new text is forwarded, not
        // the start, before and count arguments.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNotesTextChanged(callbackArg_0);
        }
    }

    // callback impls for mCallback16, mCallback21, mCallback18, mCallback20 and mCallback19
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PendingClaimAddInfoViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Ids match the listener constructors: 1 action button, 2 primary button, 4 note field
        // click, 5 tertiary button, 6 secondary button; id 3 belongs to the text watcher, and an
        // unmatched id does nothing.
        switch (sourceId) {
            case 1:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClaimDetailsButtonClick();
                }
                break;
            case 2:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddDocumentsButtonClick();
                }
                break;
            case 4:
                if (viewModelJavaLangObjectNull) {
                    viewModel.recordAddInfoViewNoteClick();
                }
                break;
            case 5:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSubmitButtonClicked();
                }
                break;
            case 6:
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReturnToPendingClaimsButtonClick();
                }
                break;
        }
    }
}
