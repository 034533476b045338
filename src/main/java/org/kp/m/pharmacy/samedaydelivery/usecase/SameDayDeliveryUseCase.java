/*
 * Contract for same-day delivery: most calls read content, formatted dates, delivery info for a
 * fulfilment type and instructions, while setSelectedDeliveryWindow is the one write, taking a
 * chosen window with its date string.
 */
package org.kp.m.pharmacy.samedaydelivery.usecase;

import org.kp.m.pharmacy.business.bff.FulfilmentType;
import org.kp.m.pharmacy.data.model.aem.DeliveryWindowScreen;
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryTypeInfo;
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow;

public interface SameDayDeliveryUseCase {

    DeliveryWindowScreen getSameDeliveryWindowContent();

    String getDeliveryFormattedDate(DeliveryWindow deliveryDetail);

    DeliveryTypeInfo getDeliveryInfo(FulfilmentType method);

    String getDeliveryInstructions();

    void setSelectedDeliveryWindow(DeliveryWindow deliveryWindow, String deliveryDate);

}
