/*
 * Binds the COVID resource screen's views to a CovidResourceViewModel and adds change tracking and
 * rebinding on top of CovidResourceBinding. Setters and LiveData change callbacks set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. The view state LiveData supplies the
 * title and decides whether the included footer is shown, and the footer also receives the view
 * model. Clicks on the description view go through a ClickCallback to _internalCallbackOnClick,
 * which forwards them to the view model.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceItemsViewState;
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel;
import org.kp.m.dashboard.home.model.GetCareModel;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.sharedfeatures.proxy.ProxyBindingAdapters;

/**
 * Implements ClickHandler so that the one ClickCallback made in the constructor, with source id 1,
 * calls back into _internalCallbackOnClick.
 */
public class CovidResourceBinding2 extends CovidResourceBinding implements ClickCallback.ClickHandler {

    /**
     * Thirteen binding slots in all. The one include and the views that have ids but no
     * expressions fill slots 6 to 12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps view ids that carry no binding expressions to their slots 7 to 12, so mapBindings can
     * place them and the constructor can cast them.
     */
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 footer binding, 0x2 view state, 0x4 view model, 0x8 static bindings.
    public long mDirtyFlags = -1L;
    /**
     * Slot 3 of the bindings array. It is the parent of the footer include, and the superclass
     * exposes no field for it.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Slot 1 of the bindings array. It is the collapsing toolbar that executeBindings passes to
     * the title adapter together with titleView and appBarLayout.
     */
    public final CollapsingToolbarLayout mboundView1;
    /**
     * Made once in the constructor and attached to descriptionView on a full binding pass. It
     * forwards clicks to _internalCallbackOnClick with source id 1.
     */
    public final View.OnClickListener urgentCareLinkClickedListener;

    static {
        // Slot 3 (mboundView0) is the parent of covid_resource_list_footer_layout. The include
        // lands at slot 6 and becomes the footer field.
        sIncludes.setIncludes(3, new String[]{"covid_resource_list_footer_layout"}, new int[]{6},
                new int[]{R.layout.covid_resource_list_footer_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.get_care_appbar_layout, 7);
        sViewsWithIds.put(R.id.get_care_items_toolbar, 8);
        sViewsWithIds.put(R.id.nested_scrollview, 9);
        sViewsWithIds.put(R.id.root_warning_msg, 10);
        sViewsWithIds.put(R.id.urgent_care_icon, 11);
        sViewsWithIds.put(R.id.covid_resource_item_recyclerview, 12);
    }

    /**
     * mapBindings walks the view tree under root and fills a 13-slot array using sIncludes and
     * sViewsWithIds. The array constructor then casts each slot to its view type.
     */
    public CovidResourceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CovidResourceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed fields that onFieldChange handles:
        // id 0 is the footer binding and id 1 is the view state LiveData.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (AppBarLayout) bindings[7]
                , (TextView) bindings[2]
                , (CovidResourceFooterBinding) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (Toolbar) bindings[8]
                , (NestedScrollView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[11]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        // Links the footer to this binding, so the footer's rebind requests are routed here.
        setContainedBinding(this.footer);
        this.descriptionView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, because the first full pass attaches this listener to
        // descriptionView.
        this.urgentCareLinkClickedListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, yet the view-state and footer-model steps still run because their
            // masks 0xe and 0xc both include 0x8.
            mDirtyFlags = 0x8L;
        }
        // The footer is invalidated as well, so it rebinds fully in the same pass.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has unprocessed dirty bits or the footer reports pending
        // bindings of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 282 is handled. It goes to setViewModel and returns true; any other id
        // returns false and changes nothing.
        if (282 == variableId) {
            setViewModel((CovidResourceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CovidResourceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read the view state chain and hand the new model to
            // the footer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer binding and local field 1 is the view state LiveData. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((CovidResourceFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((LiveData<Object>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFooterBinding(CovidResourceFooterBinding FooterBinding, int fieldId) {
        // Only fieldId 0 sets 0x1 and reports a change. Other field ids of the footer are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelViewState(LiveData<Object> ViewModelViewState, int fieldId) {
        // fieldId 0 signals a new LiveData value. Setting 0x2 makes the next pass re-read the
        // footer visibility and the title.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same lifecycle owner, so its own LiveData observation follows this
        // screen's lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. Changes raised while the views are updated
        // then set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model, its view state or the care model is null:
        // the title becomes null and the footer is hidden.
        String viewModelViewStateGetCareModelTitle = null;
        CovidResourceItemsViewState viewModelViewStateGet = null;
        boolean viewModelViewStateGetShowFooter = false;
        CovidResourceViewModel viewModel = mViewModel;
        LiveData<?> viewModelViewState = null;
        GetCareModel viewModelViewStateGetCareModel = null;

        // Mask 0xe covers view state (0x2), view model (0x4) and full invalidation (0x8). For
        // example, a new model alone gives 0x4 & 0xe = 0x4, so the chain is re-read.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                }
                // Registers local field 1 on the current LiveData, or clears it when the model is
                // null, so later value changes reach onChangeViewModelViewState.
                updateLiveDataRegistration(1, viewModelViewState);

                if (viewModelViewState != null) {
                    // The LiveData value is cast to CovidResourceItemsViewState. A null value
                    // leaves the defaults in place.
                    viewModelViewStateGet = (CovidResourceItemsViewState) viewModelViewState.getValue();
                }

                if (viewModelViewStateGet != null) {
                    viewModelViewStateGetShowFooter = viewModelViewStateGet.getShowFooter();
                    viewModelViewStateGetCareModel = viewModelViewStateGet.getGetCareModel();
                }

                if (viewModelViewStateGetCareModel != null) {
                    viewModelViewStateGetCareModelTitle = viewModelViewStateGetCareModel.getTitle();
                }
        }
        // Runs only on a full invalidation. It sets the click listener, wires the collapsing
        // toolbar title, and builds the subtitle as "important: warning" from two string
        // resources, passing the first string to setPartialBold as the part to mark.
        if ((dirtyFlags & 0x8L) != 0) {
            this.descriptionView.setOnClickListener(this.urgentCareLinkClickedListener);
            CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.mboundView1, this.titleView, this.appBarLayout);
            ProxyBindingAdapters.setPartialBold(this.subtitleView, this.subtitleView.getResources().getString(R.string.covid_resource_important), this.subtitleView.getResources().getString(R.string.covid_resource_important) + ": " + this.subtitleView.getResources().getString(R.string.covid_resource_emergency_warning_text));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Applies the values gathered above whenever the view state, the model or the
            // full-invalidate bit changed.
            ViewBindingsKt.setVisibleOrGone(this.footer.getRoot(), viewModelViewStateGetShowFooter);
            TextViewBindingAdapter.setText(this.titleView, viewModelViewStateGetCareModelTitle);
        }
        // Mask 0xc hands the model to the footer after setViewModel (0x4) or a full invalidation
        // (0x8). A view state change alone (0x2) does not.
        if ((dirtyFlags & 0xcL) != 0) {
            this.footer.setFooterviewModel(viewModel);
        }
        // Lets the footer apply its own pending bindings after its model has been set above.
        executeBindingsOn(footer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        CovidResourceViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onUrgentCareLinkClick();
        }
    }
}
