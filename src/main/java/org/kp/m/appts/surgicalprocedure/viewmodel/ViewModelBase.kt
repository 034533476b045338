/*
 * Sealed navigation events; ContactCareTeamViewModel emits CreateMessageDestination.
 */
package org.kp.m.appts.surgicalprocedure.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

public sealed class ViewModelBase : ViewModelMarker {

    public object CreateMessageDestination : ViewModelBase()

}
