package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.dagger.component.ApplicationComponent;
import app.dagger.component.DaggerApplicationComponent;
import app.dagger.module.ApplicationModule;

import com.baidu.location.BDLocation;

/**
 * Builds the application component and tracks live and front activities. The constructor does
 * nothing, because HomeActivity creates a stray instance.
 */
public class DIApplication extends Application {
    /**
     * Last location fix, written by HomeActivity; null until the first fix.
     */
    public BDLocation mLocation;

    private ApplicationComponent mApplicationComponent;

    /**
     * Counts every activity type, not only AppCompat ones, from its onCreate until its onDestroy.
     */
    private int mActivityCount;

    /**
     * Set only while an AppCompat activity is resumed, so it never points at a paused activity.
     */
    private Activity mFrontActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before the callbacks are registered; getApplicationComponent returns null until
        // onCreate has run.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Must stay paired with the decrement in onActivityDestroyed, or isApplicationLive
                // drifts.
                mActivityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only AppCompat screens are recorded: the caller casts the front activity to
                // AppCompatActivity.
                if (activity instanceof AppCompatActivity) {
                    mFrontActivity = activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Compared by identity so that a late pause of an older activity does not clear a
                // newer one that has already resumed.
                if (mFrontActivity == activity) {
                    mFrontActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Mirrors the increment in onActivityCreated.
                mActivityCount--;
            }
        });
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * True while some activity of the app is created and not yet destroyed.
     */
    public boolean isApplicationLive() {
        return mActivityCount > 0;
    }

    /**
     * The resumed AppCompat activity, or null when none is in front.
     */
    public Activity getFrontActivity() {
        return mFrontActivity;
    }
}
