package app.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Collections;

import mobi.telvonia.pszczew.AppTest;
import okhttp3.Credentials;

import static org.junit.Assert.assertEquals;

public class ApiClientTest extends AppTest {
    /** The server keeps tags per user; a request without a token is the user of its Authorization header. */
    @Test
    public void bothServicesSendTheBasicAuthorizationHeader() throws Exception {
        JsonObject tags = JsonParser.parseString("{\"tags\":[1]}").getAsJsonObject();
        assertEquals(200, ApiClient.createService(ApiService.class).subscribeNotificationTag(tags).execute().code());
        ApiService auth = ApiClient.createServiceWithAuth(ApiService.class);
        assertEquals(Collections.singletonList(1), auth.getSubscribedUserTags(new JsonObject()).execute().body());
        JsonObject user = new JsonObject();
        user.addProperty("token", Credentials.basic("YOUR_API_USERNAME", "YOUR_API_PASSWORD"));
        assertEquals(Collections.singletonList(1), auth.getSubscribedUserTags(user).execute().body());
    }
}
