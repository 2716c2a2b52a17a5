/*
 * Presenter contract for an IView type: request cancelling and teardown.
 */
package app.presenter;

import app.view.IView;

public interface IPresenter <T extends IView> {
    void cancelAllRequest();

    void destroy();
}
