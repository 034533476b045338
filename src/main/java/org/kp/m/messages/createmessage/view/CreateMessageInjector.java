/*
 * Static helpers that let an injector set a CreateMessageFragment's build configuration, session
 * manager and view-model factory from outside the fragment.
 */
package org.kp.m.messages.createmessage.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

/**
 * Each method writes one field directly with no checks, so a null argument is stored as given.
 */
public abstract class CreateMessageInjector
{
    public static void injectBuildConfiguration(CreateMessageFragment createMessageFragment, BuildConfiguration buildConfiguration)
    {
        createMessageFragment.buildConfiguration = buildConfiguration;
    }

    public static void injectSessionManager(CreateMessageFragment createMessageFragment, UserSessionManager sessionManager)
    {
        createMessageFragment.sessionManager = sessionManager;
    }

    public static void injectViewModelFactory(CreateMessageFragment createMessageFragment, ViewModelFactory2 viewModelFactory)
    {
        createMessageFragment.viewModelFactory = viewModelFactory;
    }
}
