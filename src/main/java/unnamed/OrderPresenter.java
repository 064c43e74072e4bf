package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Sends the order list's requests and hands each answer to its callback.
 */
public class OrderPresenter {

    private final OrderContract.View2 view;

    @Inject
    public OrderPresenter(OrderContract.View2 view) {
        this.view = view;
    }

    public void loadOrderList(JsonObject body) {
        OrderCalls.send(OrderCalls.api().getPagingWebOrders(body), view::onOrderListLoaded, view::hideLoading);
    }

    /** Changes how a paid order's goods money is paid (online or at the terminal). */
    public void payOrder(JsonObject body) {
        OrderCalls.send(OrderCalls.api().modifyOrderPaymentType(body), view::onPayStatusUpdate, view::hideLoading);
    }

    /** Pays an order whose contract balance ran short from the balance. */
    public void getOrderDetail(JsonObject body) {
        OrderCalls.send(OrderCalls.api().orderToPay(body), view::onPayResult, view::hideLoading);
    }

    /** The clients an order can be handed to. */
    public void requestInvoice(JsonObject body) {
        OrderCalls.send(OrderCalls.api().getSelectCustoms(body), view::onCompanySelected, view::hideLoading);
    }

    public void modifyOrder(JsonObject body) {
        OrderCalls.send(OrderCalls.api().saveOrderClient(body), view::onModifyResult, view::hideLoading);
    }

    /** How often the customer has cancelled and may cancel. */
    public void queryPayStatus(JsonObject body) {
        OrderCalls.send(OrderCalls.api().getCustomCancelOrder(body), view::onCancelCountLoaded, view::hideLoading);
    }

    /** Cancels the entrustment of an order to a client. */
    public void cancelOrder(JsonObject body) {
        OrderCalls.send(OrderCalls.api().cancelOrderClient(body), view::onCreateBillResult, view::hideLoading);
    }

    public void closeOrder(JsonObject body) {
        OrderCalls.send(OrderCalls.api().closeOrder(body), view::onCancelResult, view::hideLoading);
    }

    public void rejectOrder(JsonObject body) {
        OrderCalls.send(OrderCalls.api().submitLadingModifyApply(body), view::onSubmitResult, view::hideLoading);
    }
}
