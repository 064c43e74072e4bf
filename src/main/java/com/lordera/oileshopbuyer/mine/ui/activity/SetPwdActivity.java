/*
 * Sets the payment password from two inputs and one submit text. The first entry must be non-empty
 * and equal the second after trimming. Only then is it encrypted and sent to the presenter.
 * onSaved finishes with a success message or shows the server's message.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import common.WEActivity;

import unnamed.AccountContract;
import unnamed.AccountModule;
import unnamed.AccountPresenter;
import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.CryptoUtils;
import unnamed.DaggerAccountComponent;

/**
 * Sets the payment password: typed twice, sent encrypted.
 */
public class SetPwdActivity extends WEActivity<AccountPresenter> implements AccountContract.View, View.OnClickListener {

    /**
     * Two entries of the same password. submitText is the only view with a listener.
     */
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private TextView submitText;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent.builder().appComponent(appComponent).accountModule(new AccountModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_pwd;
    }

    @Override
    public String getTitleText() {
        return "设置支付密码";
    }

    @Override
    public void initViews() {
        passwordEdit = findViewById(R.id.et_password);
        passwordAgainEdit = findViewById(R.id.et_password_again);
        submitText = findViewById(R.id.tv_submit);
    }

    @Override
    public void bindListeners() {
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so an input of only spaces counts as empty.
        String password = passwordEdit.getText().toString().trim();
        if (password.isEmpty()) {
            showMessage("支付密码不能为空");
        } else if (!password.equals(passwordAgainEdit.getText().toString().trim())) {
            showMessage("密码不一致");
        } else {
            JsonObject data = new JsonObject();
            // The body {"Data":{"PaymentPassword"}} carries only the output of
            // CryptoUtils.encrypt, never the typed text.
            data.addProperty("PaymentPassword", CryptoUtils.encrypt(password));
            JsonObject json = new JsonObject();
            json.add("Data", data);
            // Unlike ModifyPwdActivity, no PasswordUtils check runs, so any non-empty matching
            // value is sent.
            showLoading();
            presenter.setPaymentPassword(json);
        }
    }

    @Override
    public void onSaved(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            showMessage("设置成功");
            // Success closes the screen. A refusal keeps it open.
            finish();
        } else {
            showMessage(result.getMessage());
        }
    }
}
