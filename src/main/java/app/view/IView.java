/*
 * Display callbacks a view offers its presenter: messages, toasts, loading dialog.
 */
package app.view;

public interface IView {

    void showMessage(String msg);

    void showToast(String msg);

    void showLoadingDialog(boolean cancelable);

    void showLoadingDialog(boolean cancelable, String title);

    void hideLoadingDialog();

}
