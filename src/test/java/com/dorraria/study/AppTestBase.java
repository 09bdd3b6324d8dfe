package com.dorraria.study;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.study.bean.GroupSendBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app under Robolectric with a local MockWebServer standing in for every host the code
 * names: the HTTP client is pointed at it, and each test sets the JSON bodies by path.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final MockWebServer server = new MockWebServer();
    /**
     * The map is concurrent because the dispatcher reads it on the server's thread while the test
     * writes it.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Singletons outlive a test in the shared JVM; each test starts from an empty app.
        for (Class<?> type : new Class<?>[]{GroupSendBean.class, UserBean.class, V2TIMManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // SPUtils' static map is emptied too, so nothing an earlier test cached there survives.
        Field spUtils = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        spUtils.setAccessible(true);
        ((Map<?, ?>) spUtils.get(null)).clear();
        // a saved account, as after a first sign-in: the launcher signs it in
        UserBean.getInstance().setLoginInfo("me", "tk");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the encoded path is matched, not the host or query, and a path with no body
                // set is answered with 404.
                String body = bodies.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // This is the base URL of the running server, and its host and port replace those of every
        // outgoing request.
        HttpUrl local = server.url("/");
        // The interceptor keeps the path the code built, so a request to BaseUrl plus
        // "user/announcement" arrives here as "/user/announcement" over plain HTTP.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme("http").host(local.host()).port(local.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Answers requests for this path with the body. */
    protected void respond(String path, String body) {
        bodies.put(path, body);
    }

    /** The intent of the activity started last; Robolectric records it instead of opening it. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lays the list out on a 1080x4000 screen, so that its rows exist as children. */
    protected static RecyclerView rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The wait has a five-second budget. Each round idles the main looper to run posted
        // callbacks, then sleeps 10 ms so network threads can deliver.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The looper is idled once more after the condition holds, so work posted together with
        // the answer has run before the assertions.
        ShadowLooper.idleMainLooper();
    }
}
