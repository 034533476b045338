/*
 * Use case contract whose updateRoleMapping returns a raw, untyped Single.
 */
package org.kp.m.session.usecase;

import io.reactivex.Single;
public interface RoleMappingUseCase {

    Single updateRoleMapping();
}
