/*
 * Shows a single queue-time text for a video visit. The constructors inflate the layout into this
 * frame and look up the label. setViewModel then subscribes this view to the QueueTimeViewModel's
 * queueTime observable, so each change rewrites the label. Models of any other type are ignored.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.QueueTimeViewModel;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * View handling the display of the queue time for a video visit.
 */
public class VideoVisitQueueTimeView extends FrameLayout implements AppointmentInfoBindable {

    /**
     * Found in initViews during construction, so it is set before setViewModel can write to it.
     */
    private TextView queuedTimeLabel;

    @Keep
    public VideoVisitQueueTimeView(Context context) {
        super(context);
        initViews();
    }

    public VideoVisitQueueTimeView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public VideoVisitQueueTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), R.layout.wp_video_visit_queue_time, this);
        queuedTimeLabel = (TextView)findViewById(R.id.wp_queued_time_label);
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        // AppointmentStateHandler is shared by several view models; anything but a
        // QueueTimeViewModel returns without binding, and the label keeps its current text.
        if(!(viewModel instanceof QueueTimeViewModel)){
            return;
        }
        QueueTimeViewModel queue = (QueueTimeViewModel)viewModel;

        queue.queueTime.bindAndFire(this, new ChangeObserver() {
            // Writes to the outer label rather than through the view argument; a null DisplayText
            // is passed on as null text instead of being resolved against the context.
            void bindQueueTime(@NonNull VideoVisitQueueTimeView view, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                ViewUtils.setText(queuedTimeLabel, newValue == null ? null : newValue.getString(getContext()));
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                bindQueueTime((VideoVisitQueueTimeView) observer, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });
    }
}
