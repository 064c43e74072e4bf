/*
 * Stand-in for com.jess.arms.base.BaseActivity of the MVPArms library: the published class has
 * another API (setupActivityComponent, initView(Bundle) returning a layout…), while the screens
 * that extend it here override the no-argument hooks below.
 */
package com.jess.arms.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import unnamed.LoadingDialog;

/**
 * A screen without presenter: onCreate makes the loading dialog, sets the layout, then calls
 * setStatusBar, initView, setupComponent, initListeners and initData in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        setContentView(getLayoutId());
        setStatusBar();
        initView();
        setupComponent();
        initListeners();
        initData();
    }

    public abstract int getLayoutId();

    public void setStatusBar() {
    }

    public void initView() {
    }

    public void setupComponent() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
