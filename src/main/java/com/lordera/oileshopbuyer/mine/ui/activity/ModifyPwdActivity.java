/*
 * Resets the login password for the phone number given in the intent. One click handler serves two
 * texts. The code text asks the presenter to send an SMS code to that number. Submit checks the
 * code, the password strength and the repeat, then sends the phone, the code and the encrypted
 * password. onSaved finishes on success or shows the server's message.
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
import unnamed.PasswordUtils;

/**
 * Changes the login password: an SMS code sent to the account's phone (extra "phone"), then the
 * new password typed twice.
 */
public class ModifyPwdActivity extends WEActivity<AccountPresenter> implements AccountContract.View, View.OnClickListener {

    /**
     * Displayed on screen and used as the target of both requests. A missing extra leaves it null.
     */
    private String phone;
    private TextView phoneText;
    private EditText codeEdit;
    private TextView codeText;
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private TextView submitText;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent.builder().appComponent(appComponent).accountModule(new AccountModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_modify_pwd;
    }

    @Override
    public String getTitleText() {
        return "修改登录密码";
    }

    @Override
    public void initViews() {
        phoneText = findViewById(R.id.tv_phone);
        codeEdit = findViewById(R.id.et_code);
        codeText = findViewById(R.id.tv_code);
        passwordEdit = findViewById(R.id.et_password);
        passwordAgainEdit = findViewById(R.id.et_password_again);
        submitText = findViewById(R.id.tv_submit);
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        phoneText.setText(phone);
    }

    @Override
    public void bindListeners() {
        codeText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The code request needs no input and returns early, so none of the checks below run for
        // it.
        if (v.getId() == R.id.tv_code) {
            JsonObject json = new JsonObject();
            json.addProperty("Data", phone);
            showLoading();
            presenter.sendSmsCode(json);
            return;
        }
        // The password and its repeat are both trimmed, so leading or trailing spaces never count
        // as part of the password.
        String password = passwordEdit.getText().toString().trim();
        // The checks run in order and stop at the first failure: the code, then
        // PasswordUtils.isValid, then whether the two entries match.
        if (codeEdit.getText().toString().isEmpty()) {
            showMessage("验证码不能为空");
        } else if (!PasswordUtils.isValid(password)) {
            showMessage("密码必须6-20位且必须包含大小字母和数字");
        } else if (!password.equals(passwordAgainEdit.getText().toString().trim())) {
            showMessage("密码不一致");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("Phone", phone);
            data.addProperty("Vcode", codeEdit.getText().toString());
            // Only the password goes through CryptoUtils.encrypt. The phone and the code are sent
            // as they are.
            data.addProperty("Password", CryptoUtils.encrypt(password));
            JsonObject json = new JsonObject();
            json.add("Data", data);
            showLoading();
            presenter.saveNewPassword(json);
        }
    }

    @Override
    public void onSaved(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            showMessage("修改成功");
            // Success closes the screen. A refusal keeps the inputs so the user can try again.
            finish();
        } else {
            showMessage(result.getMessage());
        }
    }
}
