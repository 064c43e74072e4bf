package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the backend's product center: product detail, the can-buy check, the ordering
 * companies, the discounts and the order preview, the terminal-product quantity check, creating an
 * order, the balance of new terminal orders and paying them from the balance (the order's state
 * comes from the order endpoints).
 *
 * Seed keys (stubs/server/seed.json), shared with the other areas:
 * - "products": one record per product and warehouse {Id, WarehouseId, Name, Images, Price (unit
 *   price; for a terminal product the deposit per coupon), T_Price, Metering, EnterpriseName,
 *   NewsShow, IsOffline, Stock, SingeLimitCount, Restricted, Qualification, PreferenceTypes,
 *   PreferenceGroup, Contract (discounts {Id, Name, Price, Type})}.
 * - "companies": {Id, CustomId (the customer's Id), Name, CompanyNo, BindQualifications (rows
 *   {Name, State}; "2" is reviewed)}; a request that names none is for the caller's first.
 * - "balances": {company Id: balance}.
 * - "salesManagers": [{Id, Label}].
 * - "customers": the caller (by Token, else the first) holds PaymentPassword, the ciphertext the
 *   app sends as Vcode.
 * - "orders": created orders are added here, in the records the order screens list.
 * Kept at run time: "orderKeys" {OrderKey: "productId/warehouseId"}, one per preview.
 */
class ProductEndpoints {

