package org.kp.m.settings.datasharingandauth.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.datasharingandauth.usecase.responsemodel.MyChartDataSharingAemResponse;
public interface DataSharingAndAuthUseCase {
    /**
     * Returns the reactive Single for the data sharing and authorization AEM content.
     */
    Single<DataResult<MyChartDataSharingAemResponse>> fetchDataSharingAndAuthAemContent();
}
