/*
 * Runs once per process before any activity. It sets the static instance that WEActivity reads,
 * initialises ApiConstants with this context, starts tracking activities through lifecycle
 * callbacks, then builds the AppComponent that the screens inject from.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;

/**
 * The app's Application: reads the server settings, builds the AppComponent once, and keeps the
 * live activities in start order (the toasts' navigation starts from the top one, Back and exit
 * close them).
 */
public class WEApplication extends Application {

    private static WEApplication instance;
    private final List<Activity> activities = new ArrayList<>();
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything reached from the later steps can already call getInstance.
        instance = this;
        ApiConstants.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended on create, which keeps the list in creation order.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removed only on destroy, so a finishing activity stays listed until then;
                // getTopActivity skips such entries.
                activities.remove(activity);
            }
        });
        appComponent = DaggerAppComponent.builder().application(this).build();
    }

    public static WEApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** The live activities, oldest first. */
    public List<Activity> getActivities() {
        // Returns the live list itself, so callers see later changes and may alter it.
        return activities;
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity getTopActivity() {
        // Walks from newest to oldest: with A, B, C where C is finishing, B is returned. If all
        // are finishing, or the list is empty, the result is null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }
}