    static void register(StubServer server) {
        JsonObject state = server.state;
        state.add("orderKeys", new JsonObject());
        for (JsonElement product : state.getAsJsonArray("products")) {
            for (JsonElement image : product.getAsJsonObject().getAsJsonArray("Images")) {
                server.on(image.getAsString(), request -> png(image.getAsString()));
            }
        }

        server.on("api/Product/GetProductInfo", request -> {
            JsonObject data = data(request);
            JsonObject product = product(state, text(data, "ProductId"), text(data, "WarehouseId"));
            if (product == null) {
                return StubServer.fail("产品不存在");
            }
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"Images", "Name", "Price", "T_Price", "EnterpriseName", "NewsShow", "IsOffline"}) {
                answer.add(key, product.get(key));
            }
            return StubServer.ok(answer);
        });

        server.on("api/Product/CanBuyProduct", request -> {
            JsonObject data = data(request);
            JsonObject product = product(state, text(data, "ProductId"), text(data, "WarehouseId"));
            if (product == null) {
                return StubServer.fail("产品不存在");
            }
            JsonObject company = company(state, text(data, "CompanyId"), request.token);
            for (JsonElement e : state.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (company.get("Id").getAsString().equals(text(order, "CompanyId"))
                        && product.get("Id").getAsString().equals(text(order, "ProductId"))
                        && order.get("OrderStatus").getAsInt() == 0) {
                    return StubServer.fail("该产品有待支付的订单" + text(order, "OrderId") + "，不可重复下单");
                }
            }
            JsonObject answer = new JsonObject();
            String qualification = text(product, "Qualification");
            if (product.has("Restricted") && product.get("Restricted").getAsBoolean()) {
                answer.addProperty("BuyQualification", 1);
            } else if (qualification != null && !qualification.isEmpty() && !qualified(company, qualification)) {
                answer.addProperty("BuyQualification", 2);
                answer.addProperty("QualificationName", qualification);
            } else {
                answer.addProperty("BuyQualification", 0);
            }
            return StubServer.ok(answer);
        });

        server.on("api/Custom/GetCompanyListInfo", request -> {
            JsonArray list = new JsonArray();
            String customer = text(caller(state, request.token), "Id");
            for (JsonElement e : state.getAsJsonArray("companies")) {
                JsonObject company = e.getAsJsonObject();
                if (!customer.equals(text(company, "CustomId"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("label", text(company, "Name"));
                item.addProperty("parentId", "");
                item.addProperty("value", text(company, "CompanyNo"));
                item.add("Attributes", null);
                item.add("children", null);
                item.addProperty("id", text(company, "Id"));
                list.add(item);
            }
            return StubServer.ok(list);
        });

        server.on("api/Product/GetProductPreferenceForCreateOrder", request -> {
            JsonObject data = data(request);
            JsonObject product = product(state, text(data, "ProductId"), text(data, "WarehouseId"));
            if (product == null) {
                return StubServer.fail("产品不存在");
            }
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"PreferenceTypes", "PreferenceGroup", "Contract"}) {
                answer.add(key, product.has(key) ? product.get(key) : new JsonArray());
            }
            return StubServer.ok(answer);
        });

        server.on("api/Product/GetProductForCreateOrder", request -> {
            JsonObject data = data(request);
            JsonObject product = product(state, text(data, "ProductId"), text(data, "WarehouseId"));
            if (product == null) {
                return StubServer.fail("产品不存在");
            }
            JsonObject company = company(state, text(data, "CompanyId"), request.token);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"Images", "Metering", "Price", "T_Price", "EnterpriseName", "WarehouseId"}) {
                info.add(key, product.get(key));
            }
            String key = UUID.randomUUID().toString();
            state.getAsJsonObject("orderKeys").addProperty(key, text(product, "Id") + "/" + text(product, "WarehouseId"));
            JsonObject answer = new JsonObject();
            answer.add("ProductInfo", info);
            answer.addProperty("CompanyNo", text(company, "CompanyNo"));
            answer.addProperty("CompanyName", text(company, "Name"));
            answer.add("Users", state.get("salesManagers"));
            answer.addProperty("OrderKey", key);
            answer.addProperty("Balance", balance(state, text(company, "Id")));
            answer.add("SingeLimitCount", product.get("SingeLimitCount"));
            return StubServer.ok(answer);
        });

        server.on("api/Product/GetCurrentProduct", request -> {
            JsonObject data = data(request);
            JsonObject product = null;
            for (JsonElement e : state.getAsJsonArray("products")) {
                if (e.getAsJsonObject().get("Id").getAsString().equals(text(data, "Id"))) {
                    product = e.getAsJsonObject();
                }
            }
            if (product == null) {
                return StubServer.fail("产品不存在");
            }
            BigDecimal quantity = number(text(data, "Quantity"));
            if (quantity == null || quantity.signum() <= 0) {
                return StubServer.fail("购买数量有误");
            }
            if (quantity.compareTo(product.get("SingeLimitCount").getAsBigDecimal()) > 0) {
                return StubServer.fail("当前最多可购买" + product.get("SingeLimitCount").getAsString());
            }
            if (quantity.compareTo(product.get("Stock").getAsBigDecimal()) > 0) {
                return StubServer.fail("库存不足");
            }
            return StubServer.ok(product.get("Id").getAsString());
        });

        server.on("api/Order/CreateOrder", request -> {
            JsonObject data = data(request);
            String key = text(data, "OrderKey");
            JsonObject product = product(state, text(data, "ProductId"), text(data, "WarehouseId"));
            if (product == null) {
                return StubServer.fail("产品不存在");
            }
            if (key == null || !state.getAsJsonObject("orderKeys").has(key)
                    || !state.getAsJsonObject("orderKeys").get(key).getAsString()
                    .equals(text(product, "Id") + "/" + text(product, "WarehouseId"))) {
                return StubServer.fail("订单已失效，请重新下单");
            }
            BigDecimal quantity = number(text(data, "Num"));
            if (quantity == null || quantity.signum() <= 0) {
                return StubServer.fail("购买数量有误");
            }
            if (quantity.compareTo(product.get("Stock").getAsBigDecimal()) > 0) {
                return StubServer.fail("库存不足");
            }
            JsonObject manager = null;
            for (JsonElement e : state.getAsJsonArray("salesManagers")) {
                if (e.getAsJsonObject().get("Id").getAsString().equals(text(data, "User"))) {
                    manager = e.getAsJsonObject();
                }
            }
            if (manager == null) {
                return StubServer.fail("请选择销售经理");
            }
            boolean offline = product.get("IsOffline").getAsBoolean();
            BigDecimal discount = BigDecimal.ZERO;
            String preferenceId = text(data, "Preference");
            if (!offline && preferenceId != null && !preferenceId.isEmpty()) {
                JsonObject preference = null;
                for (String list : new String[]{"PreferenceTypes", "PreferenceGroup", "Contract"}) {
                    for (JsonElement e : product.getAsJsonArray(list)) {
                        if (e.getAsJsonObject().get("Id").getAsString().equals(preferenceId)) {
                            preference = e.getAsJsonObject();
                        }
                    }
                }
                if (preference == null) {
                    return StubServer.fail("优惠不存在");
                }
                discount = preference.get("Price").getAsBigDecimal();
            }
            JsonObject company = offline ? company(state, null, request.token) : companyByNo(state, text(data, "CustomNo"));
            if (company == null) {
                return StubServer.fail("请选择下单企业");
            }
            state.getAsJsonObject("orderKeys").remove(key);
            product.addProperty("Stock", product.get("Stock").getAsBigDecimal().subtract(quantity));
            BigDecimal price = product.get("Price").getAsBigDecimal();
            String images = product.getAsJsonArray("Images").size() > 0
                    ? product.getAsJsonArray("Images").get(0).getAsString() : "/";
            String orderId = "DD" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            JsonObject order = new JsonObject();
            order.addProperty("OrderId", orderId);
            order.addProperty("CompanyId", text(company, "Id"));
            order.addProperty("EnterpriseName", text(product, "EnterpriseName"));
            order.addProperty("ProductId", text(product, "Id"));
            order.addProperty("WarehouseId", text(product, "WarehouseId"));
            order.addProperty("ProductName", text(product, "Name"));
            order.addProperty("ProductImgPath", images);
            order.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("Quantity", quantity);
            order.addProperty("DeliverAmount", 0);
            order.addProperty("Allowance", 0);
            order.addProperty("Price", price);
            order.addProperty("PreferentialPrice", discount);
            order.addProperty("Amount", price.subtract(discount).multiply(quantity));
            order.addProperty("OrderStatus", 0);
            order.addProperty("OrderType", offline ? 3 : 1);
            order.addProperty("OffId", offline ? text(product, "Id") : null);
            order.addProperty("ClientState", 0);
            order.add("ClientId", null);
            order.add("PhoneNum", null);
            order.addProperty("IsViolate", false);
            order.addProperty("IsNotCommit", false);
            order.addProperty("NotViolateDelay", false);
            order.addProperty("IsDiffCK", false);
            order.addProperty("IsLongAreement", false);
            order.add("PayType", data.get("PayType"));
            order.addProperty("LibraryType", 0);
            order.addProperty("PayTypeText", "");
            order.add("PaymentTypeForOnline", data.get("PaymentType"));
            order.addProperty("LoginPortName", text(product, "WarehouseName"));
            order.add("PaymentTime", null);
            order.addProperty("ActualQuantity", 0);
            order.addProperty("User", text(manager, "Id"));
            order.add("Preference", data.get("Preference"));
            order.add("longitude", data.get("longitude"));
            order.add("latitude", data.get("latitude"));
            state.getAsJsonArray("orders").add(order);
            return StubServer.ok(orderId);
        });

        server.on("api/Order/GetSAPBalanceForCreateOrder", request -> {
            JsonObject data = data(request);
            JsonArray orders = new JsonArray();
            JsonObject first = null;
            for (JsonElement id : data.getAsJsonArray("ids")) {
                JsonObject order = order(state, id.getAsString());
                if (order == null) {
                    return StubServer.fail("订单不存在");
                }
                first = first == null ? order : first;
                JsonObject item = new JsonObject();
                item.add("OrderId", order.get("OrderId"));
                item.add("Amount", order.get("Amount"));
                orders.add(item);
            }
            JsonArray payment = new JsonArray();
            if (first != null) {
                JsonObject port = new JsonObject();
                port.add("Id", first.get("CompanyId"));
                port.addProperty("Balance", balance(state, text(first, "CompanyId")));
                payment.add(port);
            }
            JsonObject answer = new JsonObject();
            answer.add("Orders", orders);
            answer.add("Payment", payment);
            return StubServer.ok(answer);
        });

        server.on("api/Order/OffProOrderToPay", request -> {
            JsonObject data = data(request);
            JsonObject customer = caller(state, request.token);
            if (!customer.get("PaymentPassword").getAsString().equals(text(data, "Vcode"))) {
                return StubServer.fail("支付密码错误");
            }
            String companyId = text(data, "LoginPortId");
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement id : data.getAsJsonArray("OrderNos")) {
                JsonObject order = order(state, id.getAsString());
                if (order == null || !companyId.equals(text(order, "CompanyId"))) {
                    return StubServer.fail("订单不存在");
                }
                if (order.get("OrderStatus").getAsInt() != 0) {
                    return StubServer.fail("订单" + text(order, "OrderId") + "不是待支付状态");
                }
                total = total.add(order.get("Amount").getAsBigDecimal());
            }
            BigDecimal balance = BigDecimal.valueOf(balance(state, companyId));
            if (balance.compareTo(total) < 0) {
                return StubServer.fail("余额不足");
            }
            state.getAsJsonObject("balances").addProperty(companyId, balance.subtract(total));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (JsonElement id : data.getAsJsonArray("OrderNos")) {
                JsonObject order = order(state, id.getAsString());
                order.addProperty("OrderStatus", 1);
                order.addProperty("PaymentTime", now);
            }
            return StubServer.ok(null);
        });
    }

    /** A plain placeholder picture, its colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f)));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject data(StubServer.Request request) {
        JsonElement data = request.json().get("Data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject product(JsonObject state, String id, String warehouseId) {
        for (JsonElement e : state.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.get("Id").getAsString().equals(id) && product.get("WarehouseId").getAsString().equals(warehouseId)) {
                return product;
            }
        }
        return null;
    }

    /** The company of that id, or else the caller's first company. */
    private static JsonObject company(JsonObject state, String id, String token) {
        String customer = text(caller(state, token), "Id");
        JsonObject first = null;
        for (JsonElement e : state.getAsJsonArray("companies")) {
            JsonObject company = e.getAsJsonObject();
            if (company.get("Id").getAsString().equals(id)) {
                return company;
            }
            if (first == null && customer.equals(text(company, "CustomId"))) {
                first = company;
            }
        }
        return first;
    }

    /** Whether the company holds that qualification, reviewed (row state "2"). */
    private static boolean qualified(JsonObject company, String qualification) {
        if (company.has("BindQualifications")) {
            for (JsonElement e : company.getAsJsonArray("BindQualifications")) {
                if (qualification.equals(text(e.getAsJsonObject(), "Name")) && "2".equals(text(e.getAsJsonObject(), "State"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject companyByNo(JsonObject state, String companyNo) {
        for (JsonElement e : state.getAsJsonArray("companies")) {
            if (companyNo != null && companyNo.equals(text(e.getAsJsonObject(), "CompanyNo"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double balance(JsonObject state, String companyId) {
        JsonElement balance = state.getAsJsonObject("balances").get(companyId);
        return balance == null ? 0 : balance.getAsDouble();
    }

    private static JsonObject order(JsonObject state, String orderId) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("OrderId").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer whose login token came with the request, or the first one. */
    static JsonObject caller(JsonObject state, String token) {
        JsonArray customers = state.getAsJsonArray("customers");
        for (JsonElement e : customers) {
            if (token != null && token.equals(text(e.getAsJsonObject(), "Token"))) {
                return e.getAsJsonObject();
            }
        }
        return customers.get(0).getAsJsonObject();
    }
}
