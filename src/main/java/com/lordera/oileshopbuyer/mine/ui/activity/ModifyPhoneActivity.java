/*
 * Changes the account's phone number in two steps that share one click handler. The code text
 * sends an SMS code to the typed new number. The submit text sends the user name, the new number
 * and the code to the presenter. onSaved either closes the screen with a success message or shows
 * the server's message. The current number is only displayed and is never sent.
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
import unnamed.DaggerAccountComponent;

/**
 * Changes the account's phone number (extras "phone", the current one, and "userName"): an SMS
 * code sent to the new number, then the change.
 */
public class ModifyPhoneActivity extends WEActivity<AccountPresenter> implements AccountContract.View, View.OnClickListener {

    /**
     * Read from the intent and sent as UserName with the change.
     */
    private String userName;
    private TextView phoneText;
    private EditText newPhoneEdit;
    private EditText codeEdit;
    private TextView codeText;
    private TextView submitText;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent.builder().appComponent(appComponent).accountModule(new AccountModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_modify_phone;
    }

    @Override
    public String getTitleText() {
        return "更换手机号";
    }

    @Override
    public void initViews() {
        phoneText = findViewById(R.id.tv_phone);
        newPhoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        codeText = findViewById(R.id.tv_code);
        submitText = findViewById(R.id.tv_submit);
    }

    @Override
    public void initData() {
        phoneText.setText(getIntent().getStringExtra("phone"));
        userName = getIntent().getStringExtra("userName");
    }

    @Override
    public void bindListeners() {
        codeText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so spaces around the number don't count toward its length.
        String newPhone = newPhoneEdit.getText().toString().trim();
        // This check runs first for both texts. Only a number of exactly 11 characters gets past,
        // so 10 digits shows the error whichever text was tapped.
        if (newPhone.length() != 11) {
            showMessage("请输入正确的手机号");
        } else if (v.getId() == R.id.tv_code) {
            JsonObject json = new JsonObject();
            json.addProperty("Data", newPhone);
            showLoading();
            presenter.sendSmsCode(json);
        } else if (codeEdit.getText().toString().isEmpty()) {
            showMessage("验证码不能为空");
        } else {
            // The body is {"Data":{"UserName","Phone","Vcode"}}. Vcode is the code as typed, not
            // trimmed.
            JsonObject data = new JsonObject();
            data.addProperty("UserName", userName);
            data.addProperty("Phone", newPhone);
            data.addProperty("Vcode", codeEdit.getText().toString());
            JsonObject json = new JsonObject();
            json.add("Data", data);
            showLoading();
            presenter.saveNewPhone(json);
        }
    }

    @Override
    public void onSaved(BaseResultData result) {
        if (ApiConstants.STATE_SUCCESS == result.getState()) {
            showMessage("修改成功");
            // Success finishes the screen. A refusal keeps it open with the typed values.
            finish();
        } else {
            showMessage(result.getMessage());
        }
    }
}
