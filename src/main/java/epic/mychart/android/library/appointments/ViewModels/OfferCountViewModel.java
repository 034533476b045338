/*
 * Holds an observable offer count; the constructor value immediately replaces the initial zero.
 */
package epic.mychart.android.library.appointments.ViewModels;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

public class OfferCountViewModel implements AppointmentBannerListener {
    public ObservableValue<Integer> offerCount = new ObservableValue<Integer>(0);

    public OfferCountViewModel(int offerCount){
        this.offerCount.setValue(offerCount);
    }
}
