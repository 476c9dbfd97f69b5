package app.network;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;

import mobi.telvonia.pszczew.AppTest;
import okhttp3.Credentials;

import static org.junit.Assert.assertEquals;

public class ApiClientTest extends AppTest {
    /** The server keeps tag subscriptions per user: a request without a token is the Authorization header's user. */
    @Test
    public void bothServicesSendTheBasicAuthorizationHeader() throws Exception {
        JsonObject subscribe = new JsonObject();
        subscribe.add("tags", new com.google.gson.Gson().toJsonTree(Collections.singletonList(1)));
        assertEquals(200, ApiClient.createService(ApiService.class).subscribeNotificationTag(subscribe).execute().code());

        ApiService auth = ApiClient.createServiceWithAuth(ApiService.class);
        assertEquals(Collections.singletonList(1), auth.getSubscribedUserTags(new JsonObject()).execute().body());
        JsonObject asHeaderUser = new JsonObject();
        asHeaderUser.addProperty("token", Credentials.basic("YOUR_API_USERNAME", "YOUR_API_PASSWORD"));
        assertEquals(Collections.singletonList(1), auth.getSubscribedUserTags(asHeaderUser).execute().body());
    }
}
