/*
 * Base fragment that forwards every IView call to its host activity, cast to BaseActivity, and
 * drops the call while detached. Presenters are destroyed together with the view, and the content
 * view assigned by subclasses is removed from its parent when the fragment is destroyed.
 */
package app.view;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import app.DIApplication;
import app.dagger.component.ApplicationComponent;
import app.presenter.IPresenter;

public class BaseFragment extends Fragment implements IView {
    /**
     * Assigned by subclasses; only onDestroy reads it here.
     */
    protected View mContentView;

    protected IPresenter[] getPresenters() {
        // By default there are no presenters to destroy.
        return new IPresenter[0];
    }

    protected ApplicationComponent getApplicationComponent() {
        // Needs an attached fragment, since getContext() is null otherwise, and an Application
        // that is a DIApplication.
        return ((DIApplication) getContext().getApplicationContext()).getApplicationComponent();
    }

    @Override
    public void showMessage(String msg) {
        // The host must be a BaseActivity, or the cast throws ClassCastException.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showMessage(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(msg);
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingDialog(cancelable);
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable, String title) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingDialog(cancelable, title);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // Presenters end with the view here, before onDestroy; a recreated view must supply fresh
        // ones.
        super.onDestroyView();
        IPresenter[] presenters = getPresenters();
        if (presenters != null) {
            for(IPresenter presenter : presenters){
                presenter.destroy();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        super.onDestroy();
    }


}
