/*
 * Shows a CancellationRequestViewModel's prompt text in one full-width label. setViewModel ignores
 * any other model type, clears earlier bindings for this view and binds promptText. A null prompt
 * is written straight to the label as null text.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.CancellationRequestViewModel;
import epic.mychart.android.library.customobjects.DisplayText;

/**
 * A view that displays the indicator for cancelled appointments.
 * <p>
 * To use this view, pass a {@link CancellationRequestViewModel} to {@link CancelledIndicatorView#setViewModel(AppointmentStateHandler)}.
 *
 */
public class CancelledIndicatorView extends FrameLayout implements AppointmentInfoBindable {
    private TextView indicatorLabel;

    @Keep
    public CancelledIndicatorView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CancelledIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CancelledIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        if (!(viewModel instanceof CancellationRequestViewModel)) {
            return;
        }

        final CancellationRequestViewModel cancellationRequestViewModel = (CancellationRequestViewModel)viewModel;
        BindingRegistry.removeBindingsFromObserver(this);

        cancellationRequestViewModel.promptText.bindAndFire(this, new ChangeObserver<CancelledIndicatorView, DisplayText>() {
            @Override
            public void onChange(@NonNull CancelledIndicatorView cancelledIndicatorView, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                String promptText = newValue == null ? null : newValue.getString(cancelledIndicatorView.getContext());
                // The label is set directly, not through ViewUtils, so null text is passed to
                // TextView.setText.
                cancelledIndicatorView.indicatorLabel.setText(promptText);
            }
        });
    }

    private void initViews() {
        // With a null root, inflate returns the layout's root view itself. The cast below needs
        // that root to be a TextView; otherwise it throws ClassCastException.
        View view = inflate(getContext(), R.layout.wp_cancelled_indicator_view, null);
        indicatorLabel = (TextView)view;
        // The layout is inflated without a parent, so its XML layout params are not applied. Full
        // width with wrapped height is given here instead.
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
