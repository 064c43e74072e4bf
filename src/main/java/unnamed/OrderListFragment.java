/*
 * Shows a paged list of orders for one order status and turns each row's buttons into presenter
 * requests or screens to open. initData sets up the list and asks the presenter for the first
 * page; the presenter answers through the on...Loaded and on...Result callbacks, which check the
 * response state and update the list, show a toast or ask the hosting OrderActivity to refresh its
 * tabs. Several actions take two round trips, such as cancel count then close, or load clients
 * then modify, and selectedOrderId carries the chosen order from the click to the later callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.CancelOrderCountBean;
import com.lordera.oileshopbuyer.mine.bean.OrderListDataBean;
import com.lordera.oileshopbuyer.mine.ui.activity.BillsListActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.CreateBillActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.OrderDetailActivity;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;
import com.lordera.oileshopbuyer.productcenter.ui.activity.StandardProductPayActivity;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.View {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public OrderListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Only decides whether initData shows the loading dialog; the first page request is sent
     * either way. It has effect only if set before initData runs.
     */
    public boolean loadOnStart = false;
    /**
     * Status filter sent with every list request; the adapter mode is taken from it only once, in
     * initData.
     */
    public String orderStatus = "";

    /**
     * Order from the last click that needs a later callback: the pay type picker, the cancel count
     * dialog and the client dialog read it when they act, so another such click in between changes
     * which order they act on.
     */
    public String selectedOrderId = "";

    /**
     * Next page to request, starting at 1; onOrderListLoaded moves it on after each accepted page,
     * and both refresh paths reset it to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Page total from the last list response; load more stops once pageIndex is past it.
     */
    public int pageCount = 1;

    public List<String> payTypes = new ArrayList<>();

    public OrderListFragment() {
    }

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    /**
     * Each builder below wraps its fields in a new JsonObject; on JsonIOException it prints the
     * trace and returns null, and that null is what the caller then hands to the presenter. Here
     * the order id, a fixed Num of 1 and the reason typed in the reject dialog go under Data.
     */
    private JsonObject buildRejectRequest(String orderId, String reason) {
        JsonObject request = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderId", orderId);
            data.addProperty("Num", 1);
            data.addProperty("Reason", reason);
            request.add("Data", data);
            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private JsonObject buildCloseOrderRequest(String orderNo) {
        JsonObject request = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderNo", orderNo);
            // The close reason is fixed text, not user input.
            data.addProperty("CloseReason", "客户关闭订单");
            request.add("Data", data);
            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Data is the bare order id string, not a nested object. The pay and clients builders below
     * use the same shape.
     */
    private JsonObject buildCancelEntrustRequest(String orderId) {
        JsonObject request = new JsonObject();
        try {
            request.addProperty("Data", orderId);
            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Body for payOrder, sent by button type 4.
     */
    private JsonObject buildPayRequest(String orderId) {
        JsonObject request = new JsonObject();
        try {
            request.addProperty("Data", orderId);
            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private JsonObject buildClientsRequest(String orderId) {
        JsonObject request = new JsonObject();
        try {
            request.addProperty("Data", orderId);
            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Paging fields sit at the top level beside Data, not inside it. Every caller in this class
     * passes empty strings for the times and keyword, so only the status and paging vary; with the
     * defaults the first request carries PageIndex 1 and PageSize 20.
     */
    private JsonObject buildOrderListRequest(int pageIndex, int pageSize, String orderStatus, String beginTime, String endTime, String keyword) {
        JsonObject request = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderStatus", orderStatus);
            data.addProperty("BeginTime", beginTime);
            data.addProperty("EndTime", endTime);
            data.addProperty("Keyword", keyword);
            request.add("Data", data);
            request.addProperty("PageIndex", pageIndex);
            request.addProperty("PageSize", pageSize);
            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Body for modifyPaymentType: the pay type is the 0 or 1 chosen in the picker, and Source is
     * always "web".
     */
    private JsonObject buildPayRequest(String orderId, int paymentType) {
        JsonObject request = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderId", orderId);
            data.addProperty("Source", "web");
            data.addProperty("PaymentTypeForOnline", paymentType);
            request.add("Data", data);
            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private JsonObject buildModifyRequest(String orderId, String clientId, String phoneNum) {
        JsonObject request = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderId", orderId);
            data.addProperty("ClientId", clientId);
            data.addProperty("PhoneNum", phoneNum);
            request.add("Data", data);
            return request;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only type 1 sends a request on select. The compared item is the chosen option, so with
     * payTypes the first entry gives 0 and the second gives 1; the tag names the dialog in the
     * child fragment manager.
     */
    private void openPayTypeDialog(int type, List<String> list, String tag) {
        OptionPickerDialog dialog = new OptionPickerDialog.Builder().showTime(false).showDate(false).setOptions(list).build();
        dialog.setOnSelectTimeListener(new OptionPickerDialog.OnSelectTimeListener() {
            @Override
            public <T> void onSelect(String date, String time, T item) {
                if (type == 1) {
                    //终端支付为1，其余为0
                    int payType = "终端支付".equals(item) ? 1 : 0;
                    showLoading();
                    presenter.modifyPaymentType(buildPayRequest(selectedOrderId, payType));
                }
            }
        });
        dialog.show(getChildFragmentManager(), tag);
    }

    @Override
    public void initData() {
        // The picker shows the options in this order, once however often the view is created.
        payTypes.clear();
        payTypes.add("在线支付");
        payTypes.add("终端支付");
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter(getContext(),R.layout.item_order_list);
        // The adapter mode is fixed here; later status changes from onKeywordChanged do not reach
        // it.
        adapter.setMode(orderStatus);
        View view =  getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        if(loadOnStart)
            showLoading();
        // Requests pageIndex as it stands, 1 for a new fragment; the answer arrives in
        // onOrderListLoaded.
        presenter.loadOrderList(buildOrderListRequest(pageIndex,pageSize,orderStatus, "", "",""));
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before the request is built so the answer replaces the list instead of
                // being appended to it.
                pageIndex = 1;
                presenter.loadOrderList(buildOrderListRequest(pageIndex,pageSize,orderStatus, "", "",""));
                // The refresh indicator is stopped at once, not when the response arrives.
                refreshLayout.finishRefresh();
            }


        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageIndex already names the next page: with pageCount 3, after pages 1 to 3 have
                // loaded pageIndex is 4, so the else branch ends load more with no more data.
                if(pageCount>=pageIndex){
                    presenter.loadOrderList(buildOrderListRequest(pageIndex,pageSize,orderStatus, "", "",""));
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onPayClick(OrderListDataBean.DataBean bean) {
                // Button type 1 picks a payment method, 2 pays in the app only for a long
                // agreement with pay type 1, 3 always opens the pay screen, and 4 pays the order
                // from the contract balance.
                switch (bean.getButtonType1()){
                    case 1:
                        //选择支付方式
                        selectedOrderId = bean.getOrderId();
                        // The order is stored first because the picker callback reads
                        // selectedOrderId rather than this bean.
                        openPayTypeDialog(1,payTypes,"select_paylist");
                        break;
                    case 2:
                        if(bean.isIsLongAreement()&&bean.getPayType()==1){
                            Intent payIntent = new Intent(getActivity(), StandardProductPayActivity.class);
                            payIntent.putExtra("id",bean.getOrderId());
                            payIntent.putExtra("from","orderList");
                            // Request code 100 is matched in onActivityResult, where result 102
                            // refreshes the pay tabs and 103 the appeal tabs.
                            startActivityForResult(payIntent,100);
                        }else{
                            ToastUtils.show("请去PC端进行支付");
                        }

                        break;
                    case 3:
                        try {
                            Intent intent = new Intent(getActivity(),StandardProductPayActivity.class);
                            intent.putExtra("id",bean.getOrderId());
                            intent.putExtra("from","orderList");
                            startActivityForResult(intent,100);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    case 4:
                        showLoading();
                        presenter.payOrder(buildPayRequest(bean.getOrderId()));
                        break;
                    default:
                        ToastUtils.show("未知");
                        break;

                }
            }

            @Override
            public void onClientOrBillClick(OrderListDataBean.DataBean bean) {
                // Type 5 loads the order's clients and continues in onClientsLoaded; type 6 opens
                // bill creation, whose result returns under request code 102.
                switch (bean.getButtonType2()){
                    case 5:  selectedOrderId = bean.getOrderId();
                        showLoading();
                        presenter.loadClients(buildClientsRequest(bean.getOrderId()));
                        break;
                    case 6:  Intent billIntent = new Intent(getActivity(),CreateBillActivity.class);
                        billIntent.putExtra("orderId",bean.getOrderId());
                        startActivityForResult(billIntent,102);
                        break;
                    default:
                        ToastUtils.show("未知");
                        break;
                }
            }

            @Override
            public void onBillsClick(OrderListDataBean.DataBean bean) {
                //查看账单
                Intent billListIntent = new Intent(getActivity(),BillsListActivity.class);
                billListIntent.putExtra("orderId",bean.getOrderId());
                billListIntent.putExtra("ButtonType2",bean.getButtonType2());
                startActivity(billListIntent);
            }

            @Override
            public void onAppealClick(OrderListDataBean.DataBean bean) {
                //跳转到详情
                Intent detailIntent = new Intent(getActivity(), OrderDetailActivity.class);
                detailIntent.putExtra("id",bean.getOrderId());
                // The extra page 1 is only sent from the appeal button; onItemClick opens the same
                // screen without it.
                detailIntent.putExtra("page", 1);
                startActivityForResult(detailIntent,100);
            }
            @Override
            public void onCancelClick(OrderListDataBean.DataBean bean) {
                //取消
                if(bean.getOrderStatus()==1&&bean.getClientState()!=1){
                    showLoading();
                    selectedOrderId = bean.getOrderId();
                    // The request body is empty and carries no order id, so the order waits in
                    // selectedOrderId until onCancelCountLoaded.
                    presenter.loadCancelCount(new JsonObject());
                }else if(bean.getClientState()==1){
                    ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.show();
                    dialog.setContent("确认取消委托吗？",getResources().getColor(R.color.color151A1F),16);
                    dialog.setListener(new ConfirmDialog.ConfirmListener(){
                        @Override
                        public void onConfirm() {
                            showLoading();
                            // Uses the bean captured by this click, not selectedOrderId.
                            presenter.cancelEntrust(buildCancelEntrustRequest(bean.getOrderId()));
                        }

                        @Override
                        public void onCancel() {
                          dialog.cancel();
                        }

                    });
                }


            }

            @Override
            public void onRejectClick(OrderListDataBean.DataBean bean) {
                CancelDialog cancelDialog = new CancelDialog(getContext());
                cancelDialog.show();
                cancelDialog.setListener(new CancelDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        cancelDialog.cancel();
                    }

                    @Override
                    public void onConfirm(String content) {
                        cancelDialog.cancel();
                        showLoading();
                        // The reason is the text the user confirmed in the dialog.
                        presenter.rejectOrder(buildRejectRequest(bean.getOrderId(),content));
                    }

                });
            }

            @Override
            public void onItemClick(OrderListDataBean.DataBean bean) {
                //进详情
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id",bean.getOrderId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the pay and appeal screens and 102 from bill creation; any other
        // pair of codes, such as a screen closed without a result, changes nothing. The casts
        // assume the host activity is OrderActivity and would throw ClassCastException under any
        // other host.
        if(requestCode==100&&resultCode==102){
            ((OrderActivity)getActivity()).refreshTabs("pay");
        }else if(requestCode==102&&resultCode==102){
            //制单后更新tab
            ((OrderActivity)getActivity()).refreshTabs("createBill");
        }else if(requestCode==100&&resultCode==103){
            ((OrderActivity)getActivity()).refreshTabs("orderAppeal");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerview);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerOrderActivityComponent.builder().appComponent(appComponent).orderActivityModule(new OrderActivityModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_list;
    }

    public void setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }

    public void refreshList() {
        // Unlike pull to refresh it leaves the refresh indicator alone and always asks for page 1,
        // so the reply replaces the list.
        pageIndex = 1;
        presenter.loadOrderList(buildOrderListRequest(1,pageSize,orderStatus, "", "",""));
    }

    @Override
    public void onModifyResult(BaseResultData resultData) {
        if(ApiConstants.STATE_SUCCESS==resultData.getState()){
           ToastUtils.show("修改成功");
        }else{
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void onPaymentTypeModified(BaseResultData resultData) {
        // The server message is shown whatever the state; only success refreshes the pay tabs.
        // onPayResult and onEntrustCancelled follow the same pattern.
        ToastUtils.show(resultData.getMessage());
        if(ApiConstants.STATE_SUCCESS==resultData.getState()){
            ((OrderActivity)getActivity()).refreshTabs("pay");
        }
    }

    @Override
    public void onPayResult(BaseResultData resultData) {
        ToastUtils.show(resultData.getMessage());
        if(ApiConstants.STATE_SUCCESS==resultData.getState()){
            ((OrderActivity)getActivity()).refreshTabs("pay");
        }
    }

    @Override
    public void onEntrustCancelled(BaseResultData resultData) {
        ToastUtils.show(resultData.getMessage());
        if(ApiConstants.STATE_SUCCESS==resultData.getState()){
           //刷新tab
            ((OrderActivity)getActivity()).refreshTabs("createBill");
        }
    }

    @Override
    public void onCancelCountLoaded(BaseResultData resultData) {
        // On a failed state nothing is shown and the order is not closed.
        if(ApiConstants.STATE_SUCCESS==resultData.getState()){
            // The response is written back to JSON and read again to get it typed as the cancel
            // count bean.
            CancelOrderCountBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData),CancelOrderCountBean.class);
             ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.show();
            dialog.setContent("您已取消"+bean.getData().getCancelledCount()+"次，最多取消"+bean.getData().getCanCancelCount()+"次，确认取消订单吗",getResources().getColor(R.color.color151A1F),16);
            dialog.setListener(new ConfirmDialog.ConfirmListener(){
                @Override
                public void onConfirm() {
                    showLoading();
                    // Closes the order stored by onCancelClick, since the count response names no
                    // order.
                    presenter.closeOrder(buildCloseOrderRequest(selectedOrderId));
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }

            });
        }
    }

    @Override
    public void onCancelResult(BaseResultData resultData) {
        if(ApiConstants.STATE_SUCCESS==resultData.getState()){
           ToastUtils.show("取消成功");
            ((OrderActivity)getActivity()).refreshTabs("createBill");
        }else{
            ToastUtils.show(resultData.getMessage());
        }

    }

    @Override
    public void onRejectResult(BaseResultData resultData) {
        if(ApiConstants.STATE_SUCCESS==resultData.getState()){
           ToastUtils.show("提交成功");
        }else{
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void onOrderListLoaded(BaseResultData resultData) {
         // Both success and accepted states count as a page; any other state leaves the list and
         // footer as they are. Example: with pageIndex 2 and pageCount 3, data is appended and
         // pageIndex becomes 3. If the data is null or pageIndex is already past pageCount, the
         // list is kept, except that a pageCount of 0 replaces it with the reply's data, and load
         // more ends.
         if(ApiConstants.STATE_SUCCESS==resultData.getState()||ApiConstants.STATE_ACCEPTED==resultData.getState()){
             OrderListDataBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData),OrderListDataBean.class);
             pageCount = bean.getPageCount();
             if(bean.getData()!=null&&pageCount>=pageIndex){
                 if(pageIndex==1){
                     // Clears an earlier no-more-data mark so a refreshed list can page again.
                     refreshLayout.setNoMoreData(false);
                     adapter.setNewData(bean.getData());
                 }else{
                     adapter.addData(bean.getData());
                 }
                 pageIndex++;
                 refreshLayout.finishLoadMore();
             }else{
                 if(pageCount==0){
                     adapter.setNewData(bean.getData());
                 }
                 refreshLayout.finishLoadMoreWithNoMoreData();
             }

         }
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are only logged, never shown.
        Logger.i(message);
    }

    @Override
    public void onStartIntent(Intent intent) {
        Logger.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void onRetry() {
        // Only hides the loading dialog; no request is sent again.
        hideLoadingDialog();
    }


    @Override
    public void onKeywordChanged(Object keyword) {

        if(keyword instanceof String){
            // Only String keywords change the status, and only requests sent after this use it.
            orderStatus = String.valueOf(keyword);
        }
    }

    @Override
    public void onClientsLoaded(BaseResultData resultData) {
        if(ApiConstants.STATE_SUCCESS==resultData.getState()){
            SelectCompanyBean companyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData),SelectCompanyBean.class);
            SelectCompanyDialog dialog = new SelectCompanyDialog(getContext());
            dialog.show();
            // The dialog is given the order stored when button type 5 was clicked.
            dialog.setData(selectedOrderId,companyBean.getData());
            dialog.setListener(new SelectCompanyDialog.SelectCompanyListener() {
                @Override
                public void onCancel() {
                    dialog.cancel();
                }

                @Override
                public void onConfirm(String orderId, String clientId, String phoneNum) {
                    dialog.cancel();
                    showLoading();
                    // Sends selectedOrderId, not the orderId the dialog passes back.
                    presenter.modifyOrder(buildModifyRequest(selectedOrderId,clientId,phoneNum));
                }

            });
        }else{
            // Any failed state gets this fixed text instead of the server message.
            ToastUtils.show("数据有误，请重试！");
        }
    }

    @Override
    public void releaseResources() {

    }

}
