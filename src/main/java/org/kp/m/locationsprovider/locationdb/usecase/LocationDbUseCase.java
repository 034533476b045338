/*
 * Declares access to the stored last-modified date and an unzip step that emits ScreenState
 * values.
 */
package org.kp.m.locationsprovider.locationdb.usecase;

import io.reactivex.Observable;
import org.kp.m.locationsprovider.itemstate.ScreenState;
public interface LocationDbUseCase {

  String getLocationDbLastModifiedDate();

  Observable<ScreenState> unzipLocationDb();
}
