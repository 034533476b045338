/*
 * Declares what a screen hosting feature fragments must provide: handling web service failures,
 * launching and closing fragments, setting a title, and controlling pop-up interruptions and
 * toolbar state.
 */
package com.brivitra.patientengagement.core.component;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.webservice.WebServiceException;

public interface ComponentHost {
    boolean handleWebServiceTaskFailed(@Nullable WebServiceException exception);
    boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException exception);
    /**
     * Defaults to false, so a host that doesn't override it reports that fragment transactions
     * can't be committed.
     */
    default boolean canCommitFragmentTransactions() { return false; }
    void launchComponentFragment(@NonNull Fragment fragment, NavigationType navigationType);
    /**
     * sharedViews pairs each View with a String, the form that shared-element transitions take,
     * and it may be null.
     */
    void launchComponentFragment(@NonNull Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedViews);
    void closeComponentFragment(int frameLayoutId);
    void setAllowPopUpInterruptions(boolean allow);
    default boolean allowPopUpInterruptions() { return false; }
    default void triggerPopUpInterruptions() { } //Does nothing by default
    void setComponentTitle(String title);
    default void setToolBarExpanded(boolean expanded) { } //Does nothing by default
    default void setToolBarVisibility(boolean visible) { } //Does nothing by default
}
