// Stands in for the company's backend (the installment seller's salesman API), which cannot be had:
// a plain JDK HTTP server answering every call of the app's API from the state in BackendData.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** The HTTP side: routing, parameters from query string and form body, the JSON envelope and QR images. */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int QR_SIZE = 300;

    private final BackendData data = new BackendData();
    private final Map<String, Function<Map<String, String>, Object>> routes = new LinkedHashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        routes.put("/salesmanApp/login.do", data::login);
        routes.put("/salesmanApp/ModifyPassword.do", data::modifyPassword);
        routes.put("/salesmanApp/findOrderInfo.do", data::findOrderInfo);
        routes.put("/app/findBill.do", data::findBill);
        routes.put("/salesmanApp/findStaffPassingrate.do", data::findStaffPassingrate);
        routes.put("/salesmanApp/findStores.do", data::findStores);
        routes.put("/salesmanApp/findcommodityType.do", data::findCommodityType);
        routes.put("/salesmanApp/saveAndGenerate.do", data::saveAndGenerate);
        routes.put("/salesmanApp/findProductById.do", data::findProductById);
        routes.put("/salesmanApp/stateUpdate.do", data::stateUpdate);
        routes.put("/salesmanApp/findHistoryCode.do", data::findHistoryCode);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the loopback address; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        BackendServer s = start(Integer.getInteger("backend.port", 18080));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("http://localhost:" + s.getPort() + "/");
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/qrcode/") && path.endsWith(".png")) {
                String text = data.qrText(path.substring("/qrcode/".length(), path.length() - ".png".length()));
                if (text == null) send(ex, 404, "text/plain;charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", qrPng(text));
                return;
            }
            Function<Map<String, String>, Object> route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain;charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            int code = 200;
            try {
                Object result = route.apply(params(ex));
                answer.put("status", 1);
                answer.put("msg", "成功");
                if (result != null) answer.put("data", result);
            } catch (BackendData.ApiException e) {
                answer.put("status", 0);
                answer.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                code = 500;
                answer.put("status", 0);
                answer.put("msg", "服务器内部错误");
            }
            send(ex, code, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Query-string parameters, then form-body ones (the body wins on a clash); values decoded as UTF-8. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()) && (type == null || type.toLowerCase().contains("x-www-form-urlencoded")))
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        Map<String, String> here = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                here.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new BackendData.ApiException("参数编码错误");
            }
        }
        into.putAll(here);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** A black-on-white QR code of the text, about 300x300, as PNG bytes. */
    static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2));
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("cannot render the QR code", e);
        }
    }
}
