/*
 * Binds a doctor search results screen: a header item state fills a title and a result-count
 * subtitle, and a click on the title is forwarded to the results view model. Setters OR a bit into
 * dirtyFlags (2 for the item state, 4 for the view model, 8 for a full pass) and request a rebind;
 * executeBindings takes and clears the bits and rewrites both texts when bit 2 or 8 is set. The
 * view model is read only when a click arrives, so bit 4 matches no mask in executeBindings. An
 * included header binding is hidden on each full pass and executed with every pass.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class DoctorSearchBinding extends ActivityDoctorSearchResultBinding implements ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickCallback;
    public long dirtyFlags;

    static {
        // Eight slots; the root at index 0 includes the regional alert banner layout, whose
        // binding is placed at index 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"include_regional_alert_banner"}, new int[]{3}, new int[]{R.layout.include_regional_alert_banner});
        viewIds = new SparseIntArray();
        // The coordinator, app bar and both recycler views are found by id at indexes 4 to 7 and
        // are only handed to the superclass.
        viewIds.put(R.id.cordinator_layout, 4);
        viewIds.put(R.id.appbar, 5);
        viewIds.put(R.id.doctor_search_filters_recyclerview, 6);
        viewIds.put(R.id.doctor_search_list_recyclerview, 7);
    }

    public DoctorSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    public DoctorSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two text views sit at indexes 1 and 2 and the included header binding at 3; 1 locally
        // observed field is declared.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[5], (CoordinatorLayout) bindings[4], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (SearchDoctorBinding) bindings[3]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        this.clickCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full pass: 8 meets both masks tested in executeBindings.
            this.dirtyFlags = 8;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout does not declare them.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchHeaderItemState) variableValue);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterBinding((SearchDoctorBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFilterBinding(SearchDoctorBinding filterBinding, int fieldId) {
        // Only a whole-object change of local field 0 marks bit 1, which no executeBindings mask
        // tests; it only keeps hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchHeaderItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and zeroed under the lock so bits set by a setter during this pass survive
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String resultCount = null;
        java.lang.String doctorSearchFoundLabel = null;
        org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchHeaderItemState itemState = this.itemState;
        // 0xa is bit 2 or 8. A null item state leaves both strings null, and those nulls are
        // passed to the visibility and text adapters below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (itemState != null) {
                doctorSearchFoundLabel = itemState.getFilterText();
                resultCount = itemState.getResultCount();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility is driven by the string itself rather than a flag, for title and subtitle
            // alike.
            ViewBindingsKt.setVisibleOrGone(this.titleText, doctorSearchFoundLabel);
            TextViewBindingAdapter.setText(this.titleText, doctorSearchFoundLabel);
            TextViewBindingAdapter.setText(this.subtitleText, resultCount);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, resultCount);
        }
        if ((dirtyFlags & 8) != 0) {
            this.titleText.setOnClickListener(this.clickCallback);
            // The included header is hidden on each full pass; no variable changes that.
            ViewBindingsKt.setVisibleOrGone(this.includedHeader.getRoot(), false);
        }
        // The included binding's pending updates run within this pass.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // A click before a view model is set is ignored.
            viewModel.filterClick();
        }
    }
}
