package org.kp.mdk.kpconsumerauth.di

import dagger.Subcomponent

/**
 * Dagger subcomponent of the UpdateUserId flow, declared in CoreModule; it adds no bindings of its own.
 */
@Subcomponent
interface UpdateUserIdComponent
