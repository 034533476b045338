/*
 * Wraps an inner CoreButton, inflated from a layout, in a RelativeLayout container, so clicks can
 * be taken by either the button or the container. setViewModel drops this view's earlier bindings,
 * then binds the title text and the button style from a StartVideoButtonViewModel. The style
 * decides where the remembered click listener goes: on the inner button for AVAILABLE and on the
 * container for UNAVAILABLE. Call setOnClickListener before a style update arrives, because the
 * style observer moves whatever listener is stored at that moment, which may still be null.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.StartVideoButtonViewModel;
import epic.mychart.android.library.customobjects.DisplayText;

/**
 * A button used to start a video visit.
 */

public class StartVideoButton extends RelativeLayout
{
    /**
     * Inner button found in the inflated layout; text, enabled state and listeners are forwarded
     * to it.
     */
    private CoreButton coreButton;
    /**
     * First non-null listener passed to setOnClickListener; the style observer moves it between
     * the inner button and the container.
     */
    private View.OnClickListener originalClickListener;

    @Keep
    public StartVideoButton(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's views directly under this container, so
        // findViewById on the next line can reach the inner button.
        inflate(getContext(), R.layout.wp_start_video_button, this);
        coreButton = findViewById(R.id.wp_start_video);
    }

    public StartVideoButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartVideoButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Guards against the inner button not being assigned yet, since only initView sets it.
        if(coreButton != null) {
            coreButton.setEnabled(enabled);
        }
    }

    /**
     * Set the click listener to be used when enabled.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Only the first non-null listener is stored; a null passed first leaves the field empty,
        // so a later call can still fill it.
        if(originalClickListener == null) {
            originalClickListener = onClickListener;
        }
        if(coreButton != null) {
            coreButton.setOnClickListener(onClickListener);
        }
    }

    private void setContainerOnClickListener(@Nullable View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }

    /** Set the view model for this control. */
    public void setViewModel(@NonNull final StartVideoButtonViewModel viewModel) {
        // Clearing this view's earlier bindings keeps a previous view model from still changing
        // the text or style after a new one is set.
        BindingRegistry.removeBindingsFromObserver(this);
        viewModel.getTitle().bindAndFire(this, new ChangeObserver() {
            public void updateText(@NonNull StartVideoButton view, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {

                String txt = null;
                // A null title clears the button text, since txt stays null.
                if(newValue != null && view.getContext() != null) {
                    txt = newValue.getString(view.getContext());
                }
                view.coreButton.setText(txt);
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                updateText((StartVideoButton) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        viewModel.getButtonStyle().bindAndFire(this, new ChangeObserver() {
            public void updateButtonStyle(@NonNull StartVideoButton view, @Nullable StartVideoButtonViewModel.ButtonStyle oldValue, @Nullable StartVideoButtonViewModel.ButtonStyle newValue) {
                if(newValue == null) {
                    return;
                }
                // A null style has already returned above, leaving the button as it was.
                switch(newValue) {
                    case AVAILABLE:
                        view.coreButton.setDisabled(false);
                        view.coreButton.setOnClickListener(originalClickListener);
                        // Removes any listener that an earlier UNAVAILABLE style left on the
                        // container, so only the inner button reacts.
                        view.setContainerOnClickListener(null);
                        break;
                    case UNAVAILABLE:
                        view.coreButton.setDisabled(true);
                        // Disable the button clicking by using a button that is permanently
                        // disabled, but still allow clicking on the container.
                        view.coreButton.setOnClickListener(null);
                        view.setContainerOnClickListener(originalClickListener);
                        break;
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                updateButtonStyle((StartVideoButton) observer, (StartVideoButtonViewModel.ButtonStyle) oldValue,
                        (StartVideoButtonViewModel.ButtonStyle) newValue);
            }
        });
    }
}
