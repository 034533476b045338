package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import epic.mychart.android.library.R;

/**
 * The overlay the appointment details screen shows over its content while a video visit connects:
 * a spinner over a loading message. It takes the touches meant for the screen below it.
 */
public class VideoConnectingView extends LinearLayout {

    public VideoConnectingView(Context context) {
        this(context, null);
    }

    public VideoConnectingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(R.string.wp_generic_loading_info_message);
        addView(message);
    }
}
