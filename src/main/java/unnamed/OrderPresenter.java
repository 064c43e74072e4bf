/*
 * Forwards the order list screen's requests, one per method. Each method takes a prepared JSON
 * body, picks the matching ApiCalls.api() call, and has ApiCalls.send deliver the answer to the
 * corresponding OrderContract.View callback, with hideLoading as the closing argument. The
 * presenter keeps no state besides the view, so overlapping calls don't interfere here.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Sends the order list's requests and hands each answer to its callback.
 */
public class OrderPresenter {

    private final OrderContract.View view;

    @Inject
    public OrderPresenter(OrderContract.View view) {
        this.view = view;
    }

    public void loadOrderList(JsonObject body) {
        // Each page's answer goes to onOrderListLoaded; the body carries whatever paging fields
        // the call expects.
        ApiCalls.send(ApiCalls.api().getPagingWebOrders(body), view::onOrderListLoaded, view::hideLoading);
    }

    /** Changes how a paid order's goods money is paid (online or at the terminal). */
    public void modifyPaymentType(JsonObject body) {
        ApiCalls.send(ApiCalls.api().modifyOrderPaymentType(body), view::onPaymentTypeModified, view::hideLoading);
    }

    /** Pays an order whose contract balance ran short from the balance. */
    public void payOrder(JsonObject body) {
        ApiCalls.send(ApiCalls.api().orderToPay(body), view::onPayResult, view::hideLoading);
    }

    /** The clients an order can be handed to. */
    public void loadClients(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getSelectCustoms(body), view::onClientsLoaded, view::hideLoading);
    }

    /**
     * Saves the chosen client for an order. The answer goes to onModifyResult.
     */
    public void modifyOrder(JsonObject body) {
        ApiCalls.send(ApiCalls.api().saveOrderClient(body), view::onModifyResult, view::hideLoading);
    }

    /** How often the customer has cancelled and may cancel. */
    public void loadCancelCount(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getCustomCancelOrder(body), view::onCancelCountLoaded, view::hideLoading);
    }

    /** Cancels the entrustment of an order to a client. */
    public void cancelEntrust(JsonObject body) {
        ApiCalls.send(ApiCalls.api().cancelOrderClient(body), view::onEntrustCancelled, view::hideLoading);
    }

    /**
     * Closing an order reports through onCancelResult, since no close-named callback exists.
     */
    public void closeOrder(JsonObject body) {
        ApiCalls.send(ApiCalls.api().closeOrder(body), view::onCancelResult, view::hideLoading);
    }

    public void rejectOrder(JsonObject body) {
        // A rejection is sent as submitLadingModifyApply, and its answer goes to onRejectResult.
        ApiCalls.send(ApiCalls.api().submitLadingModifyApply(body), view::onRejectResult, view::hideLoading);
    }
}
