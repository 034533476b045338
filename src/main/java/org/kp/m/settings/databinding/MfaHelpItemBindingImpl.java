/*
 * Binds one expandable help row. An MfaHelpItemState supplies a question, an answer and an
 * expanded flag, and clicks on the row go to MfaHelpViewModel.onHelpClick with that state.
 * setItemState and setViewModel set dirty bits 0x1 and 0x2, invalidateAll sets 0x4, and
 * executeBindings takes and clears them under a lock. The item state bit or the full-rebind bit
 * refreshes the icon, its description and both texts, while only the full-rebind bit attaches the
 * row click listener. A view model change alone updates no view, because the click callback reads
 * this.viewModel when the click occurs.
 */
package org.kp.m.settings.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.mfa.view.itemstate.MfaHelpItemState;
import org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel;

public class MfaHelpItemBindingImpl extends MfaHelpItemBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all four slots from tagged views; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener onClickListener;

    public MfaHelpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MfaHelpItemBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4 alone; executeBindings still refreshes the content,
            // because its 0x5 mask includes 0x4 and it uses whatever itemState holds.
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
        // Accepts the itemState and viewModel ids; other ids return false, and a value of the
        // wrong type fails its cast with ClassCastException.
        if (SettingsBR.itemState == variableId) {
            setItemState((MfaHelpItemState) variable);
        } else if (SettingsBR.viewModel == variableId) {
            setViewModel((MfaHelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable MfaHelpItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MfaHelpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so this changes only where
            // the next click goes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one state even if setItemState runs meanwhile.
        MfaHelpItemState itemState = this.itemState;

        TextResource answerTextResource = null;
        TextResource questionTextResource = null;
        boolean itemStateExpanded = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null state leaves both text resources null and expanded false, so the row is bound
            // as collapsed with null texts.
            if (itemState != null) {
                // read itemState.answer
                answerTextResource = itemState.getAnswer();
                // read itemState.question
                questionTextResource = itemState.getQuestion();
                // read itemState.expanded
                itemStateExpanded = itemState.isExpanded();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemStateExpanded) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        Drawable iconViewAndroidDrawableIcDropdownUpItemStateExpandedIconViewAndroidDrawableIcDropdownItemStateExpanded = null;
        String iconViewItemStateExpandedIconViewItemStateNotExpanded = null;
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: expanded true picks ic_dropdown_up and help_show_less_information; false,
            // including a null state, picks ic_dropdown and help_get_more_information.
            iconViewAndroidDrawableIcDropdownUpItemStateExpandedIconViewAndroidDrawableIcDropdownItemStateExpanded = itemStateExpanded
                    ? AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_dropdown_up)
                    : AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_dropdown);
            iconViewItemStateExpandedIconViewItemStateNotExpanded = this.iconView.getResources().getString(itemStateExpanded ? R.string.help_show_less_information : R.string.help_get_more_information);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The icon's content description is set only on API level 4 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(iconViewItemStateExpandedIconViewItemStateNotExpanded);
            }
            ImageViewBindingAdapter.setImageDrawable(iconView, iconViewAndroidDrawableIcDropdownUpItemStateExpandedIconViewAndroidDrawableIcDropdownItemStateExpanded);
            // The title view shows the answer, gets the expanded flag for its visibility and a
            // content description built from the answer; the body view shows the question.
            TextResourceBindingsKt.setTextResource(this.titleView, answerTextResource);

            ViewBindingsKt.setVisibleOrGone(titleView, itemStateExpanded);

            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(titleView, (Integer) null, null, answerTextResource, null);
            TextResourceBindingsKt.setTextResource(this.bodyView, questionTextResource);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; the listener object is created once in the
            // constructor and reused.
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // itemState is read at click time, so the view model gets the latest state even if no
        // rebind has run since setItemState; it may be null.
        MfaHelpItemState itemState = this.itemState;

        MfaHelpViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Clicks with no view model bound do nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onHelpClick(itemState);
        }
    }
}
