/*
 * Drives every screen's setup from onCreate. It makes the shared helpers, lets the subclass
 * inject, copies the injected presenter into both presenter fields, then calls empty hooks in a
 * fixed sequence, so each screen overrides only the names it uses. The title step can wrap the
 * layout in a bar. The many presenter-facing aliases at the bottom all lead to showLoading,
 * hideLoading, showMessage, launchActivity or killMyself.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lordera.oileshopbuyer.R;

import javax.inject.Inject;

import unnamed.ActivityHelper;
import unnamed.AgreementDialog;
import unnamed.AppComponent;
import unnamed.PrivacyDialog;
import unnamed.LoadingDialog;
import unnamed.PermissionRequester;
import unnamed.ToastUtils;

/**
 * Base of the app's screens. The screens name the same steps differently, so each step is offered
 * under every name a screen overrides, and onCreate calls them in this one order:
 * <ol>
 * <li>the dialogs, the permission requester and the contexts are made;</li>
 * <li>injection: setupComponent / setupActivityComponent / inject (the AppComponent), then
 * initInject;</li>
 * <li>setContentView(getLayoutId()), then restoreState(Bundle) (also with no saved state) and
 * restoreState();</li>
 * <li>the title bar: a screen that names a title (getTitleString / getTitleText / getPageTitle /
 * getToolbarTitle) and has no tv_title of its own gets a bar with a back arrow above its layout;
 * tvTitle shows the title;</li>
 * <li>views: initView, initViews, bindViews; then afterInitViews, setupComponent(), initOther,
 * initCallbacks;</li>
 * <li>initData;</li>
 * <li>listeners: setListener, setListeners, bindListeners, initListener, initListeners;</li>
 * <li>initPage, then restoreAccount.</li>
 * </ol>
 * The view calls the presenters make (loading on/off, message, start a screen, close) have one
 * behaviour each under all their names; screens override them as they need.
 */
public abstract class WEActivity<P> extends FragmentActivity {

    /**
     * Simple name of the runtime subclass, so a StandardProductPayActivity gets
     * "StandardProductPayActivity", not "WEActivity".
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set by the component's inject call, which a screen makes in one of the injection hooks;
     * onCreate then keeps mPresenter and this field the same.
     */
    @Inject
    public P presenter;
    public P mPresenter;

    public Context mContext;
    public Context context;
    public LoadingDialog loadingDialog;
    public AgreementDialog agreementDialog;
    public PrivacyDialog privacyDialog;
    public PermissionRequester rxPermissions;
    public TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        // Made before any hook runs, so every hook may use the dialogs and the permission
        // requester.
        loadingDialog = new LoadingDialog(this);
        agreementDialog = new AgreementDialog(this);
        privacyDialog = new PrivacyDialog(this);
        rxPermissions = new PermissionRequester(this);

        // getInstance is already set here, because Application.onCreate runs before any activity
        // is created.
        AppComponent appComponent = WEApplication.getInstance().getAppComponent();
        setupComponent(appComponent);
        setupActivityComponent(appComponent);
        inject(appComponent);
        // Whichever of the two fields the screen's inject filled is copied to the other; if both
        // are null, both stay null.
        if (mPresenter == null) {
            mPresenter = presenter;
        } else if (presenter == null) {
            presenter = mPresenter;
        }
        initInject();

        // The layout is set before restoreState and addTitleBar, so both can find its views.
        setContentView(getLayoutId());
        restoreState(savedInstanceState);
        restoreState();
        addTitleBar();

        initView();
        initViews();
        bindViews();
        afterInitViews();
        // The no-argument setupComponent runs after the views are ready, unlike the AppComponent
        // overload called earlier.
        setupComponent();
        initOther();
        initCallbacks();

        initData();

        setListener();
        setListeners();
        bindListeners();
        initListener();
        initListeners();

        initPage();
        restoreAccount();
    }

    private void addTitleBar() {
        String title = getTitleString();
        // The first non-null title of the four wins; an empty string still counts as a title and
        // gets a bar.
        if (title == null) title = getTitleText();
        if (title == null) title = getPageTitle();
        if (title == null) title = getToolbarTitle();
        if (title == null) {
            return;
        }
        if (findViewById(R.id.tv_title) == null) {
            ViewGroup root = findViewById(android.R.id.content);
            // The content root holds one child, the layout just set. It is moved below the bar and
            // given weight 1 so it fills the rest of the height.
            View content = root.getChildAt(0);
            root.removeView(content);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            // Attaching at inflate time adds the bar to the column first, so the bar sits above
            // the content.
            getLayoutInflater().inflate(R.layout.frame_title_bar, column, true);
            column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(column);
            // iv_back exists only in the bar layout, so the back arrow is wired only when the bar
            // was added.
            findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        }
        // Looked up after any setContentView, so tvTitle is either the bar's view or the layout's
        // own one.
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    /** The screen's layout. */
    public abstract int getLayoutId();

    // Injection, under the names the screens give it.

    public void setupComponent(AppComponent appComponent) {
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }

    public void inject(AppComponent appComponent) {
    }

    public void initInject() {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void restoreState() {
    }

    // The title, under the names the screens give it; null for a screen without a title bar.

    public String getTitleString() {
        return null;
    }

    public String getTitleText() {
        return null;
    }

    public String getPageTitle() {
        return null;
    }

    public String getToolbarTitle() {
        return null;
    }

    // Views, data and listeners.

    public void initView() {
    }

    public void initViews() {
    }

    public void bindViews() {
    }

    public void afterInitViews() {
    }

    public void setupComponent() {
    }

    public void initOther() {
    }

    public void initCallbacks() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void initPage() {
    }

    public void restoreAccount() {
    }

    public ActivityHelper getActivityHelper() {
        // Null unless a screen overrides it.
        return null;
    }

    // What the presenters call on their screen.

    public void showLoading() {
        loadingDialog.show();
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoading() {
        // Does nothing when the dialog is null or not showing, so callers may hide more than once.
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            // cancel rather than dismiss, so a cancel listener set on the dialog also runs.
            dialog.cancel();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void openIntent(Intent intent) {
        launchActivity(intent);
    }

    public void handleIntent(Intent intent) {
        launchActivity(intent);
    }

    public void onIntentReceived(Intent intent) {
        launchActivity(intent);
    }

    public void killMyself() {
        finish();
    }

    public void closePage() {
        killMyself();
    }

    public void closeActivity() {
        killMyself();
    }

    public void onCloseView() {
        killMyself();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so the dialog is
        // hidden first.
        hideLoading();
        super.onDestroy();
    }
}
