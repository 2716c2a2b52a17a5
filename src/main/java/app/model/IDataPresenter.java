package app.model;

import app.view.IView;

import com.evbevio.yundanche.ucenter.contract.UserContract;

/**
 * Base contract of the main-area presenters: a presenter that also reads and stores the login user.
 */
public interface IDataPresenter<T extends IView> extends UserContract.IUserPresenter<T> {
}
