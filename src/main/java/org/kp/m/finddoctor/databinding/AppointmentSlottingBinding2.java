/*
 * Connects the appointment slotting screen's views to an AppointmentSlottingPageViewState and an
 * AppointmentSlottingPageViewModel. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and pushes state
 * values into the views: header text, accessibility descriptions, selected and enabled flags, and
 * clickability. Clicks on five views reach _internalCallbackOnClick through ViewClickListener
 * instances, each carrying its own source id, and that method forwards them to the matching view
 * model method. Only the state bit and the full-invalidate bit change any view; the view model is
 * read only when a click arrives.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.SlottingPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.EnumSlotsVIewTabs;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingPageViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingPageViewState;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class AppointmentSlottingBinding2 extends AppointmentSlottingBinding implements ViewClickListener.ViewClickHandler {

    /**
     * No included layouts, so mapBindings gets null for the includes argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array:
     * the tab layout goes to 9 and the middle divider to 10, matching the casts in the
     * three-argument constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slotting_page_tab_layout, 9);
        sViewsWithIds.put(R.id.divider_middle, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback6;
    /**
     * Field names do not match source ids: mCallback6 is id 3 (startIcon), mCallback4 is id 1
     * (imageView), mCallback2 is id 4 (backImage), mCallback1 is id 2 (actionButton) and
     * mCallback3 is id 5 (endIcon).
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree under root and fills an array of 11 slots, indexes 0 to 10,
     * which the other constructor then unpacks.
     */
    public AppointmentSlottingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the view type the base class expects, so a slot holding a
     * different view type throws ClassCastException here. The local field count is 0 because no
     * observable fields are tracked.
     */
    public AppointmentSlottingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatButton) bindings[3]
            , (View) bindings[10]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (TextView) bindings[2]
            , (TabLayout) bindings[9]
            , (ViewPager2) bindings[8]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings used to locate
        // it, so the view tag is free for other use.
        this.imageView.setTag(null);
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.startIcon.setTag(null);
        // Slot 0 is the root ConstraintLayout; only this class holds it, not the base binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.endIcon.setTag(null);
        this.statusText.setTag(null);
        this.viewPager.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from its view.
        setRootTag(root);
        // listeners
        mCallback6 = new ViewClickListener(this, 3);
        mCallback4 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 4);
        mCallback1 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 5);
        // Forces the first binding pass to run both the state block and the one-time listener and
        // page-limit block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x4 falls inside both masks tested in
                // executeBindings (0x5 and 0x4), so every block reruns.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true when only the view model bit 0x2 is set, even though that bit changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so callers can tell the variable was
     * ignored. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.state == variableId) {
            setState((AppointmentSlottingPageViewState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((AppointmentSlottingPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable AppointmentSlottingPageViewState State) {
        this.state = State;
        synchronized(this) {
            // Bit 0x1 selects the state block in executeBindings (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings never tests. The view model takes effect at click time,
     * when _internalCallbackOnClick reads the field.
     */
    @Override
    public void setViewModel(@Nullable AppointmentSlottingPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Always false, because the binding tracks no observable fields and has nothing to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter called during this pass
        // therefore sets fresh bits that a later pass picks up instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AppointmentSlottingPageViewState state = this.state;
        // These defaults are what the views receive when state is null: null texts and
        // descriptions, unselected, disabled and not clickable.
        boolean stateRegionSelected = false;
        java.lang.String stateAemCommonContentBack = null;
        java.lang.String stateHeaderTitle = null;
        boolean stateLeftChevronEnable = false;
        java.lang.String stateAemSlottingPageDataButtonCalanderADA = null;
        java.lang.String stateAemSlottingPageDataPreviousDateRangeADA = null;
        boolean stateRegionClickable = false;
        java.lang.String stateAemCommonContentCancel = null;
        java.lang.String stateAemSlottingPageDataNextDateRangeADA = null;
        SlottingPage stateAemSlottingPageData = null;
        EnumSlotsVIewTabs stateRegion = null;
        EnterpriseBookingCommon stateAemCommonContent = null;

        // Mask 0x5 covers the state bit 0x1 and the full-invalidate bit 0x4. Setting only the view
        // model (0x2) skips this whole block.
        if ((dirtyFlags & 0x5L) != 0) {
            if (state != null) {
                // read state.aemSlottingPageData
                stateAemSlottingPageData = state.getAemSlottingPageData();
                // read state.region
                stateRegion = state.getRegion();
                // read state.aemCommonContent
                stateAemCommonContent = state.getAemCommonContent();
                // read state.headerTitle
                stateHeaderTitle = state.getHeaderTitle();
                // read state.leftChevronEnable
                stateLeftChevronEnable = state.isLeftChevronEnable();
            }
            // Each nested object is checked on its own. For example, a state whose
            // aemSlottingPageData is null still sets the header title and the region flags, but
            // leaves the calendar, previous and next descriptions null.
            if (stateAemSlottingPageData != null) {
                // read state.aemSlottingPageData.buttonCalanderADA
                stateAemSlottingPageDataButtonCalanderADA = stateAemSlottingPageData.getButtonCalanderADA();
                // read state.aemSlottingPageData.previousDateRangeADA
                stateAemSlottingPageDataPreviousDateRangeADA = stateAemSlottingPageData.getPreviousDateRangeADA();
                // read state.aemSlottingPageData.nextDateRangeADA
                stateAemSlottingPageDataNextDateRangeADA = stateAemSlottingPageData.getNextDateRangeADA();
            }
            if (stateRegion != null) {
                // read state.region.selected
                stateRegionSelected = stateRegion.getSelected();
                // read state.region.clickable
                stateRegionClickable = stateRegion.getClickable();
            }
            if (stateAemCommonContent != null) {
                // read state.aemCommonContent.cancel
                stateAemCommonContentCancel = stateAemCommonContent.getCancel();
                // read state.aemCommonContent.back
                stateAemCommonContentBack = stateAemCommonContent.getBack();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // imageView takes the common back text and backImage the calendar text, matching the
            // back and calendar handlers that their callbacks reach.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(stateAemCommonContentBack);
                this.backImage.setContentDescription(stateAemSlottingPageDataButtonCalanderADA);
                this.actionButton.setContentDescription(stateAemCommonContentCancel);
                this.startIcon.setContentDescription(stateAemSlottingPageDataPreviousDateRangeADA);
                this.endIcon.setContentDescription(stateAemSlottingPageDataNextDateRangeADA);
            }
            // setOnClick attaches the listener and sets clickability from the flag. backImage is
            // clickable only when region.clickable is true, and otherwise ignores taps although
            // the listener stays set.
            CareTeamBindingAdapters.setSelected(this.backImage, stateRegionSelected);
            ViewBindingAdapter.setOnClick(this.backImage, mCallback2, stateRegionClickable);
            CareTeamBindingAdapters.setSelected(this.titleText, stateRegionSelected);
            // The cancel string serves as both the button's text and its content description.
            TextViewBindingAdapter.setText(this.actionButton, stateAemCommonContentCancel);
            // startIcon's enabled, selected and clickable states all follow leftChevronEnable.
            // endIcon's enabled and clickable states follow region.clickable, and its selection
            // follows region.selected. For example, leftChevronEnable false with region.clickable
            // true leaves the left chevron inert while the right one works.
            ViewBindingsKt.setEnableView(this.startIcon, stateLeftChevronEnable);
            CareTeamBindingAdapters.setSelected(this.startIcon, stateLeftChevronEnable);
            ViewBindingAdapter.setOnClick(this.startIcon, mCallback6, stateLeftChevronEnable);
            ViewBindingsKt.setEnableView(this.endIcon, stateRegionClickable);
            CareTeamBindingAdapters.setSelected(this.endIcon, stateRegionSelected);
            ViewBindingAdapter.setOnClick(this.endIcon, mCallback3, stateRegionClickable);
            TextViewBindingAdapter.setText(this.statusText, stateHeaderTitle);
        }
        // Runs only after a full invalidate. These two listeners have no clickable flag, and the
        // page limit of 2 keeps two pages on each side of the current one alive.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback1);
            this.viewPager.setOffscreenPageLimit(2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AppointmentSlottingPageViewModel viewModel = null;

        // Each case reads this.viewModel at click time and skips the call when it is null. An id
        // with no case does nothing.
        switch(sourceId) {
            // Source 2 comes from actionButton through mCallback1.
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelTextClicked();
                }
                break;
            }
            // Source 1 comes from imageView through mCallback4.
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackTextClicked();
                }
                break;
            }
            // Source 4 comes from backImage through mCallback2.
            case 4: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onCalenderViewClicked();
                }
                break;
            }
            // Source 3 comes from startIcon through mCallback6.
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onLeftChevronClicked();
                }
                break;
            }
            // Source 5 comes from endIcon through mCallback3.
            case 5: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onRightChevronClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
