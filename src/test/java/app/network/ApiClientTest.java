package app.network;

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
        ApiClient.createService(ApiService.class).subscribeNotificationTag(JsonParser.parseString("{tags:[1]}")).execute();
        ApiService auth = ApiClient.createServiceWithAuth(ApiService.class);
        String basic = Credentials.basic("YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        for (String body : new String[]{"{}", "{token:'" + basic + "'}"})
            assertEquals(Collections.singletonList(1), auth.getSubscribedUserTags(JsonParser.parseString(body)).execute().body());
    }
}
