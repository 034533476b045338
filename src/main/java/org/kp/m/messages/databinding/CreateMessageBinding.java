/*
 * Binds the create-message screen layout to a CreateMessageViewState and a CreateMessageViewModel,
 * adding the binding logic to CreateMessageFragmentBinding. The setters and the child-binding
 * change hooks set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, copies view-state values into views and child bindings, and installs
 * listeners on a full rebind. Clicks and text edits come back through numbered OnClickCallback and
 * TextViewAfterTextChangedCallback objects into two dispatch switches that call the view model.
 * Three inverse listeners write category, subcategory and recipient text back into the view state.
 */
package org.kp.m.messages.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewState;
import org.kp.m.messages.data.model.AttachmentDataItemState;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.generated.callback.TextViewAfterTextChangedCallback;
import org.kp.m.messages.presentation.fragment.MessageBindingAdapters;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipient;

public class CreateMessageBinding extends CreateMessageFragmentBinding implements OnClickCallback.ClickHandler, TextViewAfterTextChangedCallback.TextChangedHandler {

    /**
     * Describes the included layouts for mapBindings. Under the view at slot 1, four includes fill
     * slots 19-22. Under slot 2, one include fills slot 18. Under slot 16, two includes fill slots
     * 23-24. mapBindings creates a child binding for each of these slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have ids but no binding expressions, so
     * mapBindings can still place them in the array (slots 17 and 25-33).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root scroll view from slot 0; its binding tag is cleared in the constructor.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Visibility follows myChartEnabled, so this view is shown exactly when recipientEditText and
     * mboundView6 are gone.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView11;
    /**
     * Container at slot 16 that hosts the policy-link and draft-delete includes.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    /**
     * Child binding for the draft-delete include at slot 24. It receives the lifecycle owner and
     * is rebound, invalidated and checked for pending work together with the other children.
     */
    @NonNull
    public final ReplyMessageBinding mboundView241;
    /**
     * Container at slot 2 that hosts the important-notice include.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Binding of the important-notice include at slot 18. It is the one child that receives the
     * view model, in the 0xc0 branch of executeBindings.
     */
    @NonNull
    public final CreateMessageBinding2 mboundView181;
    /**
     * Visibility follows myChartDisabled, the inverse of mboundView11 and titleTextView.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    /**
     * Each listener object carries a fixed source id. OnClickCallback ids reach
     * _internalCallbackOnClick and AfterTextChanged ids reach _internalCallbackAfterTextChanged,
     * so an id must match a case in the right switch to have any effect.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback14;
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    /**
     * Inverse listener currently registered on the category child binding. executeBindings passes
     * it as the old listener to swap out, then records the new one here.
     */
    public InverseBindingListener categoryListener;
    public InverseBindingListener subCategoryListener;
    /**
     * Two-way listener for recipientEditText that writes the typed recipient text back into the
     * view state.
     */
    public InverseBindingListener toInverseListener;
    /* flag mapping
        flag 0 (0x1L): categoryBinding
        flag 1 (0x2L): recommendationsBinding
        flag 2 (0x4L): attachmentBinding
        flag 3 (0x8L): subcategoryBinding
        flag 4 (0x10L): policyLinkBinding
        flag 5 (0x20L): viewState
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): listeners and inverse bindings
    flag mapping end*/
    public long mDirtyFlags;
    /**
     * Built once in the constructor; each fires when its child binding reports a BR.categoryText
     * change. Both watch the same property id because category and subcategory use the same
     * ComposeCategoryBinding type.
     */
    public ViewDataBinding.PropertyChangedInverseListener categoryInverseListener;
    public ViewDataBinding.PropertyChangedInverseListener subCategoryInverseListener;

