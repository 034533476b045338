/*
 * Fills one procedure row once, with no observers. It shows the title, the label and an optional
 * surgeon photo from a SurgicalProcedureViewModel, so any later change to the model needs another
 * setViewModel call.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.SurgicalProcedureViewModel;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A view that displays the appointment details for an appointment's surgical case procedure.
 * <p>
 * To use this view, pass a {@link SurgicalProcedureViewModel} to {@link CaseProcedureView#setViewModel(SurgicalProcedureViewModel)}.
 *
 */
public class CaseProcedureView extends LinearLayout {

    private TextView procedureNameView;
    private TextView procedureDetailView;
    private ProviderImageView surgeonPhotoView;

    @Keep
    public CaseProcedureView(Context context) {
        super(context);
        initViews();
    }

    public CaseProcedureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CaseProcedureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setViewModel(@NonNull SurgicalProcedureViewModel viewModel) {
        Context context = getContext();
        ViewUtils.setText(procedureNameView, viewModel.getTitle(context));
        ViewUtils.setText(procedureDetailView, viewModel.getLabel(context));

        ImageSource2 photoSource = viewModel.getProviderImage();
        String surgeonName = viewModel.getSurgeonName(context);
        // A null image source hides the photo view rather than leaving the previous image shown.
        if (photoSource == null) {
            surgeonPhotoView.setVisibility(GONE);
        } else {
            surgeonPhotoView.setVisibility(VISIBLE);
            // A null surgeon name is passed to loadImage as an empty string.
            surgeonPhotoView.loadImage(photoSource, (surgeonName == null) ? "" : surgeonName);
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.wp_apt_future_appointment_surgical_case_details, this);
        procedureNameView = findViewById(R.id.wp_future_appointment_procedure_name);
        procedureDetailView = findViewById(R.id.wp_future_appointment_procedure_detail);
        surgeonPhotoView = findViewById(R.id.wp_future_appointment_primary_surgeon_photo);
    }
}
