/*
 * Describes a GET request for a fixed zipped location database address, with responses handed to
 * LocationDbResponseConverter and retries governed by a default RetryConfig.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote.requestmodel;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.request.retry.RetryConfig;
import org.kp.m.locationsprovider.locationdb.repository.remote.converters.LocationDbResponseConverter;
import org.kp.m.network.KpRequest;

public final class LocationDbDownloadRequest2 extends KpRequest {
  public LocationDbDownloadRequest2() {
    super(BaseRequestConfig.REQUEST_TYPE.GET, "https://locator.example/locations-6.1.db.zip",
      "", new LocationDbResponseConverter(), false, null, new RetryConfig());
  }
}