    static {
        // 34 matches the slot count passed to mapBindings; slots run from 0 to 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, new String[]{"include_message_category_subcategory", "include_message_category_subcategory", "include_message_recommendations", "include_message_attach"}, new int[]{19, 20, 21, 22}, new int[]{R.layout.include_message_category_subcategory, R.layout.include_message_category_subcategory, R.layout.include_message_recommendations, R.layout.include_message_attach});
        sIncludes.setIncludes(2, new String[]{"msgs_important_notice_layout"}, new int[]{18}, new int[]{R.layout.msgs_important_notice_layout});
        sIncludes.setIncludes(16, new String[]{"include_member_policy_link", "include_draft_delete"}, new int[]{23, 24}, new int[]{R.layout.include_member_policy_link, R.layout.include_draft_delete});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epic_message_send_include, 17);
        sViewsWithIds.put(R.id.out_of_office_textview, 25);
        sViewsWithIds.put(R.id.saved_message_toast, 26);
        sViewsWithIds.put(R.id.compose_message_type_textview, 27);
        sViewsWithIds.put(R.id.compose_to_textview, 28);
        sViewsWithIds.put(R.id.compose_message_subject_row, 29);
        sViewsWithIds.put(R.id.body_container, 30);
        sViewsWithIds.put(R.id.char_count_textview, 31);
        sViewsWithIds.put(R.id.attachment_body_section, 32);
        sViewsWithIds.put(R.id.invalid_character_view, 33);
    }

    public CreateMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 34 slots laid out as sIncludes and
        // sViewsWithIds describe. The other constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public CreateMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching cases 0-4 in onFieldChange. Each
        // slot must hold the type it is cast to, or a ClassCastException is thrown here.
        super(bindingComponent, root, 5, (android.widget.LinearLayout) bindings[32], (android.widget.RelativeLayout) bindings[30], (android.widget.TextView) bindings[31], (android.widget.EditText) bindings[14], (android.widget.EditText) bindings[7], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[8], (ReplyMessageBinding3) bindings[22], (ComposeCategoryBinding) bindings[19], (android.widget.LinearLayout) bindings[4], (RecommendationBindingBase) bindings[21], (ComposeCategoryBinding) bindings[20], (android.widget.LinearLayout) bindings[29], (android.widget.LinearLayout) bindings[10], (android.widget.Button) bindings[3], (android.widget.TextView) bindings[27], (android.widget.EditText) bindings[13], (android.widget.EditText) bindings[12], (android.widget.TextView) bindings[28], (android.view.View) bindings[17], (android.widget.LinearLayout) bindings[33], (TextOnlyBindingBase) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.TextView) bindings[25], (androidx.recyclerview.widget.RecyclerView) bindings[15], (android.widget.TextView) bindings[26], (android.widget.LinearLayout) bindings[1]);
        this.categoryInverseListener = new ViewDataBinding.PropertyChangedInverseListener(BR.categoryText) {
            @Override
            public void onChange() {
                // Reads the new text from the category child binding and stores it with
                // setCategoryText. If no view state is set, the edit is dropped.
                java.lang.String callbackArg_0 = CreateMessageBinding.this.categoryBinding.getCategoryText();
                // localize variables for thread safety
                // viewState
                CreateMessageViewState viewState = mViewState;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;



                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {

                    viewState.setCategoryText(((java.lang.String) (callbackArg_0)));
                }
            }
        };
        this.subCategoryInverseListener = new ViewDataBinding.PropertyChangedInverseListener(BR.categoryText) {
            @Override
            public void onChange() {
                // Same as the category listener, but reads subcategoryBinding and stores the text
                // with setSubCategoryText.
                java.lang.String callbackArg_0 = CreateMessageBinding.this.subcategoryBinding.getCategoryText();
                // localize variables for thread safety
                // viewState
                CreateMessageViewState viewState = mViewState;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;



                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {

                    viewState.setSubCategoryText(((java.lang.String) (callbackArg_0)));
                }
            }
        };
        // The text watcher installed in executeBindings calls this after each edit of
        // recipientEditText. The current text goes to viewState.setToValue unless no view state is
        // set.
        this.toInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewState.getToValue()
                //         is viewState.setToValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(recipientEditText);
                // localize variables for thread safety
                // viewState
                CreateMessageViewState viewState = mViewState;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;



                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {

                    viewState.setToValue(((java.lang.String) (callbackArg_0)));
                }
            }
        };
        // All bits stay set until invalidateAll, called at the end of this constructor, replaces
        // them with 0x80, the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find the views. The click
        // handlers later read whatever tag is on subjectEditText and recipientEditText at click
        // time.
        this.bodyEditText.setTag(null);
        this.subjectEditText.setTag(null);
        this.attachIcon.setTag(null);
        this.messageSendIcon.setTag(null);
        // setContainedBinding makes this binding the container of the child, so rebinds the child
        // requests are routed through this root.
        setContainedBinding(this.attachmentBinding);
        setContainedBinding(this.categoryBinding);
        this.categoryContainer.setTag(null);
        setContainedBinding(this.recommendationBinding);
        setContainedBinding(this.subcategoryBinding);
        this.footerContainer.setTag(null);
        this.sendButton.setTag(null);
        this.messageInput.setTag(null);
        this.recipientEditText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView241 = (ReplyMessageBinding) bindings[24];
        setContainedBinding(this.mboundView241);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView181 = (CreateMessageBinding2) bindings[18];
        setContainedBinding(this.mboundView181);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.attachmentInfo);
        this.titleTextView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickCallback(this, 1);
        this.mCallback13 = new OnClickCallback(this, 13);
        this.mCallback9 = new OnClickCallback(this, 9);
        this.mCallback4 = new OnClickCallback(this, 4);
        this.mCallback2 = new TextViewAfterTextChangedCallback(this, 2);
        this.mCallback10 = new OnClickCallback(this, 10);
        this.mCallback5 = new OnClickCallback(this, 5);
        this.mCallback3 = new TextViewAfterTextChangedCallback(this, 3);
        this.mCallback11 = new OnClickCallback(this, 11);
        this.mCallback6 = new OnClickCallback(this, 6);
        this.mCallback14 = new TextViewAfterTextChangedCallback(this, 14);
        this.mCallback12 = new TextViewAfterTextChangedCallback(this, 12);
        this.mCallback8 = new OnClickCallback(this, 8);
        this.mCallback7 = new OnClickCallback(this, 7);
        // Sets the full-rebind bit here and in every child, and schedules the first pass, which
        // installs all listeners and values.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all seven child bindings so each of them uses the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView181.setLifecycleOwner(lifecycleOwner);
        this.categoryBinding.setLifecycleOwner(lifecycleOwner);
        this.subcategoryBinding.setLifecycleOwner(lifecycleOwner);
        this.recommendationBinding.setLifecycleOwner(lifecycleOwner);
        this.attachmentBinding.setLifecycleOwner(lifecycleOwner);
        this.attachmentInfo.setLifecycleOwner(lifecycleOwner);
        this.mboundView241.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than viewState and viewModel, so the caller learns that
        // the variable does not exist in this layout.
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((CreateMessageViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CreateMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable CreateMessageViewState ViewState) {
        // The field is written before the dirty bit, so a pass that sees bit 0x20 reads the new
        // state. The views are updated later, in executeBindings, not here.
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CreateMessageViewModel ViewModel) {
        // Bit 0x40 matters only in the 0xc0 branch of executeBindings, which hands the model to
        // the important-notice binding. The click and text handlers read mViewModel at event time,
        // so they see the new model even before a rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the field was registered with, 0-4. Any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCategoryBinding((ComposeCategoryBinding) object, fieldId);
            case 1:
                return onChangeRecommendationsBinding((RecommendationBindingBase) object, fieldId);
            case 2:
                return onChangeAttachmentBinding((ReplyMessageBinding3) object, fieldId);
            case 3:
                return onChangeSubcategoryBinding((ComposeCategoryBinding) object, fieldId);
            case 4:
                return onChangePolicyLinkBinding((TextOnlyBindingBase) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCategoryBinding(ComposeCategoryBinding CategoryBinding, int fieldId) {
        // Only a change of all properties (BR._all) sets bit 0x1; returning true makes
        // ViewDataBinding schedule a rebind. No branch of executeBindings tests this bit on its
        // own, but it keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRecommendationsBinding(RecommendationBindingBase RecommendationsBinding, int fieldId) {
        // Same rule for the recommendations binding, bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAttachmentBinding(ReplyMessageBinding3 AttachmentBinding, int fieldId) {
        // Same rule for the attachment binding, bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubcategoryBinding(ComposeCategoryBinding SubcategoryBinding, int fieldId) {
        // Same rule for the subcategory binding, bit 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePolicyLinkBinding(TextOnlyBindingBase PolicyLinkBinding, int fieldId) {
        // Same rule for the policy-link binding, bit 0x10.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the dirty bits under the lock, so a change made while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewState
        CreateMessageViewState viewState = mViewState;
        // The fields are copied to locals so a setter running on another thread cannot swap the
        // objects between reads in this pass.
        CreateMessageViewModel viewModel = mViewModel;
        // Defaults used when the view state is null: null strings and false flags. They are
        // applied only under the same 0xa0 test, so they never overwrite views when the view state
        // is clean.
        boolean viewStateIsDoctorOfficeOrMyChartView = false;
        java.lang.String viewStateGetFromValue = null;
        List<AttachmentDataItemState> viewStateGetAttachmentList = null;
        java.lang.String viewStateGetSubCategoryText = null;
        java.lang.String viewStateGetMessageTileType = null;
        java.lang.String viewStateGetToValue = null;
        java.lang.String viewStateGetCategoryText = null;
        boolean myChartEnabled = false;
        boolean myChartDisabled = false;
        boolean messageTypeMyChartEnabled = false;
        // 0xa0 is viewState (0x20) or full rebind (0x80). For example, setViewState alone gives
        // 0x20, and 0x20 & 0xa0 = 0x20, so the values are read. setViewModel alone gives 0x40, and
        // 0x40 & 0xa0 = 0, so they are skipped.
        if ((dirtyFlags & 0xa0L) != 0) {
            java.lang.Boolean userMyChartEnabledForMessageType = null;
            java.lang.Boolean userMyChartEnabledForVisibility = null;
            // With a null view state every getter is skipped, and the views receive null text and
            // false flags.
            if (viewState != null) {
                userMyChartEnabledForMessageType = viewState.isUserMyChartEnabled();
                viewStateGetCategoryText = viewState.getCategoryText();
                userMyChartEnabledForVisibility = viewState.isUserMyChartEnabled();
                viewStateGetMessageTileType = viewState.getMessageTileType();
                viewStateGetToValue = viewState.getToValue();
                viewStateGetAttachmentList = viewState.getAttachmentList();
                viewStateGetSubCategoryText = viewState.getSubCategoryText();
                viewStateIsDoctorOfficeOrMyChartView = viewState.isDoctorOfficeOrMyChartView();
                viewStateGetFromValue = viewState.getFromValue();
            }
            // safeUnbox turns a null Boolean into false. For example, if isUserMyChartEnabled
            // returns null, myChartEnabled is false and myChartDisabled is true. recipientEditText
            // and mboundView6 are then shown, and mboundView11 and titleTextView are gone.
            messageTypeMyChartEnabled = ViewDataBinding.safeUnbox(userMyChartEnabledForMessageType);
            myChartEnabled = ViewDataBinding.safeUnbox(userMyChartEnabledForVisibility);
            myChartDisabled = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!myChartEnabled));
        }
        // Full rebind only: installs every click listener, text watcher and inverse listener.
        // setViewState and setViewModel never set 0x80, so these are set on the first pass after
        // invalidateAll and not on ordinary updates.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.bodyEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.mCallback14, (InverseBindingListener) null);
            this.subjectEditText.setOnClickListener(this.mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.subjectEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.mCallback3, (InverseBindingListener) null);
            this.attachIcon.setOnClickListener(this.mCallback6);
            this.messageSendIcon.setOnClickListener(this.mCallback5);
            // Swaps the stored categoryListener for categoryInverseListener on the child binding.
            // The field is updated at the end of this pass so the next swap removes the right
            // listener.
            ViewDataBinding.setBindingInverseListener(this.categoryBinding, this.categoryListener, this.categoryInverseListener);
            this.categoryBinding.getRoot().setOnClickListener(this.mCallback8);
            this.recommendationBinding.setRecommendationClick(this.mCallback10);
            this.recommendationBinding.getRoot().setOnClickListener(this.mCallback11);
            ViewDataBinding.setBindingInverseListener(this.subcategoryBinding, this.subCategoryListener, this.subCategoryInverseListener);
            this.subcategoryBinding.getRoot().setOnClickListener(this.mCallback9);
            this.sendButton.setOnClickListener(this.mCallback1);
            this.messageInput.setOnClickListener(this.mCallback13);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.mCallback12, (InverseBindingListener) null);
            this.recipientEditText.setOnClickListener(this.mCallback7);
            // This watcher has no after-text callback. It only runs toInverseListener, which
            // writes the recipient text back to the view state.
            TextViewBindingAdapter.setTextWatcher(this.recipientEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, toInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.titleTextView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.mCallback2, (InverseBindingListener) null);
        }
        // Applies the values read above. categoryContainer and footerContainer both follow
        // isDoctorOfficeOrMyChartView, while the recipient field and the title text swap
        // visibility on the MyChart flag.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.categoryBinding.setCategoryText(viewStateGetCategoryText);
            ViewBindingsKt.setVisibleOrGone(this.categoryContainer, viewStateIsDoctorOfficeOrMyChartView);
            this.subcategoryBinding.setCategoryText(viewStateGetSubCategoryText);
            ViewBindingsKt.setVisibleOrGone(this.footerContainer, viewStateIsDoctorOfficeOrMyChartView);
            // The send button is given the message tile type and the MyChart flag through
            // MessageBindingAdapters.setMessageTypeValue.
            MessageBindingAdapters.setMessageTypeValue(this.sendButton, viewStateGetMessageTileType, messageTypeMyChartEnabled);
            TextViewBindingAdapter.setText(this.recipientEditText, viewStateGetToValue);
            ViewBindingsKt.setVisibleOrGone(this.recipientEditText, myChartDisabled);
            ViewBindingsKt.setVisibleOrGone(this.mboundView11, myChartEnabled);
            ViewBindingsKt.setVisibleOrGone(this.mboundView6, myChartDisabled);
            TextViewBindingAdapter.setText(this.titleTextView, viewStateGetFromValue);
            ViewBindingsKt.setVisibleOrGone(this.titleTextView, myChartEnabled);
            // The attachment list is handed to the recycler view through MessageBindingAdapters; a
            // null list is passed when the view state is null.
            MessageBindingAdapters.isImportantForAccessibility(this.recyclerView, viewStateGetAttachmentList);
        }
        // 0xc0 is viewModel (0x40) or full rebind (0x80).
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView181.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Recorded after registration, so the next full rebind passes these as the old
            // listeners to remove.
            this.categoryListener = this.categoryInverseListener;
            this.subCategoryListener = this.subCategoryInverseListener;
        }
        // Every child is asked to run on every pass; each does work only if it has pending
        // bindings of its own.
        executeBindingsOn(mboundView181);
        executeBindingsOn(categoryBinding);
        executeBindingsOn(subcategoryBinding);
        executeBindingsOn(recommendationBinding);
        executeBindingsOn(attachmentBinding);
        executeBindingsOn(attachmentInfo);
        executeBindingsOn(mboundView241);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone is enough, because every branch of
            // executeBindings includes that bit in its mask.
            mDirtyFlags = 0x80L;
        }
        mboundView181.invalidateAll();
        categoryBinding.invalidateAll();
        subcategoryBinding.invalidateAll();
        recommendationBinding.invalidateAll();
        attachmentBinding.invalidateAll();
        attachmentInfo.invalidateAll();
        mboundView241.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock first, then each child in order; the first one with
        // pending work returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView181.hasPendingBindings()) {
            return true;
        }
        if (categoryBinding.hasPendingBindings()) {
            return true;
        }
        if (subcategoryBinding.hasPendingBindings()) {
            return true;
        }
        if (recommendationBinding.hasPendingBindings()) {
            return true;
        }
        if (attachmentBinding.hasPendingBindings()) {
            return true;
        }
        if (attachmentInfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView241.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickCallback in the constructor. An id without a
        // case, such as an after-text id, does nothing, and every case is skipped when no view
        // model is set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 1 is sendButton.
                    viewModel.onChangeMessageTypeClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 4 is subjectEditText; source 6 makes the same call.
                    viewModel.onProxyClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 5 is messageSendIcon.
                    viewModel.onPrivacyClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 6 is attachIcon.
                    viewModel.onProxyClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Source 7 is recipientEditText. The tag it passes is the one on subjectEditText
                // at click time, cast to Proxy; a null tag is passed as null.
                if (viewModelJavaLangObjectNull) {
                    // fromEditText != null
                    boolean fromEditTextJavaLangObjectNull = (this.subjectEditText) != (null);
                    if (fromEditTextJavaLangObjectNull) {
                        this.subjectEditText.getTag();
                        viewModel.onRecipientClicked(((Proxy) this.subjectEditText.getTag()));
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toView != null
                    boolean toViewJavaLangObjectNull = (this.recipientEditText) != (null);
                    if (toViewJavaLangObjectNull) {
                        this.recipientEditText.getTag();
                        // Source 8 is the category child root. The recipient field's tag is cast
                        // to MessageRecipient, so a tag of any other type throws
                        // ClassCastException.
                        viewModel.onCategoryClicked(((MessageRecipient) this.recipientEditText.getTag()));
                    }
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toView != null
                    boolean toViewJavaLangObjectNull = (this.recipientEditText) != (null);
                    if (toViewJavaLangObjectNull) {
                        this.recipientEditText.getTag();
                        // Source 9 is the subcategory child root, and it uses the same recipient
                        // tag.
                        viewModel.onSubCategoryClicked(((MessageRecipient) this.recipientEditText.getTag()));
                    }
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toView != null
                    boolean toViewJavaLangObjectNull = (this.recipientEditText) != (null);
                    if (toViewJavaLangObjectNull) {
                        this.recipientEditText.getTag();
                        // Source 10 is the recommendation click set through
                        // setRecommendationClick; source 11, the recommendation root, makes the
                        // same call.
                        viewModel.onRecommendationClicked(((MessageRecipient) this.recipientEditText.getTag()));
                    }
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toView != null
                    boolean toViewJavaLangObjectNull = (this.recipientEditText) != (null);
                    if (toViewJavaLangObjectNull) {
                        this.recipientEditText.getTag();
                        viewModel.onRecommendationClicked(((MessageRecipient) this.recipientEditText.getTag()));
                    }
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source 13 is messageInput.
                    viewModel.onSubjectSelectionClicked();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // Each case runs only when both a view model and the Editable are present, and it passes
        // the text on as a plain String.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean viewModelCallbackArg_0JavaLangObjectNull = false;
                // viewModel.onFromTextChanged(callbackArg_0.toString())
                java.lang.String viewModelCallbackArg_0ToString = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelCallbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModelCallbackArg_0JavaLangObjectNull) {
                        callbackArg_0.toString();

                        viewModelCallbackArg_0ToString = callbackArg_0.toString();

                        // Source 2 is titleTextView.
                        viewModel.onFromTextChanged(viewModelCallbackArg_0ToString);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean viewModelCallbackArg_0JavaLangObjectNull = false;
                // viewModel.onFromTextChanged(callbackArg_0.toString())
                java.lang.String viewModelCallbackArg_0ToString = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelCallbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModelCallbackArg_0JavaLangObjectNull) {
                        callbackArg_0.toString();

                        viewModelCallbackArg_0ToString = callbackArg_0.toString();

                        // Source 3 is subjectEditText. It reports through the same
                        // onFromTextChanged call as source 2.
                        viewModel.onFromTextChanged(viewModelCallbackArg_0ToString);
                    }
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean viewModelCallbackArg_0JavaLangObjectNull = false;
                // viewModel.onSubjectTextChanged(callbackArg_0.toString())
                java.lang.String viewModelCallbackArg_0ToString = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelCallbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModelCallbackArg_0JavaLangObjectNull) {
                        callbackArg_0.toString();

                        viewModelCallbackArg_0ToString = callbackArg_0.toString();

                        // Source 12 is messageInput.
                        viewModel.onSubjectTextChanged(viewModelCallbackArg_0ToString);
                    }
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel
                CreateMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // callbackArg_0 != null
                boolean viewModelCallbackArg_0JavaLangObjectNull = false;
                // viewModel.onMessageBodyTextChanged(callbackArg_0.toString())
                java.lang.String viewModelCallbackArg_0ToString = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelCallbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (viewModelCallbackArg_0JavaLangObjectNull) {
                        callbackArg_0.toString();

                        viewModelCallbackArg_0ToString = callbackArg_0.toString();

                        // Source 14 is bodyEditText.
                        viewModel.onMessageBodyTextChanged(viewModelCallbackArg_0ToString);
                    }
                }
                break;
            }
        }
    }
}
