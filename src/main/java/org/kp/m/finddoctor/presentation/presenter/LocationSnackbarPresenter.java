package org.kp.m.finddoctor.presentation.presenter;

/**
 * Presenter contract for a location snackbar: teardown, picking the current-location option,
 * recording its view and click.
 */
public interface LocationSnackbarPresenter {

    void onDestroy();

    void selectCurrentLocationOption();

    void recordAppLocationSnackbarView();

    void recordAppLocationClickedEvent();
}
