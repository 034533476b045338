/*
 * Turns a network response into a LocationDbUpdateInfoResponseModel; the response's content is not
 * read, so each call yields a newly constructed default model.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote.converters;

import org.kp.m.locationsprovider.locationdb.repository.remote.responsemodel.LocationDbUpdateInfoResponseModel;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;

public final class LocationDbResponseConverter implements ResponseConverter {

  @Override
  public LocationDbUpdateInfoResponseModel convert(NetworkResponse response) {
    return new LocationDbUpdateInfoResponseModel();
  }
}
