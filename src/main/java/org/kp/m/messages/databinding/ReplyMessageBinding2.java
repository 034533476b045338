/*
 * Binds the reply-message screen to two view models. A ReplyMessageViewModel is passed into
 * included bindings and receives clicks. A CreateMessageViewModel supplies a LiveData view state
 * that drives the message list's accessibility, and it also receives body text changes. Setters
 * and observed-field changes OR bits into mDirtyFlags; executeBindings reads and clears them under
 * a lock, applies only the blocks whose masks match, then runs the three included bindings.
 * invalidateAll, setLifecycleOwner and hasPendingBindings each fan out to those same included
 * bindings.
 */
package org.kp.m.messages.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewState;
import org.kp.m.messages.data.model.AttachmentDataItemState;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.generated.callback.TextViewAfterTextChangedCallback;
import org.kp.m.messages.presentation.fragment.MessageBindingAdapters;
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel;

public class ReplyMessageBinding2 extends MessageReplyBinding implements OnClickCallback.ClickHandler, TextViewAfterTextChangedCallback.TextChangedHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot count 24 matches the mapBindings call below; included layouts sit at slots 8, 9 and
        // 10.
        IncludedLayouts includedLayouts = new IncludedLayouts(24);
        sIncludes = includedLayouts;
        // The layout at slot 1 includes include_message_attach at slot 8; the one at slot 5
        // includes the draft-delete and member-policy layouts at slots 9 and 10.
        includedLayouts.setIncludes(1, new String[]{"include_message_attach"}, new int[]{8}, new int[]{R.layout.include_message_attach});
        includedLayouts.setIncludes(5, new String[]{"include_draft_delete", "include_member_policy_link"}, new int[]{9, 10}, new int[]{R.layout.include_draft_delete, R.layout.include_member_policy_link});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id-only views with no binding expressions get fixed slots, which the constructor then
        // reads by index.
        sparseIntArray.put(R.id.include_reply_not_allowed, 6);
        sViewsWithIds.put(R.id.epic_message_send_include, 7);
        sViewsWithIds.put(R.id.message_reply_container, 11);
        sViewsWithIds.put(R.id.saved_message_toast, 12);
        sViewsWithIds.put(R.id.out_of_office_textview, 13);
        sViewsWithIds.put(R.id.reply_from_textview, 14);
        sViewsWithIds.put(R.id.reply_from_edittext, 15);
        sViewsWithIds.put(R.id.reply_to_textview, 16);
        sViewsWithIds.put(R.id.reply_to_edittext, 17);
        sViewsWithIds.put(R.id.reply_subject_textview, 18);
        sViewsWithIds.put(R.id.reply_subject_edittext, 19);
        sViewsWithIds.put(R.id.char_count_textview, 20);
        sViewsWithIds.put(R.id.attachment_body_section, 21);
        sViewsWithIds.put(R.id.reply_body_epic_webview, 22);
        sViewsWithIds.put(R.id.invalid_character_view, 23);
    }

    /**
     * Included binding at slot 9, held here rather than in the superclass. This class therefore
     * forwards invalidation, lifecycle owner and reply view model to it itself.
     */
    public final ReplyMessageBinding draftDeleteBinding;
    /**
     * The mboundView containers at slots 0, 1 and 5 are kept so their tags can be cleared.
     */
    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView5;
    /**
     * Source ids 1 and 3 share _internalCallbackOnClick, which switches on the id; mCallback2 (id
     * 2) forwards body text changes.
     */
    public final View.OnClickListener mCallback1;
    public final TextViewBindingAdapter.AfterTextChanged mCallback2;
    public final View.OnClickListener mCallback3;
    /**
     * Bits: 1 and 4 for the two observed included bindings, 2 for the view-state LiveData, 8 for
     * the reply view model, 16 for the create view model, 32 for a full rebind.
     */
    public long mDirtyFlags;

    public ReplyMessageBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, sIncludes, sViewsWithIds));
    }

    public ReplyMessageBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount 3 reserves observed-field ids 0 to 2, which onFieldChange maps to the
        // two includes and the view-state LiveData. Each cast relies on its slot holding that view
        // type.
        super(component, root, 3, (LinearLayout) bindings[21], (TextView) bindings[20], (View) bindings[7], (View) bindings[6], (LinearLayout) bindings[23], (TextOnlyBindingBase) bindings[10], (ScrollView) bindings[11], (TextView) bindings[13], (EditText) bindings[3], (WebView) bindings[22], (EditText) bindings[15], (ImageView) bindings[2], (TextView) bindings[14], (ReplyMessageBinding3) bindings[8], (EditText) bindings[19], (TextView) bindings[18], (EditText) bindings[17], (TextView) bindings[16], (RecyclerView) bindings[4], (TextView) bindings[12]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[5];
        this.mboundView5 = linearLayout2;
        linearLayout2.setTag(null);
        ReplyMessageBinding replyMessageBinding = (ReplyMessageBinding) bindings[9];
        this.draftDeleteBinding = replyMessageBinding;
        // setContainedBinding links an included binding to this parent, so a rebind request from
        // it is routed through this binding. The draft-delete binding is registered here because
        // it comes from the bindings array.
        setContainedBinding(replyMessageBinding);
        setContainedBinding(this.attachmentsInclude);
        this.messageInput.setTag(null);
        this.attachmentIcon.setTag(null);
        setContainedBinding(this.toolbarInclude);
        this.messageList.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickCallback(this, 1);
        this.mCallback3 = new OnClickCallback(this, 3);
        // Callback objects are fixed for the binding's lifetime, so executeBindings attaches them
        // only on a full rebind.
        this.mCallback2 = new TextViewAfterTextChangedCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set, not ORed, to 32 alone. That bit passes all three masks (50, 40 and 32) in
            // executeBindings, so every block runs.
            this.mDirtyFlags = 32L;
        }
        // Included bindings are invalidated too; otherwise their own views would keep stale
        // values.
        this.toolbarInclude.invalidateAll();
        this.draftDeleteBinding.invalidateAll();
        this.attachmentsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the three included ones still has dirty state.
        return this.toolbarInclude.hasPendingBindings() || this.draftDeleteBinding.hasPendingBindings() || this.attachmentsInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModelReply and viewModel ids are accepted; other ids return false.
        if (BindingVariables.viewModelReply == variableId) {
            setViewModelReply((ReplyMessageViewModel) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((CreateMessageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModelReply(@Nullable ReplyMessageViewModel viewModelReply) {
        this.mReplyMessageViewModel = viewModelReply;
        synchronized (this) {
            // Bit 8 passes only the 40 mask, so a new reply view model reaches the included
            // bindings without the view state being re-read.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingVariables.viewModelReply);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CreateMessageViewModel viewModel) {
        this.mCreateMessageViewModel = viewModel;
        synchronized (this) {
            // Bit 16 passes only the 50 mask. The view state LiveData is fetched from the new view
            // model and re-registered, while listeners stay untouched.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Passing the owner on lets the included bindings observe LiveData on the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.draftDeleteBinding.setLifecycleOwner(lifecycleOwner);
        this.attachmentsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration slots: 0 and 2 for the observed includes, 1 for the view
        // state registered in executeBindings. Any other id changes nothing.
        if (localFieldId == 0) {
            return onChangeInclude((TextOnlyBindingBase) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelViewState((LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeInclude1((ReplyMessageBinding3) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeInclude(TextOnlyBindingBase include, int fieldId) {
        // Only a whole-object change (_all) sets bit 1; a single-property change returns false and
        // schedules nothing.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeViewModelViewState(LiveData<CreateMessageViewState> viewState, int fieldId) {
        // A LiveData emission arrives with _all, so each new view state sets bit 2 and the next
        // pass re-reads the value.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeInclude1(ReplyMessageBinding3 include1, int fieldId) {
        // Same rule for the slot 2 include, setting bit 4.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        List<AttachmentDataItemState> attachmentList;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReplyMessageViewModel viewModelReply = this.mReplyMessageViewModel;
        CreateMessageViewModel viewModel = this.mCreateMessageViewModel;
        // view state live data (2), view model (16) or full rebind (32)
        if ((50 & dirtyFlags) != 0) {
            // A null view model gives a null LiveData. updateLiveDataRegistration with null drops
            // the previous observation, so an old view model's state no longer triggers rebinds.
            LiveData<?> viewState = viewModel != null ? viewModel.getViewState() : null;
            updateLiveDataRegistration(1, viewState);
            // Reads the current value once; later emissions come back through
            // onChangeViewModelViewState. Example: setViewModel(vm) sets 16, 50 & 16 is nonzero,
            // so the attachment list is read here.
            CreateMessageViewState viewStateValue = viewState != null ? (CreateMessageViewState) viewState.getValue() : null;
            attachmentList = viewStateValue != null ? viewStateValue.getAttachmentList() : null;
        } else {
            // The list stays null when no 50 bit is set, and it is unused then, because the
            // adapter call below checks the same mask.
            attachmentList = null;
        }
        if ((32 & dirtyFlags) != 0) {
            // Clicks are wired only in a full rebind: headerDivider gets callback 3 and
            // attachmentIcon gets callback 1.
            this.headerDivider.setOnClickListener(this.mCallback3);
            // Only the after-text-changed slot of the watcher is set, wired to mCallback2.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, this.mCallback2, null);
            this.attachmentIcon.setOnClickListener(this.mCallback1);
        }
        // reply view model (8) or full rebind (32)
        if ((40 & dirtyFlags) != 0) {
            // Both included bindings receive the same reply view model, which may be null.
            this.draftDeleteBinding.setViewModelReply(viewModelReply);
            this.toolbarInclude.setViewModelReply(viewModelReply);
        }
        if ((50 & dirtyFlags) != 0) {
            // The attachment list, possibly null, decides through MessageBindingAdapters how
            // messageList is exposed to accessibility services.
            MessageBindingAdapters.isImportantForAccessibility(this.messageList, attachmentList);
        }
        // Included bindings run their pending work on every pass, whatever bits were set here, so
        // values pushed into them above take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.draftDeleteBinding);
        ViewDataBinding.executeBindingsOn(this.attachmentsInclude);
    }

    @Override // org.kp.m.messages.generated.callback.TextViewAfterTextChangedCallback.TextChangedHandler
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // Body text reaches the create view model only when both it and the Editable are non-null,
        // and it is passed as a String.
        CreateMessageViewModel viewModel = this.mCreateMessageViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        boolean callbackArg_0JavaLangObjectNull = (callbackArg_0 != null);
        if (viewModelJavaLangObjectNull && callbackArg_0JavaLangObjectNull) {
            callbackArg_0.toString();
            viewModel.onMessageBodyTextChanged(callbackArg_0.toString());
        }
    }

    @Override // org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 (attachment icon) calls onReplyFromPrivacyImageClicked and source 3 (header
        // divider) calls onSendButtonClicked. Any other id is ignored, and so is a click while the
        // reply view model is null.
        if (sourceId != 1) {
            if (sourceId == 3) {
                ReplyMessageViewModel viewModel = this.mReplyMessageViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSendButtonClicked();
                    return;
                }
                return;
            }
            return;
        }
        ReplyMessageViewModel viewModel2 = this.mReplyMessageViewModel;
        boolean viewModelJavaLangObjectNull2 = (viewModel2 != null);
        if (viewModelJavaLangObjectNull2) {
            viewModel2.onReplyFromPrivacyImageClicked();
        }
    }
}
