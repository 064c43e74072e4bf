/*
 * Stand-in for dagger-android's dagger.android.DaggerActivity, which is not in this build. The
 * code writes a public field, fragmentInjector, that the published class does not have.
 */
package dagger.android;

import android.app.Activity;
import android.app.Fragment;

import unnamed.InjectorFactory;

/**
 * An activity whose fragments are injected by the injector held in {@link #fragmentInjector}.
 */
public class DaggerActivity extends Activity {

    /**
     * Unlike the library's DaggerActivity, nothing here runs AndroidInjection.inject in onCreate.
     * This field stays null until code sets it.
     */
    public InjectorFactory<Fragment> fragmentInjector;
}
