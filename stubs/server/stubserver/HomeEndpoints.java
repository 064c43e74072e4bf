package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stands in for the backend's home and Mine calls (not rebuilt here): the home pictures, the
 * product list by type, the customer's info, assets, SAP balances, payment records, cars, bank
 * cards and companies, all computed from the seeded state; pictures are plain PNGs it renders.
 */
class HomeEndpoints {

    static void register(StubServer server) {
        JsonObject state = server.state;
        for (JsonElement picture : state.getAsJsonArray("homePictures")) {
            server.on(picture.getAsString(), request -> png(picture.getAsString()));
        }
        for (JsonElement product : state.getAsJsonArray("products")) {
            String image = product.getAsJsonObject().get("Image").getAsString();
            server.on(image, request -> png(image));
        }
        server.on("api/Market/GetHomePagePictures", request -> StubServer.ok(state.get("homePictures")));
        server.on("api/Market/GetProductList", request -> StubServer.ok(productList(state)));
        server.on("api/Authen/GetCustomInfo", request -> StubServer.ok(customer(state)));
        server.on("api/Custom/GetCustomInfoForAppMine", request -> StubServer.ok(mine(state)));
        server.on("api/Custom/GetCustomMoneyInfo", request -> StubServer.ok(customer(state)));
        server.on("api/Custom/GetCustomSAPBlance", request -> {
            JsonElement code = request.json().get("Data");
            JsonObject company = find(state.getAsJsonArray("companies"), "CompanyCode", code);
            if (company == null) {
                return StubServer.fail("企业不存在");
            }
            JsonObject balance = new JsonObject();
            balance.add("Code", code);
            balance.add("Blance", company.get("SAPBlance"));
            return StubServer.ok(balance);
        });
        server.on("api/OnlinePay/GetCustomPaymentDetailedPagingForWeb",
                request -> page(request, records(state, "Type", data(request).get("Type"))));
        server.on("api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb",
                request -> page(request, records(state, "CompanyCode", data(request).get("CompanyCode"))));
        server.on("api/Custom/GetPagingCars", request -> page(request, state.getAsJsonArray("cars")));
        server.on("api/Custom/GetCustomBankCardList", request -> StubServer.ok(state.get("bankCards")));
    }

    private static JsonObject customer(JsonObject state) {
        return state.getAsJsonObject("customer");
    }

    /** The Mine page: counts of companies and cards, the customer's two amounts, the companies. */
    private static JsonObject mine(JsonObject state) {
        JsonObject customer = customer(state);
        JsonArray companies = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("companies")) {
            JsonObject company = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("CompanyName", company.get("CompanyName"));
            item.add("CompanyId", company.get("Id"));
            item.add("CompanyCode", company.get("CompanyCode"));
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
        return mine;
    }

    /** Products grouped under their types, and the ones marked hot, each list by SortNo. */
    private static JsonObject productList(JsonObject state) {
        JsonArray types = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement t : state.getAsJsonArray("productTypes")) {
            JsonObject type = t.getAsJsonObject().deepCopy();
            JsonArray products = new JsonArray();
            for (JsonElement p : state.getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("TypeCode").equals(type.get("Code"))) {
                    products.add(p);
                }
            }
            type.add("Products", sorted(products));
            types.add(type);
        }
        for (JsonElement p : state.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("Hot").getAsBoolean()) {
                hot.add(p);
            }
        }
        JsonObject data = new JsonObject();
        data.add("PrudctsTypeList", types);
        data.add("HotRecommendeds", sorted(hot));
        return data;
    }

    private static JsonArray sorted(JsonArray products) {
        JsonArray result = new JsonArray();
        products.asList().stream()
                .sorted((a, b) -> a.getAsJsonObject().get("SortNo").getAsInt() - b.getAsJsonObject().get("SortNo").getAsInt())
                .forEach(result::add);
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

    private static JsonObject find(JsonArray items, String key, JsonElement value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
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

    /** A plain placeholder picture, its colour taken from the path. */
    static byte[] png(String path) throws IOException {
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
}
