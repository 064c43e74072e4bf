/*
 * Shows the accounts a buyer can pay into by bank transfer. initView binds the back button, title
 * and list, and initData fills in the rest of the screen. It resolves a company name from
 * ApiConstants.companyId, reads the "status" extra and attaches a TransferCardAdapter. For a
 * nonzero status it opens an instructions dialog, then loadTransferCards requests the account
 * list. The loading dialog is shown before that request and dismissed in both the failure and the
 * response callback, and a successful payload reaches the adapter on the UI thread.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.TransferCardBean;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiConstants;
import unnamed.ConfirmDialog;
import unnamed.GsonUtils;
import unnamed.OkHttpUtil;
import unnamed.SingleClick;
import unnamed.TransferCardAdapter;
import unnamed.ViewAspect;

public class TransferActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TransferCardAdapter cardAdapter;
    public ImageView ivBack;
    public TextView titleView;
    /**
     * Set only by the companyId switch in initData and used only inside the dialog text.
     */
    public String companyName;
    /**
     * Taken from the "status" extra: 0 shows no dialog, 1 uses the bank-card wording, 2 uses the
     * corporate-account wording, and any other nonzero value shows the dialog with no content set.
     */
    public int transferStatus;

    @Override
    public int getLayoutId() {
        return R.layout.layout_transfer;
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                finish();
            }
        });
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void setupComponent() {

    }

    @Override
    public void initData() {
        titleView.setText("转账");
        // Company name shown in the transfer hint
        switch (String.valueOf(ApiConstants.companyId)) {
            // If companyId matches none of these cases, companyName stays null and the hint
            // text reads "(null)".
            case "1":
                companyName = "测试环境-示例企业一";
                break;
            case "2":
                companyName = "示例企业一";
                break;
            case "3":
                companyName = "示例企业二";
                break;
            case "4":
                companyName = "示例企业三";
                break;
        }
        // A missing extra falls back to 0, so the activity opens straight to the list.
        transferStatus = getIntent().getIntExtra("status", 0);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        cardAdapter = new TransferCardAdapter(this, R.layout.item_tranfer_list);
        recyclerView.setAdapter(cardAdapter);
        if (transferStatus != 0) {
            // The dialog is shown first and configured afterwards, so the content and visibility
            // changes below apply to an already visible dialog.
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.show();
            switch (transferStatus) {
                case 2:
                    confirmDialog.setContent("请使用具体企业的对公账户转款至我公司(" + companyName + ")账户，如：请使用北京***科技有限公司的对公账户转款至以下任意企业账户中，到账成功后系统将自动记账.", getResources().getColor(R.color.color151A1F), 15);
                    break;
                case 1:
                    confirmDialog.setContent("请使用具体银行卡转款至我公司(" + companyName + ")以下账户，如：请使用张三的卡一:12345678或卡二:875321等已绑定银行卡转款至以下任意企业账户中，到账成功后系统将自动记账.", getResources().getColor(R.color.color151A1F), 15);
                    break;
            }
            confirmDialog.titleView.setVisibility(View.VISIBLE);
            // With both buttons hidden, the dialog shows only its title and content text.
            confirmDialog.confirmButton.setVisibility(View.GONE);
            confirmDialog.cancelButton.setVisibility(View.GONE);
            // Both callbacks only cancel the dialog; neither one affects the list request.
            confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.cancel();
                }

                @Override
                public void onCancel() {
                    confirmDialog.cancel();
                }
            });
        }
        // Runs whatever the status is, so the account list loads behind the dialog.
        loadTransferCards();
    }


    private void loadTransferCards() {
        loadingDialog.show();
        // The request sends an empty JSON object and needs no parameters from this screen.
        String url = ApiConstants.getBaseUrl() + "api/OnlinePay/GetEnterprisePaymentInfo";
        try {
            JsonObject params = new JsonObject();
            OkHttpUtil.getInstance().post(url, params, new OkHttpUtil.ResponseCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure the loading dialog is the only thing touched, so the
                    // list stays empty and no message is shown.
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    loadingDialog.dismiss();
                    // The body is parsed as the generic result first, so the state can be checked
                    // before the typed data is read.
                    BaseResultData data = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                    if (ApiConstants.STATE_SUCCESS == data.getState()) {
                        // Serialising the result and parsing it again turns its untyped data into
                        // TransferCardBean's typed list. For example, a state of success with a
                        // null data field stops at the next check.
                        final TransferCardBean cardBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), TransferCardBean.class);
                        if (cardBean.getData() != null) {
                            // The adapter is updated through runOnUiThread, and the bean is final
                            // so that the Runnable can capture it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cardAdapter.setNewData(cardBean.getData());
                                }
                            });
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building or handing off the request land here; the
            // callbacks handle their own outcomes.
            e.printStackTrace();
        }

    }


}
