/*
 * Base for screens. onCreate inflates the subclass layout, runs its injection and builds the
 * loading dialog, then asks for a fixed set of permissions and registers on the default EventBus.
 * onDestroy destroys the subclass presenters and unregisters. The content view set in setupLayout
 * anchors every Snackbar and supplies the window token for hiding the keyboard, so it must exist
 * before any message, rationale prompt or touch. A LoginExpiredEvent clears the stored login and
 * opens the login screen. The IView methods here are also reached from BaseFragment.
 */
package app.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.DIApplication;
import app.dagger.component.ApplicationComponent;
import app.presenter.IPresenter;
import app.util.Utils;
import app.view.dialog.LoadingDialog;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.evbevio.yundanche.ucenter.model.LoginExpiredEvent;
import com.evbevio.yundanche.ucenter.view.LoginActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * Subclasses supply the layout, the injection step and the presenters to destroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements IView {
    private View mContentView;
    protected LoadingDialog mLoadingDialog;

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * The one request code for every permission request; onRequestPermissionsResult does not check
     * it.
     */
    private static final int REQUEST_PERMISSION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout comes before initVars so that the content view exists when a rationale Snackbar
        // is shown.
        setupLayout();
        initVars();
    }


    protected void setupLayout() {
        try {
            mContentView  = this.getLayoutInflater().inflate(getContentView(), null, false);
            setContentView(mContentView);
            initInject();
            mLoadingDialog = new LoadingDialog();
        } catch (Exception ex) {
            Logger.e(this.getClass().getSimpleName() + "=> call setupLayout failed!");
            ex.printStackTrace();
        }

    }

    /**
     * Called only for touches no child view consumed, such as taps on empty space; it hides the
     * keyboard using the content view's window token.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击空白位置 隐藏软键盘
        Utils.closeInputMethod(this,mContentView.getWindowToken());
        return super.onTouchEvent(event);
    }

    /**
     * 获取Application Component
     */
    protected ApplicationComponent getApplicationComponent() {
        // The Application must be a DIApplication, or the cast throws.
        return ((DIApplication) getApplication()).getApplicationComponent();
    }

    protected void initVars() {
        //向用户请求权限
        checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS);
        // Unregistered in onDestroy; EventBus throws if the same instance registers twice.
        EventBus.getDefault().register(this);
    }

    /**
     * 在eventbus中注册的事件写在这里
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {

        // The subscriber takes Object, so every event posted to the default bus reaches each
        // registered BaseActivity. Only LoginExpiredEvent is acted on, and each open activity
        // schedules its own clear and relaunch.
        if(object instanceof LoginExpiredEvent){
            // The Handler binds to the main looper, since this runs on the main thread; the work
            // starts 1500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserRepository userRepository = new UserRepository();
                    userRepository.clearLogin(getApplicationContext());
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                    // With CLEAR_TOP, an existing login activity in the task is brought forward
                    // and the activities above it are closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            },1500);
        }
    }

    public void checkPermission(final String ...permissions){
            // Only one request can be pending, so the permissions asked for without a rationale
            // go in a single request.
            final List<String> requests = new ArrayList<>();
            // Observable.from emits synchronously on this thread, so requests is complete before
            // the check below.
            Observable.from(permissions).subscribe(new Action1<String>() {
                @Override
                public void call(final String permission) {
                    if (ActivityCompat.checkSelfPermission(BaseActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                        // A rationale case gets its own Snackbar, which requests only that
                        // permission when OK is tapped; these never join the batch.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, permission)) {
                            Snackbar.make(mContentView, getPermissionRationale(permission), Snackbar.LENGTH_INDEFINITE)
                                    .setAction(getString(R.string.ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission}, REQUEST_PERMISSION);
                                        }
                                    }).show();
                        } else {
                            requests.add(permission);
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
            // Nothing is requested when every permission is granted or all of them need a
            // rationale.
            if (!requests.isEmpty()) {
                ActivityCompat.requestPermissions(BaseActivity.this, requests.toArray(new String[requests.size()]), REQUEST_PERMISSION);
            }
    }

    /**
     * Permissions outside the seven listed map to null.
     */
    private String getPermissionRationale(String permission) {
        return permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ?
                getString(R.string.request_location_permission) :
                permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?
                        getString(R.string.request_sdcard_permission) :
                        permission.equals(Manifest.permission.READ_PHONE_STATE) ?
                                getString(R.string.request_read_phone_state_permission) :
                                permission.equals(Manifest.permission.CALL_PHONE) ?
                                        "应用请求拨打客服电话的权限" :
                                        permission.equals(Manifest.permission.SET_DEBUG_APP) ?
                                                "允许调试" :
                                                permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW) ?
                                                        "允许弹窗" :
                                                        permission.equals(Manifest.permission.GET_ACCOUNTS) ?
                                                                "获取账户信息" :
                                                                null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request arrives with empty arrays and is ignored.
        if (permissions.length == 0) {
            return;
        }
        // A request may carry several permissions; each answer is looked at.
        for (int i = 0; i < permissions.length; i++) {
            // Only the location, storage and phone-state answers get feedback. The length guard
            // treats a missing result as a refusal.
            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Logger.i("Location permission has now been granted.");
                } else {
                    Snackbar.make(mContentView, R.string.refuse_location_permission, Snackbar.LENGTH_SHORT).show();
                    // 不同意
                }
            } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Logger.i("WRITE_EXTERNAL_STORAGE permission has now been granted.");
                } else {
                    Snackbar.make(mContentView, R.string.refuse_sdcard_permission, Snackbar.LENGTH_SHORT).show();
                }
            } else if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Logger.i("READ_PHONE_STATE permission has now been granted.");

                } else {
                    Snackbar.make(mContentView, R.string.refuse_read_phone_state_permission, Snackbar.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // No title: the two-argument form receives null.
        showLoadingDialog(cancelable,null);
    }

    @Override
    public void showLoadingDialog(boolean cancelable,String title) {
        // The dialog comes from setupLayout; show adds it by fragment transaction under the tag
        // loadingDialog.
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setTitle(title);
        mLoadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            // Shown (or still being added, as when a check fails right after show): dismiss.
            if(mLoadingDialog.getFragmentManager() != null) {
                // Dismissing this way also works after state is saved, where a plain dismiss would
                // throw.
                mLoadingDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getPresenters may return null; each presenter's destroy runs after super.onDestroy.
        IPresenter[] presenters = getPresenters();
        if (presenters != null) {
            for(IPresenter presenter : presenters){
                presenter.destroy();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Layout resource inflated in setupLayout.
     */
    public abstract int getContentView();

    /**
     * Called in setupLayout after setContentView and before the loading dialog is built.
     */
    protected abstract void initInject();

    public abstract IPresenter[] getPresenters();

    @Override
    public void showMessage(String msg) {
        // Anchored on the content view, so setupLayout must have succeeded.
        Snackbar.make(mContentView, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so the toast does not hold this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
