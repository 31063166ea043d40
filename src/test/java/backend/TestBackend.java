package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/** The backend stand-in with the seeding that only tests use. */
public class TestBackend extends BackendStub {
    public TestBackend() throws IOException {
    }

    /** Edits the settings reply: sets one key to a value (a JSON literal). */
    public void setSetting(String key, String jsonValue) {
        JsonObject object = JsonParser.parseString(settings).getAsJsonObject();
        object.add(key, JsonParser.parseString(jsonValue));
        settings = new Gson().toJson(object);
    }

    /** Registers a number (or finds it) and marks it verified or not. */
    public synchronized User addUser(String phoneNumber, boolean verified) {
        User user = users.computeIfAbsent(phoneNumber, p -> new User(users.size() + 1, p));
        user.verified = verified;
        return user;
    }

    /** Records a redeem of the user, as the app sends one, with the given status. */
    public synchronized JsonObject addRedeem(long userId, int amount, int status) {
        JsonObject request = new JsonObject();
        request.addProperty("userId", userId);
        request.addProperty("points", String.valueOf(amount * 10000L));
        request.addProperty("amount", String.valueOf(amount));
        redeem(request);
        JsonObject record = redeems.get(redeems.size() - 1);
        record.addProperty("redeemStatus", status);
        return record;
    }
}
