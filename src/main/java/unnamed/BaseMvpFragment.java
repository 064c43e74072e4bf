/*
 * Drives the app's fragments through a fixed sequence of hooks that subclasses override; all are
 * empty by default except getLayoutId. Injection runs in onCreate, before any view exists, so the
 * presenter is ready when the view hooks run. The shown flag makes onFirstVisible fire once per
 * instance, from whichever of onResume or onHiddenChanged first sees the fragment both resumed and
 * not hidden. The remaining public methods are what presenters call for loading, messages and
 * navigation.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import common.WEApplication;

/**
 * Base of the app's fragments, in the order the fragments need: injection (setupComponent,
 * with the AppComponent) when created; the layout of getLayoutId(); then initView,
 * bindViews, initData, initListeners, setListeners; onFirstVisible the first time the fragment
 * is shown and onHidden each time it is hidden; releaseResources when destroyed.
 */
public abstract class BaseMvpFragment<P> extends Fragment {

    @Inject
    public P presenter;
    public LoadingDialog loadingDialog;
    private boolean shown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built before injection, so it exists for every later hook.
        loadingDialog = new LoadingDialog(requireContext());
        AppComponent appComponent = WEApplication.getInstance().getAppComponent();
        setupComponent(appComponent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        bindViews(view);
        initData();
        initListeners();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers fragments shown directly; a fragment added hidden, as in a tab host, waits for
        // onHiddenChanged instead.
        if (!isHidden() && !shown) {
            shown = true;
            onFirstVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else if (!shown && isResumed()) {
            // Reached when a hidden fragment is shown while resumed, such as a tab opened for the
            // first time; a fragment shown before it resumes gets its call from onResume.
            shown = true;
            onFirstVisible();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any open dialog before subclasses release their resources.
        hideLoadingDialog();
        releaseResources();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    // Injection.

    public void setupComponent(AppComponent appComponent) {
    }

    // Views, data and listeners.

    public void initView(View view) {
    }

    public void bindViews(View view) {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    /** Data handed in by the screen that holds the fragment; may come before it is attached. */
    public void onKeywordChanged(Object keyword) {
    }

    public void onFirstVisible() {
    }

    public void onHidden() {
    }

    public void releaseResources() {
    }

    // What the presenters call on their fragment.

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Only cancels a dialog that is showing, so a second call does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    public void startRefresh() {
        showLoading();
    }

    public void onRetry() {
        hideLoading();
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void onStartIntent(Intent intent) {
        startActivity(intent);
    }

    public void onIntentReceived(Intent intent) {
        onStartIntent(intent);
    }

    public void closePage() {
        // getActivity is null once the fragment is detached; then nothing is closed.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
