package epic.mychart.android.library.telemedicine;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import epic.mychart.android.library.appointments.Models.Appointment;

/**
 * The waiting room of a video visit, where the patient waits for the provider to join.
 */
public class TelehealthWaitingRoomActivity extends AppCompatActivity {

    static final String EXTRA_CSN = "epic.mychart.android.library.telemedicine.TelehealthWaitingRoomActivity#csn";

    public static Intent createIntent(Context context, Appointment appointment) {
        Intent intent = new Intent(context, TelehealthWaitingRoomActivity.class);
        intent.putExtra(EXTRA_CSN, appointment.getCsn());
        return intent;
    }
}
