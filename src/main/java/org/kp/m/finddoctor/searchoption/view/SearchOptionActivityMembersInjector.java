package org.kp.m.finddoctor.searchoption.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class SearchOptionActivityMembersInjector {

    /**
     * Injects a value into the {@code viewModelFactory} property of {@code searchOptionActivity}.
     */
    public static void injectViewModelFactory(SearchOptionActivity searchOptionActivity, ViewModelFactory2 viewModelFactory) {
        // Writes the field directly, so it must stay non-private. Call this before the activity
        // first uses its factory.
        searchOptionActivity.viewModelFactory = viewModelFactory;
    }

}
