// Stand-in for the app's backend server (not in the source and not reachable): a small working
// replacement on this machine. It serves what the app's ApiInterface asks for (settings, signUp,
// sendOtp, ErmRedeemPaytm, ErmRedeemHistory), keeps its users, OTP sessions and redeem records in
// memory, and encrypts and decrypts with the same scheme as the app's aes.Crypto.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendStub {
    /** The port the app's base_url names. */
    public static final int PORT = 18463;
    private static final String KEY = "hE1o3S0lUt10nK3y";
    private static final String IV = "1n1tV3ct0rH3l03S";
    public static final int PENDING = 1;

    /** A registered phone number. */
    public static class User {
        public final long id;
        public final String phoneNumber;
        public boolean verified;

        User(long id, String phoneNumber) {
            this.id = id;
            this.phoneNumber = phoneNumber;
        }
    }

    public String settings;
    public final Map<String, User> users = new HashMap<>();
    /** OTP sessions: session id to the OTP sent. */
    public final Map<String, String> otpSessions = new HashMap<>();
    /** Redeem records, in the order they came, as the history reply gives them. */
    public final List<JsonObject> redeems = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public BackendStub() throws IOException {
        settings = new String(Files.readAllBytes(Paths.get("stubs/server/backend/settings.json")), StandardCharsets.UTF_8);
    }

    public BackendStub start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        int code = 200;
        try {
            if (path.equals("/settings")) {
                reply = encrypt(settings);
            } else {
                JsonObject request = JsonParser.parseString(decrypt(read(exchange.getRequestBody()))).getAsJsonObject();
                switch (path) {
                    case "/signUp": reply = encrypt(signUp(request).toString()); break;
                    case "/sendOtp": reply = encrypt(sendOtp(request).toString()); break;
                    case "/ErmRedeemPaytm": reply = encrypt(redeem(request).toString()); break;
                    case "/ErmRedeemHistory": reply = encrypt(history(request).toString()); break;
                    default: code = 404; reply = "not found";
                }
            }
        } catch (Exception e) {
            code = 400;
            reply = "bad request";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Registers the number, or finds it, and says whether it is verified. */
    JsonObject signUp(JsonObject request) {
        String phone = request.get("phoneNumber").getAsString().trim();
        if (phone.isEmpty()) return failure("Please enter a phone number.");
        User user = users.computeIfAbsent(phone, p -> new User(users.size() + 1, p));
        JsonObject reply = success("Signed up.");
        reply.addProperty("userId", user.id);
        reply.addProperty("isVerify", user.verified);
        return reply;
    }

    /** Opens an OTP session for a registered number and returns its id. */
    JsonObject sendOtp(JsonObject request) {
        String phone = request.get("mobileNumber").getAsString().trim();
        if (!users.containsKey(phone)) return failure("This number is not registered.");
        String sessionId = UUID.randomUUID().toString();
        otpSessions.put(sessionId, String.format("%04d", random.nextInt(10000)));
        JsonObject reply = success("OTP sent.");
        reply.addProperty("sessionId", sessionId);
        return reply;
    }

    /** Records a redeem of a positive amount as pending. */
    JsonObject redeem(JsonObject request) {
        int amount;
        try {
            amount = Integer.parseInt(request.get("amount").getAsString());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return failure("Invalid amount.");
        String hashCode = request.has("hashCode") && !request.get("hashCode").isJsonNull()
                ? request.get("hashCode").getAsString() : "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date now = new Date();
        JsonObject record = new JsonObject();
        record.addProperty("Id", redeems.size() + 1);
        record.addProperty("userId", request.get("userId").getAsLong());
        record.addProperty("redeemBalance", Long.parseLong(request.get("points").getAsString()));
        record.addProperty("redeemDate", format.format(now));
        record.addProperty("currencyType", hashCode.isEmpty() ? 0 : 1);
        record.addProperty("IP", "127.0.0.1");
        record.addProperty("estimatedDate", format.format(new Date(now.getTime() + TimeUnit.DAYS.toMillis(7))));
        record.addProperty("redeemStatus", PENDING);
        record.addProperty("paytmStatus", 0);
        record.addProperty("paytmStatusCode", "");
        record.addProperty("paytmStatusMessage", "");
        record.addProperty("redeemType", 0);
        record.addProperty("redeemAmount", amount);
        record.addProperty("hashCode", hashCode);
        redeems.add(record);
        JsonObject reply = success("Your redeem request is accepted.");
        reply.addProperty("hashCode", hashCode);
        return reply;
    }

    /** The user's redeems. */
    JsonObject history(JsonObject request) {
        long userId = request.get("userId").getAsLong();
        JsonArray list = new JsonArray();
        for (JsonObject record : redeems) {
            if (record.get("userId").getAsLong() == userId) list.add(record);
        }
        JsonObject reply = list.size() == 0 ? failure("No redeem history yet.") : success("Redeem history.");
        reply.add("redeemHistyory", list);
        return reply;
    }

    private static JsonObject success(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = success(message);
        reply.addProperty("status", false);
        return reply;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    public static String encrypt(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encrypted) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
