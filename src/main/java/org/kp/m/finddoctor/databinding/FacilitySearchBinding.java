/*
 * Binds a facility search row to a SearchDoctorViewModel: the row's visibility, its underlined
 * label text and two click paths all come from the view model. The view model's view-state
 * LiveData is observed as local field 0, so a new value sets bit 1, a new view model sets bit 2
 * and a full pass sets bit 4; any rebind inside mask 7 re-reads the LiveData's current value.
 * Clicks on the title text reach onFacilitySearchButtonClickedEvent, while the
 * FacilitySearchClickHandler passed to the underline adapter calls onFacilitySearchButtonClicked.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState;

public class FacilitySearchBinding extends SearchDoctorHeaderBinding implements ViewClickListener.ViewClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Created on the first pass that has a view model and reused afterwards, with its target
     * swapped by setValue.
     */
    public FacilitySearchClickHandler clickHandler;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickCallback;
    public long dirtyFlags;

    /**
     * Wraps the view model as a Kotlin Function0 so it can be handed to a binding adapter as a
     * no-argument callback.
     */
    public static class FacilitySearchClickHandler implements Function0 {
        public SearchDoctorViewModel viewModel;

        public FacilitySearchClickHandler setValue(SearchDoctorViewModel value) {
            this.viewModel = value;
            // Returns null for a null view model, so the adapter receives no callback instead of
            // one whose invoke would reach a null view model.
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            this.viewModel.onFacilitySearchButtonClicked();
            return null;
        }
    }

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The image and separator views are found by id at indexes 2 and 3 and get no bindings
        // here.
        viewIds.put(R.id.surgery_imageview, 2);
        viewIds.put(R.id.facility_search_seperator_view, 3);
    }

    public FacilitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public FacilitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view is at slot 1, the separator at 3 and the image at 2; 1 locally observed
        // field is declared, the view-state LiveData.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1], (View) bindings[3], (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full pass: 4 lies inside mask 7 and the listener mask 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SearchDoctorViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewStateData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewStateData(LiveData<Object> viewStateData, int fieldId) {
        // Only whole-object notices (BR._all) from the LiveData mark bit 1.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SearchDoctorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String facilityInfoLabel = null;
        FacilitySearchClickHandler javaLangObjectNullCase = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewStateDataFacilityDataAvailable = false;
        SearchDoctorViewModel viewModel = this.viewModel;
        String viewStateDataFacilitySearchLabel = null;
        LiveData viewStateData = null;
        // Mask 7: a new LiveData value, a new view model or a full pass each reload everything
        // from the current state.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewStateData = viewModel.getViewState();
                if (this.clickHandler == null) {
                    this.clickHandler = new FacilitySearchClickHandler();
                }
                javaLangObjectNullCase = this.clickHandler.setValue(viewModel);
            }
            // Registers the current LiveData as local field 0, so the previous one stops being
            // observed when the view model changes; with a null view model the registration is
            // cleared.
            updateLiveDataRegistration(0, (LiveData) viewStateData);
            SearchDoctorViewState viewStateDatagetValue = null;
            if (viewStateData != null) {
                viewStateDatagetValue = (SearchDoctorViewState) viewStateData.getValue();
            }
            // When the LiveData is missing or has no value, both labels stay null and the
            // availability flag stays false, so the whole row is set gone.
            if (viewStateDatagetValue != null) {
                facilityInfoLabel = viewStateDatagetValue.getFacilityInfoLabel();
                viewStateDataFacilityDataAvailable = viewStateDatagetValue.isFacilityDataAvailable();
                viewStateDataFacilitySearchLabel = viewStateDatagetValue.getFacilitySearchLabel();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.titleText.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 7) != 0) {
            // The info and search labels plus the handler go to the adapter together; a null
            // handler from a null view model is passed as is.
            DoctorSearchBindingAdaptersKt.addUnderLineToContainText(this.titleText, facilityInfoLabel, viewStateDataFacilitySearchLabel, javaLangObjectNullCase);
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, viewStateDataFacilityDataAvailable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SearchDoctorViewModel viewModel = this.viewModel;
        // Clicks arriving before a view model is set are ignored.
        if (viewModel != null) {
            viewModel.onFacilitySearchButtonClickedEvent();
        }
    }
}
