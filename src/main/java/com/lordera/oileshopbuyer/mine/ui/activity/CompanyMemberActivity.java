/*
 * Lists the bound companies from one request and sends each gesture to AddComMemberActivity with a
 * "page" extra: 0 from the title action, 1 from a long press and 2 from a tap. The last two also
 * pass the row's id. Adding and long-press changes start for request 101, and any result of 101
 * reloads the list.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;

import unnamed.ApiCalls;

/**
 * The companies bound to the account. A row opens the company's details, a long press on it the
 * change of the company, its side text the upload of its qualifications; the title's action
 * authenticates a new company.
 */
public class CompanyMemberActivity extends MineListActivity<SelectCompanyBean.DataBean> {

    @Override
    public void initData() {
        titleView.setText("绑定企业");
        actionView.setText("添加");
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> startActivityForResult(new Intent(this, AddComMemberActivity.class).putExtra("page", 0), 101));
        loadCompanies();
    }

    private void loadCompanies() {
        load(ApiCalls.api().getCompanyListInfo(new JsonObject()), SelectCompanyBean.class, bean -> adapter.setItems(bean.getData()));
    }

    @Override
    public void bindRow(View row, SelectCompanyBean.DataBean item) {
        setRow(row, item.getLabel(), "企业编码：" + item.getValue(), "上传资质");
        row.setOnClickListener(v -> startActivity(new Intent(this, AddComMemberActivity.class).putExtra("page", 2).putExtra("rowId", item.getId())));
        row.setOnLongClickListener(v -> {
            startActivityForResult(new Intent(this, AddComMemberActivity.class).putExtra("page", 1).putExtra("rowId", item.getId()), 101);
            // Returning true consumes the long press, so the row's click does not also fire.
            return true;
        });
        // The side text is its own click target inside the row, so tapping it opens
        // UploadQualiActivity rather than the company's details.
        row.findViewById(R.id.tv_row_side).setOnClickListener(v ->
                startActivity(new Intent(this, UploadQualiActivity.class).putExtra("id", item.getId()).putExtra("company", item.getLabel())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, not the request code, so any screen returning 101
        // triggers a reload.
        if (resultCode == 101) {
            loadCompanies();
        }
    }
}
