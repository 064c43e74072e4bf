/*
 * Base for the Mine list screens. initView finds the title and action texts and builds a
 * RowAdapter on the shared row layout, whose binding calls the subclass's bindRow. Subclasses set
 * their title in initData and then either hand items to adapter directly or call load. load shows
 * the loading dialog, sends the request, parses a successful result into the given bean and passes
 * it to the callback. The back icon finishes the screen.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import io.reactivex.functions.Consumer;
import unnamed.ApiCalls;
import unnamed.ApiConstants;
import unnamed.GsonUtils;
import unnamed.RowAdapter;
import unnamed.SingleResult;
import unnamed.ToastUtils;

/** A Mine screen that lists what one request answers: title bar, optional header, rows. */
public abstract class MineListActivity<T> extends BaseActivity {
    public TextView titleView;
    /**
     * Used by subclasses that need a title action, such as CompanyMemberActivity, which sets its
     * text and makes it visible.
     */
    public TextView actionView;
    public RowAdapter<T> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_mine_list;
    }

    @Override
    public void initView() {
        super.initView();
        titleView = findViewById(R.id.tv_title);
        actionView = findViewById(R.id.tv_action);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Every row is inflated from item_mine_row and filled by the subclass's bindRow.
        adapter = new RowAdapter<>(R.layout.item_mine_row, this::bindRow);
        list.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Left empty, so these screens neither style the status bar nor inject a component.
     */
    @Override
    public void setStatusBar() {
    }

    @Override
    public void setupComponent() {
    }

    /** Fills one row. */
    public abstract void bindRow(View row, T item);

    /** Fills a row's title, detail and side texts. */
    public static void setRow(View row, String title, String detail, String side) {
        ((TextView) row.findViewById(R.id.tv_row_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_row_detail)).setText(detail);
        ((TextView) row.findViewById(R.id.tv_row_side)).setText(side);
    }

    /** Sends the request under the loading dialog; a success is parsed as the bean, a refusal toasted. */
    public <B> void load(SingleResult<BaseResultData> call, Class<B> type, Consumer<B> onLoaded) {
        // The dialog is shown here, and loadingDialog::dismiss is handed to ApiCalls.send as its
        // last callback.
        loadingDialog.show();
        ApiCalls.send(call, result -> {
            if (result.getState() == ApiConstants.STATE_SUCCESS) {
                // The result is re-serialised and parsed as the given type, so bean fields that
                // match the response's JSON names get filled. onLoaded runs only on a success
                // state.
                onLoaded.accept(GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), type));
            } else {
                ToastUtils.show(result.getMessage());
            }
        }, error -> ToastUtils.show("网络异常，请稍后重试"), loadingDialog::dismiss);
    }
}
