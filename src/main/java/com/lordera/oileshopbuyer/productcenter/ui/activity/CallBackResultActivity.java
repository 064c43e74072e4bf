/*
 * Shows the outcome of an order payment, with the layout's default look used for success. initData
 * switches the icon and texts to the failure look only when the "isSuccess" extra is false; a
 * missing extra counts as success. Both buttons set result code 100 before finishing, the code
 * ProductDetailActivity's onActivityResult treats as a signal to close itself. The view fields are
 * assigned in initView, and initData and setListener dereference them, so both rely on initView
 * having run first.
 */
package com.lordera.oileshopbuyer.productcenter.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;

import common.WEActivity;

import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ViewAspect;
import unnamed.AppComponent;

public class CallBackResultActivity extends WEActivity {
    public TextView resultText;
    public TextView gotoOrderButton;
    public TextView callHomeButton;
    public TextView resultDetail;
    public ImageView resultIcon;

    public boolean isSuccess;

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initInject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_result;
    }

    @Override
    public void initData() {
        // The default of true means a caller that omits the extra gets the success screen.
        isSuccess = getIntent().getBooleanExtra("isSuccess", true);

        if (!isSuccess) {
            resultIcon.setImageResource(R.mipmap.callback_fail);
            resultText.setText("支付失败");
            resultDetail.setText("网络拥挤请稍后重试，或联系销售经理");
        }
    }

    @Override
    public void setListener() {
        gotoOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                ToastUtils.startActivity(OrderActivity.class);
                // The result is set before finish() so the calling screen receives code 100.
                setResult(100);
                finish();
            }
        });
        callHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ViewAspect.onViewClicked(this, view);
                // Unlike the order button, this one opens nothing and just closes with code 100.
                setResult(100);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        resultIcon = findViewById(R.id.iv_callback);
        resultText = findViewById(R.id.tv_result);
        resultDetail = findViewById(R.id.tv_result_detail);
        gotoOrderButton = findViewById(R.id.tv_goto_order);
        callHomeButton = findViewById(R.id.tv_call_home);
    }

    @Override
    public String getTitleString() {
        return "订单结果";
    }
}
