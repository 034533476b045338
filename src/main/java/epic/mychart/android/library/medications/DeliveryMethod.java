package epic.mychart.android.library.medications;

/**
 * How a refill reaches the patient.
 */
public class DeliveryMethod {
    public enum DeliveryMethodType {
        Pickup, Mail, Courier
    }
}
