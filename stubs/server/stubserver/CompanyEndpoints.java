package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;

/**
 * Stand-in for the backend's company area: company authentication records and their
 * qualification rows, the region and bank pick lists, image upload and delete, the customer's
 * member account and the long contracts with ordering under them. Everything is computed from
 * the seeded state ("regions", "banks", "bankBranches", "qualificationTypes", "companies",
 * "member", "contracts", "orders"); uploaded images are kept in memory and served back as PNGs.
 */
class CompanyEndpoints {

    /** Picture id to image bytes; a deleted picture is removed and its URL answers 404. */
    private final Map<String, byte[]> images = new HashMap<>();
    private final StubServer server;
    private final JsonObject state;
    private int nextId = 1;

    private CompanyEndpoints(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    static void register(StubServer server) throws IOException {
        new CompanyEndpoints(server).routes();
    }

    private void routes() throws IOException {
        for (JsonElement company : array("companies")) {
            JsonObject c = company.getAsJsonObject();
            for (String key : new String[]{"BusinessLicensePic", "BankPic"}) {
                for (JsonElement p : list(c, key)) {
                    String id = p.getAsJsonObject().get("Id").getAsString();
                    storeImage(id, FrameEndpoints.png(id));
                }
            }
            for (JsonElement row : list(c, "BindQualifications")) {
                JsonObject r = row.getAsJsonObject();
                routeRowUpload(r.get("Id").getAsString());
                if (isObject(r, "Picture")) {
                    String id = r.getAsJsonObject("Picture").get("Id").getAsString();
                    storeImage(id, FrameEndpoints.png(id));
                }
            }
        }

        server.on("api/Custom/GetCompanyInfoNew", request -> {
            String id = dataString(request.json());
            if (id == null) {
                return StubServer.ok(template());
            }
            JsonObject company = find(array("companies"), "Id", id);
            return company == null ? StubServer.fail("企业不存在") : StubServer.ok(company);
        });
        server.on("api/Market/GetSelectProvince", request -> StubServer.ok(children("0")));
        server.on("api/Market/GetSelectCity", request -> StubServer.ok(children(dataString(request.json()))));
        server.on("api/Market/GetSelectArea", request -> StubServer.ok(children(dataString(request.json()))));
        server.on("api/Market/GetSelectBaseBank", request -> StubServer.ok(array("banks")));
        server.on("api/Market/GetSelectBankInfo", request -> {
            JsonObject data = dataObject(request.json());
            JsonArray branches = new JsonArray();
            for (JsonElement b : array("bankBranches")) {
                JsonObject branch = b.getAsJsonObject();
                if (branch.get("BankId").getAsString().equals(string(data, "BankId"))
                        && branch.get("CityId").getAsString().equals(string(data, "CityId"))) {
                    branches.add(branch);
                }
            }
            return StubServer.ok(branches);
        });
        server.on("api/Authen/VerifyCustomCompanyName", request -> {
            JsonObject data = dataObject(request.json());
            String name = string(data, "CompanyName");
            for (JsonElement c : array("companies")) {
                JsonObject company = c.getAsJsonObject();
                if (company.get("Name").getAsString().equals(name)
                        && !company.get("Id").getAsString().equals(string(data, "CompanyId"))) {
                    return new JsonPrimitive(false);
                }
            }
            return new JsonPrimitive(true);
        });
        server.on("api/File/PostImage/Enterprise/", this::upload);
        server.on("api/File/DeleteImage", request -> {
            String id = dataString(request.json());
            if (id == null || images.remove(id) == null) {
                return StubServer.fail("图片不存在");
            }
            return StubServer.ok(null);
        });
        server.on("api/Custom/UploadCompanyAuthInfo", request -> submitCompany(dataObject(request.json()), request.token));
        server.on("api/Custom/SingleUpoladCustomQualification", request -> submitQualification(dataObject(request.json())));

        server.on("member/info", request -> StubServer.ok(state.has("member") && state.get("member").isJsonObject()
                ? state.getAsJsonObject("member") : new JsonObject()));
        server.on("member/updateMemberInfo", request -> {
            Map<String, String> form = form(request.raw);
            if (empty(form.get("Account"))) {
                return StubServer.fail("请填写会员账号");
            }
            JsonObject member = new JsonObject();
            for (String key : new String[]{"Account", "Name", "Phone", "Province"}) {
                member.addProperty(key, form.get(key));
            }
            state.add("member", member);
            return StubServer.envelope(ApiConstants.STATE_SUCCESS, "保存成功", null);
        });

        server.on("api/Contract/Contract/GetPagingSalesContracts", this::contractPage);
        server.on("api/Order/GetSelectByLongAgreement", request -> {
            JsonObject contract = find(array("contracts"), "Id", dataString(request.json()));
            if (contract == null) {
                return StubServer.fail("合同不存在");
            }
            JsonArray products = new JsonArray();
            for (JsonElement p : list(contract, "Products")) {
                JsonObject item = new JsonObject();
                item.add("id", p.getAsJsonObject().get("id"));
                item.add("label", p.getAsJsonObject().get("label"));
                products.add(item);
            }
            return StubServer.ok(products);
        });
        server.on("api/Product/GetProductForCreateCXOrder", request -> {
            JsonObject data = dataObject(request.json());
            JsonObject contract = find(array("contracts"), "Id", string(data, "ContractId"));
            JsonObject product = contract == null ? null : find(list(contract, "Products"), "id", string(data, "ProductId"));
            if (product == null) {
                return StubServer.fail("合同中没有该产品");
            }
            JsonObject answer = new JsonObject();
            answer.add("ContractCode", contract.get("Code"));
            answer.add("WarehouseName", contract.get("WarhouseName"));
            answer.add("ProductName", product.get("label"));
            answer.add("Price", product.get("Price"));
            answer.add("Remaining", product.get("Remaining"));
            return StubServer.ok(answer);
        });
        server.on("api/Order/CreateOrderForLongAgreement", request -> createOrder(dataObject(request.json())));
    }

    // ---- companies and qualifications ----

    /** A blank company for the create form: only its qualification rows, each with a fresh id. */
    private JsonObject template() {
        JsonArray rows = new JsonArray();
        for (JsonElement t : array("qualificationTypes")) {
            JsonObject row = t.getAsJsonObject().deepCopy();
            String id = "R" + (100 + nextId++);
            row.addProperty("Id", id);
            routeRowUpload(id);
            rows.add(row);
        }
        JsonObject company = new JsonObject();
        company.add("BindQualifications", rows);
        return company;
    }

    /** Stores the form; a new company belongs to the caller and gets the next company number. */
    private JsonObject submitCompany(JsonObject data, String token) {
        if (empty(string(data, "Name")) || empty(string(data, "BusinessLicense"))
                || list(data, "BusinessLicensePic").size() == 0 || list(data, "BankPic").size() == 0) {
            return StubServer.fail("企业信息不完整");
        }
        JsonArray companies = array("companies");
        JsonObject company = empty(string(data, "Id")) ? null : find(companies, "Id", string(data, "Id"));
        if (company == null) {
            company = new JsonObject();
            company.addProperty("Id", String.valueOf(companies.size() + 1));
            company.add("CustomId", ProductEndpoints.caller(state, token).get("Id"));
            company.addProperty("CompanyNo", String.valueOf(100001 + companies.size()));
            companies.add(company);
        }
        for (Map.Entry<String, JsonElement> field : data.entrySet()) {
            if (!field.getKey().equals("Id")) {
                company.add(field.getKey(), field.getValue());
            }
        }
        company.addProperty("State", 1);
        return StubServer.envelope(ApiConstants.STATE_SUCCESS, "提交成功，请等待审核", null);
    }

    private JsonObject submitQualification(JsonObject data) {
        JsonObject company = find(array("companies"), "Id", string(data, "CustomId"));
        JsonObject row = company == null ? null : find(list(company, "BindQualifications"), "Id", string(data, "Id"));
        if (row == null) {
            return StubServer.fail("资质不存在");
        }
        if (empty(string(data, "ExpirationTime"))) {
            return StubServer.fail("请选择到期日期");
        }
        if (!isObject(data, "Picture")) {
            return StubServer.fail("请上传资质图片");
        }
        row.addProperty("ExpirationTime", string(data, "ExpirationTime"));
        row.add("Picture", data.get("Picture"));
        row.addProperty("State", "1");
        return StubServer.envelope(ApiConstants.STATE_SUCCESS, "上传成功", null);
    }

    // ---- images ----

    private void routeRowUpload(String rowId) {
        server.on("api/File/PostImage/companyQualifications/" + rowId, this::upload);
    }

    /** Stores the multipart part named "file" and answers its id and URL. */
    private Object upload(StubServer.Request request) {
        byte[] file = filePart(request);
        if (file == null || file.length == 0) {
            return StubServer.fail("没有收到图片");
        }
        String id = "U" + nextId++;
        JsonObject picture = new JsonObject();
        picture.addProperty("Id", id);
        picture.addProperty("Url", storeImage(id, file));
        return StubServer.ok(picture);
    }

    private String storeImage(String id, byte[] bytes) {
        images.put(id, bytes);
        String url = "files/img/" + id + ".png";
        server.on(url, request -> images.get(id));
        return url;
    }

    /** The content of the part named "file" of a multipart/form-data body, or null. */
    private static byte[] filePart(StubServer.Request request) {
        String type = request.contentType;
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.raw;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                byte[] content = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- contracts ----

    private JsonObject contractPage(StubServer.Request request) {
        JsonObject body = request.json();
        int pageIndex = body.has("PageIndex") ? body.get("PageIndex").getAsInt() : 1;
        int pageSize = body.has("PageSize") ? body.get("PageSize").getAsInt() : 20;
        JsonArray contracts = array("contracts");
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(contracts.size(), pageIndex * pageSize); i++) {
            JsonObject row = contracts.get(i).getAsJsonObject().deepCopy();
            row.remove("Products");
            page.add(row);
        }
        int pageCount = (contracts.size() + pageSize - 1) / pageSize;
        JsonObject answer = contracts.size() == 0
                ? StubServer.envelope(ApiConstants.STATE_NO_DATA, "暂无数据", null)
                : StubServer.ok(page);
        answer.addProperty("PageIndex", pageIndex);
        answer.addProperty("PageSize", pageSize);
        answer.addProperty("TotalCount", contracts.size());
        answer.addProperty("PageCount", pageCount);
        return answer;
    }

    private JsonObject createOrder(JsonObject data) {
        JsonObject contract = find(array("contracts"), "Id", string(data, "ContractId"));
        JsonObject product = contract == null ? null : find(list(contract, "Products"), "id", string(data, "ProductId"));
        if (product == null) {
            return StubServer.fail("合同中没有该产品");
        }
        double quantity;
        try {
            quantity = Double.parseDouble(string(data, "Quantity"));
        } catch (RuntimeException e) {
            return StubServer.fail("数量有误");
        }
        double remaining = product.get("Remaining").getAsDouble();
        if (quantity <= 0 || quantity > remaining) {
            return StubServer.fail("超出合同剩余量" + remaining);
        }
        product.addProperty("Remaining", remaining - quantity);
        if (!state.has("orders")) {
            state.add("orders", new JsonArray());
        }
        JsonArray orders = array("orders");
        boolean offline = data.has("IsOffline") && data.get("IsOffline").getAsBoolean();
        double price = product.get("Price").getAsDouble();
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", "DD" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(now));
        order.addProperty("ContractId", contract.get("Id").getAsString());
        order.add("CompanyId", contract.get("CompanyId"));
        order.add("EnterpriseName", contract.get("CompanyName"));
        order.add("ProductId", product.get("id"));
        order.add("WarehouseId", contract.get("WarhouseKQId"));
        order.add("ProductName", product.get("label"));
        order.addProperty("ProductImgPath", "/");
        order.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("Quantity", quantity);
        order.addProperty("DeliverAmount", 0);
        order.addProperty("Allowance", 0);
        order.addProperty("Price", price);
        order.addProperty("PreferentialPrice", 0);
        order.addProperty("Amount", price * quantity);
        order.addProperty("OrderStatus", 0);
        order.addProperty("OrderType", offline ? 3 : 1);
        order.add("OffId", null);
        order.addProperty("ClientState", 0);
        order.add("ClientId", null);
        order.add("PhoneNum", null);
        order.addProperty("IsViolate", false);
        order.addProperty("IsNotCommit", false);
        order.addProperty("NotViolateDelay", false);
        order.addProperty("IsDiffCK", false);
        order.addProperty("IsLongAreement", true);
        order.addProperty("PayType", 0);
        order.addProperty("LibraryType", 0);
        order.addProperty("PayTypeText", "");
        order.addProperty("PaymentTypeForOnline", 0);
        order.add("LoginPortName", contract.get("WarhouseName"));
        order.add("PaymentTime", null);
        order.addProperty("ActualQuantity", 0);
        orders.add(order);
        return StubServer.envelope(ApiConstants.STATE_SUCCESS, "下单成功", order);
    }

    // ---- helpers ----

    private JsonArray array(String key) {
        return state.has(key) ? state.getAsJsonArray(key) : new JsonArray();
    }

    private JsonArray children(String parentId) {
        JsonArray result = new JsonArray();
        for (JsonElement r : array("regions")) {
            if (r.getAsJsonObject().get("parentId").getAsString().equals(parentId)) {
                result.add(r);
            }
        }
        return result;
    }

    private static JsonArray list(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isObject(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonObject();
    }

    private static String string(JsonObject object, String key) {
        JsonElement v = object == null ? null : object.get(key);
        return v == null || v instanceof JsonNull || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    private static String dataString(JsonObject body) {
        return string(body, "Data");
    }

    private static JsonObject dataObject(JsonObject body) {
        return isObject(body, "Data") ? body.getAsJsonObject("Data") : new JsonObject();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> form(byte[] raw) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].length() > 0) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }
}
