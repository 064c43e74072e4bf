package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import unnamed.ApiConstants;

/**
 * Stand-in for the backend's account side (login, registration, settings): picture codes, SMS
 * codes, login, register, the phone check, password and phone changes, the settings' system
 * configuration and the apk download.
 *
 * Seed keys (stubs/server/seed.json), shared with the other areas:
 * - "customers": accounts, each {Id, UserName, EmpName, Phone, Password, PaymentPassword, CustomNo,
 *   IsManager}; Password and PaymentPassword hold what CryptoUtils sends (the lowercase hex MD5 of
 *   the text; the seed account buyer01 / 13800000001 has the password "Buyer123"). Login adds
 *   "Token", which is how the other endpoints find the caller ({@link #caller}).
 * - "companies": the customers' companies, each {Id, CustomId (the customer's Id), Name}.
 * - "systemConfigure": the settings list [{Type, Value}] (Type 50 is the customer-service text).
 * Kept at run time: "captchas" {username: picture code}, "smsCodes" {phone: SMS code}.
 */
class AuthEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(StubServer server) throws IOException {
        JsonObject state = server.state;
        state.add("captchas", new JsonObject());
        state.add("smsCodes", new JsonObject());

        server.on("api/Authen/GetCaptchaForPhoneNew", request -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
            }
            state.getAsJsonObject("captchas").addProperty(request.query.get("username"), code.toString());
            return captchaPng(code.toString());
        });

        server.on("api/Authen/Login", request -> {
            JsonObject body = request.json();
            String username = text(body, "username");
            if (!captchaMatches(state, username, text(body, "captcha"))) {
                return StubServer.fail("验证码错误");
            }
            JsonObject customer = find(state, "UserName", username);
            if (customer == null) {
                customer = find(state, "Phone", username);
            }
            if (customer == null || !customer.get("Password").getAsString().equals(text(body, "password"))) {
                return StubServer.fail("账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            customer.addProperty("Token", token);
            JsonObject data = new JsonObject();
            data.addProperty("Id", customer.get("Id").getAsString());
            data.addProperty("CustomId", customer.get("Id").getAsString());
            data.addProperty("UserName", customer.get("UserName").getAsString());
            data.addProperty("EmpName", customer.get("EmpName").getAsString());
            data.addProperty("PhoneNumber", customer.get("Phone").getAsString());
            data.addProperty("CustomNo", customer.get("CustomNo").getAsString());
            data.addProperty("IsManager", customer.get("IsManager").getAsBoolean());
            JsonObject answer = StubServer.ok(data);
            answer.addProperty("Token", token);
            return answer;
        });

        server.on("api/Authen/VerifyCustomPhoneNum", request ->
                String.valueOf(find(state, "Phone", text(request.json(), "Data")) == null).getBytes(StandardCharsets.UTF_8));

        server.on("api/Authen/SendVerifyCodeForPhone", request -> {
            JsonObject body = request.json();
            if (!captchaMatches(state, text(body, "UserName"), text(body, "Captcha"))) {
                return StubServer.fail("验证码错误");
            }
            return sendSms(state, text(body, "Phone"));
        });

        server.on("api/Authen/SendVerifyCode2", request -> sendSms(state, text(request.json(), "Data")));

        server.on("api/Authen/RegisterAccountForPhone", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            String phone = text(data, "Phone");
            if (find(state, "UserName", text(data, "UserName")) != null) {
                return StubServer.fail("账号已存在");
            }
            if (find(state, "Phone", phone) != null) {
                return StubServer.fail("手机号已注册");
            }
            if (!smsMatches(state, phone, text(data, "Vcode"))) {
                return StubServer.fail("短信验证码错误");
            }
            JsonArray customers = state.getAsJsonArray("customers");
            JsonObject customer = new JsonObject();
            customer.addProperty("Id", String.valueOf(customers.size() + 1));
            customer.addProperty("UserName", text(data, "UserName"));
            customer.addProperty("EmpName", text(data, "Name"));
            customer.addProperty("Phone", phone);
            customer.addProperty("Password", text(data, "Password"));
            customer.addProperty("PaymentPassword", "");
            customer.addProperty("CustomNo", String.format("KH%04d", customers.size() + 1));
            customer.addProperty("IsManager", true);
            customers.add(customer);
            return StubServer.ok(null);
        });

        server.on("api/Custom/SetCustomPaymentPassword", request -> {
            JsonObject customer = caller(state, request);
            if (customer == null) {
                return StubServer.fail("请重新登录");
            }
            customer.addProperty("PaymentPassword", text(request.json().getAsJsonObject("Data"), "PaymentPassword"));
            return StubServer.ok(null);
        });

        server.on("api/Authen/SaveNewPWD", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject customer = caller(state, request);
            if (customer == null || !customer.get("Phone").getAsString().equals(text(data, "Phone"))) {
                return StubServer.fail("请重新登录");
            }
            if (!smsMatches(state, text(data, "Phone"), text(data, "Vcode"))) {
                return StubServer.fail("短信验证码错误");
            }
            customer.addProperty("Password", text(data, "Password"));
            return StubServer.ok(null);
        });

        server.on("api/Authen/SaveNewPhonenumberForApp", request -> {
            JsonObject data = request.json().getAsJsonObject("Data");
            JsonObject customer = caller(state, request);
            if (customer == null || !customer.get("UserName").getAsString().equals(text(data, "UserName"))) {
                return StubServer.fail("请重新登录");
            }
            String phone = text(data, "Phone");
            if (find(state, "Phone", phone) != null) {
                return StubServer.fail("手机号已注册");
            }
            if (!smsMatches(state, phone, text(data, "Vcode"))) {
                return StubServer.fail("短信验证码错误");
            }
            customer.addProperty("Phone", phone);
            return StubServer.ok(null);
        });

        server.on("api/Market/GetSystemConfigure", request -> StubServer.ok(state.get("systemConfigure")));

        byte[] apk = apkFile();
        server.on(state.getAsJsonObject("appVersion").get("Url").getAsString(), request -> apk);
    }

    /** The customer whose login token the request carries, or null. */
    static JsonObject caller(JsonObject state, StubServer.Request request) {
        return request.token == null ? null : find(state, "Token", request.token);
    }

    static JsonObject find(JsonObject state, String key, String value) {
        for (JsonElement element : state.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (customer.has(key) && customer.get(key).getAsString().equals(value)) {
                return customer;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    /** The picture code last issued for the user, compared without case; a match uses it up. */
    private static boolean captchaMatches(JsonObject state, String username, String typed) {
        JsonObject captchas = state.getAsJsonObject("captchas");
        if (!captchas.has(username) || !captchas.get(username).getAsString().equalsIgnoreCase(typed)) {
            return false;
        }
        captchas.remove(username);
        return true;
    }

    /** The SMS code last sent to the phone; a match uses it up. */
    private static boolean smsMatches(JsonObject state, String phone, String typed) {
        JsonObject codes = state.getAsJsonObject("smsCodes");
        if (!codes.has(phone) || !codes.get(phone).getAsString().equals(typed)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** No SMS gateway: the code is stored for the phone and logged. */
    private static JsonObject sendSms(JsonObject state, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state.getAsJsonObject("smsCodes").addProperty(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return StubServer.envelope(ApiConstants.STATE_SUCCESS, "验证码已发送", null);
    }

    private static byte[] captchaPng(String code) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF0F4FA));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x9AA8BC));
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 4; i++) {
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setColor(new Color(0x1F3A68));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 14, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The small file served as the new version's apk: a zip with one text entry. */
    private static byte[] apkFile() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write("stub server apk\n".repeat(512).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
