/*
 * Answers the order calls from the shared, mutable seeded state in server.state, looking up
 * orders, bills and clients by string id and changing them in place, so each call sees the changes
 * made by earlier ones. Paying from the balance takes the amount off the company's balance and
 * sets status 1. Closing a paid order puts the amount back, sets status -10 and counts against the
 * cancel limit. Creating bills sets status 2, and all bills on an order together may not exceed
 * its Quantity. The ICBC hand-off only returns a pay URL on this server and leaves the order
 * unchanged.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ApiConstants;

/**
 * Stand-in for the backend's order area: order lists by status, paying from the balance, cancel
 * counts, closing and cancelling, the client of an order, order details, appeals (their picture
 * goes up through the company area's upload), pickup bills created and modified, and the
 * online-pay hand-off (the bank is not rebuilt: the order stays unpaid). Everything is computed
 * from the seeded orders, bills, cars, clients and balances. GetOrderInfo answers the whole order
 * record and what the order screens read besides.
 */
class OrderEndpoints {

    static void register(StubServer server) {
        JsonObject state = server.state;
        server.on("api/Order/GetPagingWebOrders", request -> pagedOrders(state, request.json()));
        server.on("api/Order/ModifyOrderPaymentType", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject order = order(state, text(data, "OrderId"));
            if (order == null) {
                return StubServer.fail("订单不存在");
            }
            order.addProperty("PaymentTypeForOnline", data.get("PaymentTypeForOnline").getAsInt());
            return envelope("修改成功", null);
        });
        server.on("api/Order/OrderToPay", request -> {
            JsonObject order = order(state, text(request.json(), "Data"));
            if (order == null) {
                return StubServer.fail("订单不存在");
            }
            int status = order.get("OrderStatus").getAsInt();
            if (status != 0 && status != -4 && status != -7) {
                return StubServer.fail("订单不是待支付状态");
            }
            JsonObject balances = state.getAsJsonObject("balances");
            String company = text(order, "CompanyId");
            double amount = amount(order);
            double balance = balances.has(company) ? balances.get(company).getAsDouble() : 0;
            if (balance < amount) {
                return StubServer.fail("余额不足");
            }
            balances.addProperty(company, balance - amount);
            order.addProperty("OrderStatus", 1);
            order.addProperty("PaymentTime", now());
            return envelope("支付成功", null);
        });
        server.on("api/Order/GetSelectCustoms", request -> {
            if (order(state, text(request.json(), "Data")) == null) {
                return StubServer.fail("订单不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("clients")) {
                JsonObject client = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("label", client.get("label"));
                item.add("parentId", null);
                item.add("value", client.get("PhoneNum"));
                item.add("Attributes", null);
                item.add("children", null);
                item.add("id", client.get("id"));
                list.add(item);
            }
            return StubServer.ok(list);
        });
        server.on("api/Order/SaveOrderClient", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject order = order(state, text(data, "OrderId"));
            if (order == null || find(state.getAsJsonArray("clients"), "id", text(data, "ClientId")) == null) {
                return StubServer.fail("订单或客户不存在");
            }
            order.addProperty("ClientId", text(data, "ClientId"));
            order.addProperty("PhoneNum", text(data, "PhoneNum"));
            order.addProperty("ClientState", 1);
            return envelope("保存成功", null);
        });
        server.on("api/Product/GetCustomCancelOrder", request -> StubServer.ok(state.get("cancelCounts")));
        server.on("api/Order/CancleOrderClient", request -> {
            JsonObject order = order(state, text(request.json(), "Data"));
            if (order == null || order.get("ClientState").getAsInt() != 1) {
                return StubServer.fail("该订单没有委托");
            }
            order.addProperty("ClientState", 0);
            order.add("ClientId", null);
            order.add("PhoneNum", null);
            return envelope("取消委托成功", null);
        });
        server.on("api/Order/CloseOrder", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject order = order(state, text(data, "OrderNo"));
            JsonObject counts = state.getAsJsonObject("cancelCounts");
            int cancelled = counts.get("CancelledCount").getAsInt();
            if (order == null || order.get("OrderStatus").getAsInt() != 1) {
                return StubServer.fail("该订单不能取消");
            }
            if (cancelled >= counts.get("CanCancelCount").getAsInt()) {
                return StubServer.fail("取消次数已达上限");
            }
            counts.addProperty("CancelledCount", cancelled + 1);
            order.addProperty("OrderStatus", -10);
            order.addProperty("CloseReason", text(data, "CloseReason"));
            JsonObject balances = state.getAsJsonObject("balances");
            String company = text(order, "CompanyId");
            balances.addProperty(company, (balances.has(company) ? balances.get(company).getAsDouble() : 0) + amount(order));
            return envelope("取消成功", null);
        });
        server.on("api/Order/SubmitLadingModifyApply", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject order = order(state, text(data, "OrderId"));
            if (order == null || text(data, "Reason") == null || text(data, "Reason").isEmpty()) {
                return StubServer.fail("请填写原因");
            }
            JsonArray applies = order.has("Applies") ? order.getAsJsonArray("Applies") : new JsonArray();
            applies.add(data);
            order.add("Applies", applies);
            return envelope("提交成功", null);
        });
        server.on("api/Order/GetOrderInfo", request -> {
            JsonObject order = order(state, text(request.json(), "Data"));
            if (order == null) {
                return StubServer.fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("OrderEntity1", orderInfo(state, order));
            return StubServer.ok(data);
        });
        server.on("api/Custom/SaveCustomAppealInfo", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject order = order(state, text(data, "OrderId"));
            if (order == null || !order.get("IsViolate").getAsBoolean() || !order.get("IsNotCommit").getAsBoolean()) {
                return StubServer.fail("该订单不能申诉");
            }
            if (data.getAsJsonArray("Picture1Lst").size() == 0) {
                return StubServer.fail("请上传图片");
            }
            order.add("Appeal", data);
            order.addProperty("IsNotCommit", false);
            return envelope("申诉已提交", null);
        });
        server.on("api/Order/GetCustomOrderInfoForCeateBill", request -> {
            JsonObject order = order(state, text(request.json(), "Data"));
            if (order == null) {
                return StubServer.fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"OrderId", "ProductName", "Quantity", "Allowance", "DeliverAmount"}) {
                data.add(key, order.get(key));
            }
            data.addProperty("EstimateQuantity", estimate(state, text(order, "OrderId"), null));
            return StubServer.ok(data);
        });
        server.on("api/Order/GetCarInfoForCreateOrder", request -> StubServer.ok(state.get("cars")));
        server.on("api/Order/BatchCreateBill", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject order = order(state, text(data, "id"));
            if (order == null || (order.get("OrderStatus").getAsInt() != 1 && order.get("OrderStatus").getAsInt() != 2)) {
                return StubServer.fail("该订单不能创建提货单");
            }
            double sum = 0;
            for (JsonElement car : data.getAsJsonArray("cars")) {
                sum += Double.parseDouble(text(car.getAsJsonObject(), "LadingAmount"));
            }
            String orderId = text(order, "OrderId");
            if (sum + estimate(state, orderId, null) > order.get("Quantity").getAsDouble()) {
                return StubServer.fail("提货量超出订单剩余量");
            }
            JsonArray bills = state.getAsJsonArray("bills");
            for (JsonElement e : data.getAsJsonArray("cars")) {
                JsonObject bill = e.getAsJsonObject().deepCopy();
                bill.addProperty("Id", "B" + (bills.size() + 1));
                bill.addProperty("OrderNo", orderId);
                bill.addProperty("CreateTime", now());
                bills.add(bill);
            }
            order.addProperty("OrderStatus", 2);
            return envelope("创建成功", null);
        });
        server.on("api/Order/GetBill", request -> {
            String orderId = text(request.json(), "Data");
            JsonArray list = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("bills")) {
                if (orderId != null && orderId.equals(text(e.getAsJsonObject(), "OrderNo"))) {
                    list.add(e);
                }
            }
            return StubServer.ok(list);
        });
        server.on("api/Order/ModifyBillInfo", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject bill = find(state.getAsJsonArray("bills"), "Id", text(data, "billId"));
            if (bill == null) {
                return StubServer.fail("提货单不存在");
            }
            JsonObject order = order(state, text(bill, "OrderNo"));
            double amount = Double.parseDouble(text(data, "LadingAmount"));
            if (amount <= 0 || amount + estimate(state, text(bill, "OrderNo"), text(bill, "Id")) > order.get("Quantity").getAsDouble()) {
                return StubServer.fail("提货量超出订单剩余量");
            }
            for (String key : new String[]{"LadingAmount", "CarNumber", "DriverName", "DriverIDCard", "DriverPhone"}) {
                bill.add(key, data.get(key));
            }
            return envelope("修改成功", null);
        });
        server.on("api/OnlinePay/PayByICBCByApp", request -> {
            JsonObject order = order(state, text(request.json(), "Data"));
            if (order == null || order.get("OrderStatus").getAsInt() != 0) {
                return StubServer.fail("订单不是待支付状态");
            }
            JsonObject handOff = new JsonObject();
            handOff.add("OrderId", order.get("OrderId"));
            handOff.addProperty("Amount", amount(order));
            handOff.addProperty("PayUrl", server.url() + "bank/icbc/pay?orderId=" + text(order, "OrderId"));
            return StubServer.ok(handOff);
        });
    }

    /** Pages the orders of one status keyword, newest first. */
    private static JsonObject pagedOrders(JsonObject state, JsonObject request) {
        String keyword = text(request.getAsJsonObject("Data"), "OrderStatus");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            int status = order.get("OrderStatus").getAsInt();
            boolean in;
            switch (keyword == null ? "" : keyword) {
                case "AllOrder": in = true; break;
                case "WaitPay": in = status == 0 || status == -4 || status == -7; break;
                case "Lading": in = status == 1 || status == 2 || status == 5; break;
                case "Violate": in = order.get("IsViolate").getAsBoolean(); break;
                case "LadingFinish": in = status == 7; break;
                default: in = false;
            }
            if (in) {
                found.add(order);
            }
        }
        found.sort((a, b) -> text(b, "CreateTime").compareTo(text(a, "CreateTime")));
        int index = request.has("PageIndex") ? request.get("PageIndex").getAsInt() : 1;
        int size = request.has("PageSize") ? request.get("PageSize").getAsInt() : 20;
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < found.size() && i < index * size; i++) {
            JsonObject row = found.get(i).deepCopy();
            row.addProperty("EstimateQuantity", estimate(state, text(row, "OrderId"), null));
            page.add(row);
        }
        JsonObject answer = StubServer.ok(page);
        answer.addProperty("PageIndex", index);
        answer.addProperty("PageSize", size);
        answer.addProperty("TotalCount", found.size());
        answer.addProperty("PageCount", (found.size() + size - 1) / size);
        return answer;
    }

    /** The detail the order screens read (OrderEntity1). */
    private static JsonObject orderInfo(JsonObject state, JsonObject order) {
        JsonObject info = order.deepCopy();
        info.add("Id", order.get("OrderId"));
        info.add("ProductImg", order.get("ProductImgPath"));
        info.add("OfflineProId", order.get("OffId"));
        info.addProperty("OrderStatusStr", statusText(order.get("OrderStatus").getAsInt()));
        info.addProperty("PriceStr", String.format("%.2f", order.get("Price").getAsDouble()));
        info.addProperty("PreferentialPriceStr", String.format("%.2f", order.get("PreferentialPrice").getAsDouble()));
        info.addProperty("PaymentAmout", amount(order));
        info.addProperty("PaymentTypeForOnlineStr", order.get("PaymentTypeForOnline").getAsInt() == 1 ? "终端支付" : "在线支付");
        info.addProperty("EstimateQuantity", estimate(state, text(order, "OrderId"), null));
        return info;
    }

    private static String statusText(int status) {
        switch (status) {
            case 0: return "待支付";
            case 1: return "已支付";
            case 2: case 5: return "提货中";
            case 7: return "提货截止";
            case -7: return "合同余额不足";
            case -10: return "已关闭";
            default: return "其他";
        }
    }

    /** The quantity the order's bills take, leaving out one bill (being modified) if named. */
    private static double estimate(JsonObject state, String orderId, String exceptBill) {
        double sum = 0;
        for (JsonElement e : state.getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (orderId.equals(text(bill, "OrderNo")) && !text(bill, "Id").equals(exceptBill)) {
                sum += Double.parseDouble(text(bill, "LadingAmount"));
            }
        }
        return sum;
    }

    private static double amount(JsonObject order) {
        if (order.has("Amount")) {
            return order.get("Amount").getAsDouble();
        }
        return (order.get("Price").getAsDouble() - order.get("PreferentialPrice").getAsDouble())
                * order.get("Quantity").getAsDouble();
    }

    private static JsonObject order(JsonObject state, String orderId) {
        return find(state.getAsJsonArray("orders"), "OrderId", orderId);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(text(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject envelope(String message, Object data) {
        return StubServer.envelope(ApiConstants.STATE_SUCCESS, message, data);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
