package epic.mychart.android.library.appointments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the appointment list out as one vertical column, top to bottom.
 */
public class AppointmentListLayoutManager extends LinearLayoutManager {

    public AppointmentListLayoutManager(@NonNull Context context) {
        super(context, VERTICAL, false);
    }
}
