package org.kp.m.commons.presenter;

/**
 * Presenter for getting a url and updating a {@link org.kp.m.commons.presenter.UrlView}
 */

public interface UrlPresenter {
    /**
     * @return the url
     */
    String getUrl();

    /**
     * Action to do when a url is loaded
     */
    void onUrlLoaded(String url);
}
