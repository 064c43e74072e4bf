/*
 * Shows the user's member record as a one-item list, or an add button when there is none. initData
 * builds the list and requests member info. onMemberResult stores the response in memberBean; when
 * an account is present it hides the button and asks for the province list, and onProvinceResult
 * then turns the province id into a label before handing the single record to the adapter. Add and
 * edit open AddTescoMemberActivity with request code 100, and a return with result code 101
 * reloads the member; pull-to-refresh also reloads it.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.TescoMemberBean;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.AppComponent;
import unnamed.ApiConstants;
import unnamed.GsonUtils;
import unnamed.MemberAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.TescoMemberComponent;
import unnamed.TescoMemberContract;
import unnamed.TescoMemberModule;
import unnamed.TescoMemberPresenter;
import unnamed.ToastUtils;
import unnamed.ViewAspect;

public class TescoMemberActivity extends WEActivity<TescoMemberPresenter> implements TescoMemberContract.View {
    public TextView addButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MemberAdapter adapter;
    /**
     * The last member response. onProvinceResult reads and updates it, and onMemberResult assigns
     * it before requesting the province list.
     */
    public TescoMemberBean memberBean;

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view given to TescoMemberModule and
        // injects this activity's dependencies.
        TescoMemberComponent.builder().appComponent(appComponent).tescoMemberModule(new TescoMemberModule(this)).build().inject(this);
    }

    @Override
    public void onMemberResult(BaseResultData baseResultData) {
        // With an account, the province list is fetched first so the province label can be filled
        // in before display, and the 新增 button is hidden. Without an account, it is shown instead.
        if (ApiConstants.STATE_SUCCESS == baseResultData.getState()) {
            // The generic result is round-tripped through Gson so it can be read as a
            // TescoMemberBean.
            memberBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), TescoMemberBean.class);
            if (memberBean.getData().getAccount() != null) {
                addButton.setVisibility(View.GONE);
                presenter.getProvinceList(new JsonObject());
            } else {
                addButton.setVisibility(View.VISIBLE);
                addButton.setText("新增");
                dismissLoading();
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onProvinceResult(BaseResultData baseResultData) {
        // Only the first province whose id equals the member's province copies its label in; with
        // no match, provinceName is left as it was. The record is then wrapped in a one-element
        // list that replaces the adapter's data. Any exception is printed, and the list is left
        // unchanged.
        if (ApiConstants.STATE_SUCCESS == baseResultData.getState()) {
            try {
                SelectCompanyBean provinceList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);
                List<SelectCompanyBean.DataBean> dataBeanList = provinceList.getData();
                for (SelectCompanyBean.DataBean province : dataBeanList) {
                    if (province.getId().equals(memberBean.getData().getProvince())) {
                        memberBean.getData().setProvinceName(province.getLabel());
                        break;
                    }
                }
                List<TescoMemberBean.DataBean> dataBeans = new ArrayList<>();
                dataBeans.add(memberBean.getData());
                adapter.setNewData(dataBeans);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleSaveResult(BaseResultData baseResultData) {

    }

    @Override
    public void initViews() {
        super.initViews();

        addButton = findViewById(R.id.btn_editor);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);

    }

    @Override
    public void showError(String message) {
        Logger.i(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void restoreState() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member;
    }

    @Override
    public void initData() {
        // Load-more is turned off because at most one record is shown; the empty view appears
        // until the adapter gets data.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MemberAdapter(this, R.layout.item_member_list);
        View view = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);

        // Loading is shown before the member request; onMemberResult dismisses it on failure or
        // when there is no account.
        showLoading();
        presenter.getMemberInfo(new JsonObject());

        presenter.loadExtraData(new JsonObject());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from a request-100 launch with result code 101 reloads the member; any
        // other result leaves the list as it is.
        if (requestCode == 100 && resultCode == 101) {
            presenter.getMemberInfo(new JsonObject());
        }
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getMemberInfo(new JsonObject());
                // finishRefresh is called right after the request is sent, so the spinner closes
                // without waiting for the reply.
                TescoMemberActivity.this.refreshLayout.finishRefresh();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ViewAspect.onViewClicked(this, v);
                // Opened for a result, so a save that returns 101 triggers a reload in
                // onActivityResult.
                Intent intent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        adapter.setOnMemberClickListener(new MemberAdapter.OnMemberClickListener() {
            @Override
            public void onEditClick(TescoMemberBean.DataBean dataBean) {
                Intent intent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                // Edit passes page 1 with the record and waits for a result. Detail passes page 2
                // and is started without a result, so returning from it does not reload.
                intent.putExtra("page", 1);
                intent.putExtra("dataBean", dataBean);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onDetailClick(TescoMemberBean.DataBean dataBean) {
                Intent intent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra("dataBean", dataBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "易购会员";
    }

    @Override
    public void dismissLoading() {
        // Cancels the loading dialog only while it is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
