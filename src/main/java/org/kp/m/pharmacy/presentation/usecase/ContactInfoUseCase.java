/*
 * Declares one asynchronous lookup emitting ContactInfoData wrapped in a DataResult through an
 * RxJava Single.
 */
package org.kp.m.pharmacy.presentation.usecase;

import io.reactivex.Single;
public interface ContactInfoUseCase {
    Single<org.kp.mobile.core.DataResult<org.kp.m.pharmacy.presentation.model.ContactInfoData>> getContactInfoData();
}
