package stubserver;

import com.google.gson.JsonElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The frame's screens: the supplier's receiving accounts for a transfer (state
 * "enterpriseAccounts") and the pictures the image viewer pages through (state "viewerPictures",
 * each a plain PNG rendered in a colour taken from its path).
 */
class FrameEndpoints {

    static void register(StubServer server) {
        server.on("api/OnlinePay/GetEnterprisePaymentInfo",
                request -> StubServer.ok(server.state.getAsJsonArray("enterpriseAccounts").deepCopy()));
        for (JsonElement picture : server.state.getAsJsonArray("viewerPictures")) {
            String path = picture.getAsString();
            server.on(path, request -> png(path));
        }
    }

    static byte[] png(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f)));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
