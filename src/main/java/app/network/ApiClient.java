/*
 * Builds Retrofit services against one base URL through two Retrofit instances: a plain one, and
 * one that also adds an RxJava call adapter. Both convert with Gson and deliver callbacks on the
 * main thread. The create methods turn a login and password into a Basic Authorization value. When
 * that value changes, an interceptor that adds the header is put on a shared OkHttp builder and
 * the matching Retrofit is rebuilt; otherwise the cached Retrofit is reused.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

public class ApiClient {
    /**
     * The system property app.api.baseUrl overrides the built-in default.
     */
    public static final String BASE_URL = System.getProperty("app.api.baseUrl", "https://api.acme.example/id/" + Integer.toString(16) + "/");
    /**
     * Shared by both Retrofit paths, and interceptors added for either one stay on it.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static Retrofit userRetrofit;
    private static Retrofit authRetrofit;
    private static Retrofit.Builder userBuilder;
    private static Retrofit.Builder authBuilder;
    /** The Authorization values that userRetrofit and authRetrofit were last built with. */
    private static String userClientToken, authClientToken;

    static {
        // Call callbacks are posted to a main-looper Handler, so service callbacks may touch
        // views.
        userBuilder =
                new Retrofit.Builder().baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post);

        userRetrofit = userBuilder.build();

        // Same setup plus the RxJava adapter, so services made from authRetrofit may declare
        // Observable return types as well as Call.
        authBuilder =
                new Retrofit.Builder().baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post);

        authRetrofit = authBuilder.build();
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Goes through the plain Retrofit with a fixed login and password.
        return createAuthService(serviceClass, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
    }

    public static <S> S createServiceWithAuth(Class<S> serviceClass) {
        // Uses the same fixed login and password, but through the RxJava-capable Retrofit.
        return createAuthServiceWithBasic(serviceClass, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
    }

    public static <S> S createAuthService(Class<S> serviceClass, String login, String password) {
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {
            // Credentials.basic yields "Basic " followed by the Base64 of login:password. An empty
            // login or password adds no new header and reuses the current Retrofit.
            String authToken = Credentials.basic(login, password);
            return createBearerService(serviceClass, authToken);
        }

        return createBearerService(serviceClass, null);
    }

    public static <S> S createAuthServiceWithBasic(Class<S> serviceClass, String login, String password) {
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(login, password);
            return createBearerServiceAuth(serviceClass, authToken);
        }

        return createBearerServiceAuth(serviceClass, null);
    }

    public static <S> S createBearerService(Class<S> serviceClass, String token) {
        if (!TextUtils.isEmpty(token)) {
            Interceptor interceptor = chain -> {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            };

            // A call with token A builds a new client, and calling with A again reuses it.
            // Switching to B adds a second interceptor; since interceptors run in the order they
            // were added and header() replaces, B's value is the one sent.
            if (!token.equals(userClientToken)) {
                userClientToken = token;
                clientBuilder.addInterceptor(interceptor);
                userBuilder.client(clientBuilder.build());
                userRetrofit = userBuilder.build();
            }
        }

        // A null or empty token gets whichever Retrofit was built last.
        return userRetrofit.create(serviceClass);
    }

    public static <S> S createBearerServiceAuth(Class<S> serviceClass, String token) {
        if (!TextUtils.isEmpty(token)) {
            Interceptor interceptor = chain -> {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            };

            if (!token.equals(authClientToken)) {
                authClientToken = token;
                clientBuilder.addInterceptor(interceptor);
                authBuilder.client(clientBuilder.build());
                authRetrofit = authBuilder.build();
            }
        }

        return authRetrofit.create(serviceClass);
    }
}
