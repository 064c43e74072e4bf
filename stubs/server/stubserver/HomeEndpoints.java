package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the backend's home and Mine calls (not rebuilt here), computed from the seeded
 * state: the home pictures (plain PNGs rendered here), the products by type and the hot ones, and
 * for the logged-in customer (found by the request's token) the customer's info and amounts, the
 * Mine page's counts, the companies' SAP balances, payment records, vehicles and bank cards.
 *
 * Seed keys it reads: "homePictures" (paths), "productTypes" [{Code, Name}], "products" (each
 * also with TypeCode, SortNo, Hot, ProductType, WarehouseName as its warehouse's name),
 * "customers" (each also with IsAuth, CustomMoney 定金券, CustomPaymentMoney 易购货款),
 * "companies" [{Id, CustomId, Name, CompanyNo, IsAuth}], "balances" {company Id: SAP balance},
 * "payments" [{Type 0 定金券 / 1 易购货款 / 2 company, CompanyCode, Money, Remark, CreateTime}],
 * "cars", "bankCards".
 */
class HomeEndpoints {

    static void register(StubServer server) {
        JsonObject state = server.state;
        for (JsonElement picture : state.getAsJsonArray("homePictures")) {
            server.on(picture.getAsString(), request -> FrameEndpoints.png(picture.getAsString()));
        }
        server.on("api/Market/GetHomePagePictures", request -> StubServer.ok(state.get("homePictures")));
        server.on("api/Market/GetProductList", request -> StubServer.ok(productList(state)));
        server.on("api/Authen/GetCustomInfo", request -> forCaller(state, request, customer -> {
            JsonObject info = new JsonObject();
            info.add("UserName", customer.get("UserName"));
            info.add("PhoneNumber", customer.get("Phone"));
            return StubServer.ok(info);
        }));
        server.on("api/Custom/GetCustomMoneyInfo", request -> forCaller(state, request, customer -> {
            JsonObject money = new JsonObject();
            money.add("CustomMoney", customer.get("CustomMoney"));
            money.add("CustomPaymentMoney", customer.get("CustomPaymentMoney"));
            return StubServer.ok(money);
        }));
        server.on("api/Custom/GetCustomInfoForAppMine", request -> forCaller(state, request, customer -> {
            JsonArray companies = new JsonArray();
            for (JsonObject company : companies(state, customer)) {
                JsonObject item = new JsonObject();
                item.add("CompanyName", company.get("Name"));
                item.add("CompanyId", company.get("Id"));
                item.add("CompanyCode", company.get("CompanyNo"));
                item.add("IsAuth", company.get("IsAuth"));
                companies.add(item);
            }
            JsonObject mine = new JsonObject();
            mine.addProperty("CompanyNum", String.valueOf(companies.size()));
            mine.addProperty("CardNum", String.valueOf(state.getAsJsonArray("bankCards").size()));
            mine.add("IsAuth", customer.get("IsAuth"));
            mine.add("CustomMoney", customer.get("CustomMoney"));
            mine.add("CustomPaymentMoney", customer.get("CustomPaymentMoney"));
            mine.add("CompanyLst", companies);
            return StubServer.ok(mine);
        }));
        server.on("api/Custom/GetCustomSAPBlance", request -> forCaller(state, request, customer -> {
            JsonElement code = request.json().get("Data");
            for (JsonObject company : companies(state, customer)) {
                if (code != null && code.equals(company.get("CompanyNo"))) {
                    JsonObject balance = new JsonObject();
                    balance.add("Code", code);
                    JsonElement blance = state.getAsJsonObject("balances").get(company.get("Id").getAsString());
                    balance.add("Blance", blance == null ? JsonNull.INSTANCE : blance);
                    return StubServer.ok(balance);
                }
            }
            return StubServer.fail("企业不存在");
        }));
        server.on("api/OnlinePay/GetCustomPaymentDetailedPagingForWeb", request -> forCaller(state, request,
                customer -> page(request, records(state, "Type", data(request).get("Type")))));
        server.on("api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb", request -> forCaller(state, request,
                customer -> page(request, records(state, "CompanyCode", data(request).get("CompanyCode")))));
        server.on("api/Custom/GetPagingCars", request -> forCaller(state, request,
                customer -> page(request, state.getAsJsonArray("cars"))));
        server.on("api/Custom/GetCustomBankCardList", request -> forCaller(state, request,
                customer -> StubServer.ok(state.get("bankCards"))));
    }

    interface CallerEndpoint {
        JsonObject handle(JsonObject customer);
    }

    /** Answers for the customer whose login token came with the request; asks for a login otherwise. */
    private static JsonObject forCaller(JsonObject state, StubServer.Request request, CallerEndpoint endpoint) {
        JsonObject customer = AuthEndpoints.caller(state, request);
        return customer == null ? StubServer.fail("请重新登录") : endpoint.handle(customer);
    }

    /** The customer's companies. */
    private static List<JsonObject> companies(JsonObject state, JsonObject customer) {
        List<JsonObject> companies = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("companies")) {
            if (customer.get("Id").equals(e.getAsJsonObject().get("CustomId"))) {
                companies.add(e.getAsJsonObject());
            }
        }
        return companies;
    }

    /** Products grouped under their types, and the ones marked hot, each list by SortNo. */
    private static JsonObject productList(JsonObject state) {
        JsonArray types = new JsonArray();
        for (JsonElement t : state.getAsJsonArray("productTypes")) {
            JsonObject type = t.getAsJsonObject().deepCopy();
            type.add("Products", products(state, "TypeCode", t.getAsJsonObject().get("Code")));
            types.add(type);
        }
        JsonObject data = new JsonObject();
        data.add("PrudctsTypeList", types);
        data.add("HotRecommendeds", products(state, "Hot", new JsonPrimitive(true)));
        return data;
    }

    private static JsonArray products(JsonObject state, String key, JsonElement value) {
        JsonArray result = new JsonArray();
        state.getAsJsonArray("products").asList().stream()
                .map(JsonElement::getAsJsonObject)
                .filter(p -> value.equals(p.get(key)))
                .sorted((a, b) -> a.get("SortNo").getAsInt() - b.get("SortNo").getAsInt())
                .forEach(p -> {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"Id", "Name", "ProductType", "Image", "Price", "SortNo", "T_Price", "WarehouseId"}) {
                        item.add(field, p.get(field));
                    }
                    item.add("KQName", p.get("WarehouseName"));
                    result.add(item);
                });
        return result;
    }

    private static JsonArray records(JsonObject state, String key, JsonElement value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("payments")) {
            if (String.valueOf(e.getAsJsonObject().get(key)).equals(String.valueOf(value))) {
                result.add(e);
            }
        }
        return result;
    }

    private static JsonObject data(StubServer.Request request) {
        JsonElement data = request.json().get("Data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** One page of the items, by the request's PageIndex and PageSize (1 and 10 when absent). */
    private static JsonObject page(StubServer.Request request, JsonArray items) {
        JsonObject body = request.json();
        int index = body.has("PageIndex") ? body.get("PageIndex").getAsInt() : 1;
        int size = body.has("PageSize") ? body.get("PageSize").getAsInt() : 10;
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) {
            page.add(items.get(i));
        }
        JsonObject answer = StubServer.ok(page);
        answer.addProperty("PageIndex", index);
        answer.addProperty("PageSize", size);
        answer.addProperty("TotalCount", items.size());
        answer.addProperty("PageCount", (items.size() + size - 1) / size);
        return answer;
    }
}
