/*
 * Shows a member form, filled from the passed record when there is one; in detail mode it locks
 * the fields and hides save. Otherwise it asks the presenter for the province list, opens a picker
 * on it, checks the account and phone, and sends the form to the presenter. The presenter answers
 * through onProvinceResult and handleSaveResult. initData must run before bindListeners, since
 * both branch on page.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.TescoMemberBean;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import unnamed.AppComponent;
import unnamed.ApiConstants;
import unnamed.GsonUtils;
import unnamed.Logger;
import unnamed.TescoMemberComponent;
import unnamed.TescoMemberContract;
import unnamed.TescoMemberModule;
import unnamed.TescoMemberPresenter;
import unnamed.TimePickerDialog;
import unnamed.ToastUtils;

/**
 * Adds, edits or shows the member account. "page" absent = add, 1 = edit, 2 = detail (read only);
 * "dataBean" carries the record to edit or show. A save returns result 101.
 */
public class AddTescoMemberActivity extends WEActivity<TescoMemberPresenter> implements TescoMemberContract.View {

    public EditText accountView;
    public EditText nameView;
    public EditText phoneView;
    public TextView provinceView;
    public TextView saveView;
    public int page;
    /**
     * Sent as Province on save: first the record's province id, then the id of the last picker
     * choice. On add it stays null until a choice is made, and a null is sent as JSON null.
     */
    public String provinceId;
    /**
     * Null until a successful province answer arrives; the picker cannot open before then.
     */
    public SelectCompanyBean provinceList;

    @Override
    public void setupComponent(AppComponent appComponent) {
        TescoMemberComponent.builder().appComponent(appComponent).tescoMemberModule(new TescoMemberModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_add_tesco_member;
    }

    @Override
    public String getTitleText() {
        // Reads the extra itself; any value but 1 or 2, including a missing extra read as 0, gives
        // the add title.
        switch (getIntent().getIntExtra("page", 0)) {
            case 1:
                return "编辑会员";
            case 2:
                return "会员详情";
            default:
                return "新增会员";
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        accountView = findViewById(R.id.et_account);
        nameView = findViewById(R.id.et_name);
        phoneView = findViewById(R.id.et_phone);
        provinceView = findViewById(R.id.tv_province);
        saveView = findViewById(R.id.tv_save);
    }

    @Override
    public void initData() {
        page = getIntent().getIntExtra("page", 0);
        // Null when no record is passed, as on add; the form then starts empty.
        TescoMemberBean.DataBean dataBean = (TescoMemberBean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            accountView.setText(dataBean.getAccount());
            nameView.setText(dataBean.getName());
            phoneView.setText(dataBean.getPhone());
            provinceView.setText(dataBean.getProvinceName());
            provinceId = dataBean.getProvince();
        }
        // Detail mode: the province view needs no disabling, because bindListeners returns early
        // and never gives it a click listener.
        if (page == 2) {
            accountView.setEnabled(false);
            nameView.setEnabled(false);
            phoneView.setEnabled(false);
            saveView.setVisibility(View.GONE);
        } else {
            // The province list is only fetched when the form can be edited.
            presenter.getProvinceList(new JsonObject());
        }
    }

    @Override
    public void bindListeners() {
        if (page == 2) {
            return;
        }
        provinceView.setOnClickListener(v -> {
            // If the province request failed, provinceList stays null and each tap only shows this
            // toast.
            if (provinceList == null) {
                ToastUtils.show("加载中");
                return;
            }
            TimePickerDialog dialog = new TimePickerDialog.TimePickerBuilder()
                    .setDateMode(false).setMode(1).setCyclic(false)
                    .setData(provinceList.getData()).build();
            dialog.setOnSelectTimeListener(new TimePickerDialog.OnSelectTimeListener() {
                @Override
                public <T> void onSelect(String value, String date, T bean) {
                    // The picker hands back the chosen row as a SelectCompanyBean.DataBean; its
                    // label is shown and its id is kept for the save.
                    provinceView.setText(((SelectCompanyBean.DataBean) bean).getLabel());
                    provinceId = ((SelectCompanyBean.DataBean) bean).getId();
                }
            });
            dialog.show(getSupportFragmentManager(), "tv_province");
        });
        saveView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(accountView.getText())) {
                ToastUtils.show("请填写会员账号");
                return;
            }
            // Checks only the length: "0123456789" has 10 characters and is refused, while any 11
            // characters pass. The name is not checked.
            if (phoneView.getText().length() != 11) {
                ToastUtils.show("请填写11位手机号");
                return;
            }
            JsonObject member = new JsonObject();
            member.addProperty("Account", accountView.getText().toString());
            member.addProperty("Name", nameView.getText().toString());
            member.addProperty("Phone", phoneView.getText().toString());
            member.addProperty("Province", provinceId);
            showLoading();
            // Add and edit send the same body through the same call; nothing here tells them
            // apart.
            presenter.saveMember(member);
        });
    }

    @Override
    public void onProvinceResult(BaseResultData baseResultData) {
        if (ApiConstants.STATE_SUCCESS == baseResultData.getState()) {
            // Round-trips the generic answer through JSON to get a typed SelectCompanyBean; on any
            // other state the list stays null.
            provinceList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);
        }
    }

    @Override
    public void handleSaveResult(BaseResultData baseResultData) {
        // The server's message is shown on success and on failure alike.
        ToastUtils.show(baseResultData.getMessage());
        if (ApiConstants.STATE_SUCCESS == baseResultData.getState()) {
            // Result code 101 tells the opening screen that a save succeeded; on failure the
            // screen stays open for another try.
            setResult(101);
            finish();
        }
    }

    /**
     * Required by TescoMemberContract.View; this screen never asks for a member record, so the
     * answer is ignored.
     */
    @Override
    public void onMemberResult(BaseResultData baseResultData) {
    }

    @Override
    public void showError(String message) {
        Logger.i(message);
    }
}
