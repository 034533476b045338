package epic.mychart.android.library.appointments;

/**
 * Told when the patient confirms the action a wait list or scheduling dialog asked about.
 */
public interface OfferActionListener {
    void onConfirmed();
}
