/*
 * Tests HttpAsyncTaskRequest against a loopback server whose reply status and body each test sets
 * in fields, while the handler logs each request's method, URI and form body. Heard records every
 * callback in order, so tests wait with idleUntil on its size and then check the sequence.
 */
package com.elvitro.adlibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvitro.Loopback;
import com.elvitro.adlibrary.AdManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HttpAsyncTaskRequestTest {

    private Application app;
    private HttpServer server;
    /**
     * volatile because the server thread reads these while the test thread writes them.
     */
    private volatile String body;
    private volatile int status = 200;
    /**
     * Appended on the server thread under its own lock, and read only after idleUntil has seen the
     * matching callback.
     */
    private final List<String> requests = new ArrayList<>();
    private final Heard heard = new Heard();

    /**
     * Parse target with one field; being static, it can be built without an outer instance.
     */
    public static class Weather {
        String city;
    }

    /** What the listener heard, in order. */
    static class Heard implements HttpCallListener {
        final List<Object> calls = new ArrayList<>();

        @Override public void onSuccess(Object json) { calls.add(json); }
        @Override public void onError(String message) { calls.add("onError " + message); }
        @Override public void onCallBack(String message) { calls.add("onCallBack " + message); }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Loopback.serve(exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form);
            }
            Loopback.respond(exchange, status, body.getBytes(StandardCharsets.UTF_8));
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private HttpConfig config(String path, Class<?> beanClass) {
        // setaClass names the type the reply body is parsed into.
        return new HttpConfig.Builder().setUrl(Loopback.url(server, path)).setaClass(beanClass).build();
    }

    @Test
    public void onGetParsesTheBody_withTheBuildersParams() throws Exception {
        body = "{\"city\":\"杭州\"}";
        Map<String, Object> params = new HashMap<>();
        // A list value is expected to go as the same key repeated, ids=1&ids=2.
        params.put("ids", Arrays.asList("1", "2"));
        HttpConfig config = new HttpConfig.Builder().setUrl(Loopback.url(server, "/get"))
                .setaClass(Weather.class).setMapParameter(params).build();
        HttpAsyncTaskRequest.onGet(app, config, heard);
        Loopback.idleUntil(() -> !heard.calls.isEmpty());

        assertEquals("杭州", ((Weather) heard.calls.get(0)).city);
        String query = requests.get(0);
        assertTrue(query, query.contains("ids=1&ids=2"));
        // Besides the caller's params, the query is expected to carry appid, appsecret and time.
        assertTrue(query, query.contains("appid=YOUR_APP_ID") && query.contains("appsecret=") && query.contains("time="));
    }

    @Test
    public void onGetFallsBackToBaseBean_successCodesSucceedOthersFail() throws Exception {
        body = "{\"error\":\"510\",\"message\":\"later\"}";
        // An object body can't be read as String[], so it falls back to BaseBean; error 510 counts
        // as success and reaches onSuccess.
        HttpAsyncTaskRequest.onGet(app, config("/a", String[].class), heard);
        Loopback.idleUntil(() -> heard.calls.size() == 1);
        assertEquals("later", ((BaseBean) heard.calls.get(0)).getMessage());

        // Error 403 is not a success code, so onError is expected to receive the body's message.
        body = "{\"error\":\"403\",\"message\":\"login\"}";
        HttpAsyncTaskRequest.onGet(app, config("/b", String[].class), heard);
        Loopback.idleUntil(() -> heard.calls.size() == 2);
        assertEquals("onError login", heard.calls.get(1));
    }

    @Test
    public void onPostSendsTheForm_510AlsoCallsBack() throws Exception {
        body = "{\"error\":\"510\",\"message\":\"again\"}";
        HttpConfig config = config("/post", BaseBean.class);
        config.setLocation("hz");
        // For a POST with error 510, onCallBack gets the message first and onSuccess gets the
        // parsed BaseBean second.
        HttpAsyncTaskRequest.onPost(app, config, heard);
        Loopback.idleUntil(() -> heard.calls.size() == 2);

        assertEquals("onCallBack again", heard.calls.get(0));
        assertEquals("510", ((BaseBean) heard.calls.get(1)).getError());
        // setLocation is expected to add location as a form field of the POST body.
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /post ") && requests.get(0).contains("location=hz"));
    }

    @Test
    public void onPostUploadsAFileParam() throws Exception {
        body = "{\"error\":\"0\"}";
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> params = new HashMap<>();
        // A File value is expected to go as a multipart part carrying the file's name and content.
        params.put("file", file);
        HttpConfig config = new HttpConfig.Builder().setUrl(Loopback.url(server, "/upload"))
                .setaClass(BaseBean.class).setMapParameter(params).build();
        HttpAsyncTaskRequest.onPost(app, config, heard);
        Loopback.idleUntil(() -> !heard.calls.isEmpty());

        String request = requests.get(0);
        assertTrue(request, request.contains("filename=\"" + file.getName() + "\"") && request.contains("hello"));
    }

    @Test
    public void bodiesThatDontParse_endInOnError() throws Exception {
        // HTML can't be parsed, so both GET and POST end in onError with the same fixed message.
        body = "<html>down</html>";
        HttpAsyncTaskRequest.onGet(app, config("/get", Weather.class), heard);
        Loopback.idleUntil(() -> heard.calls.size() == 1);
        HttpAsyncTaskRequest.onPost(app, config("/post", Weather.class), heard);
        Loopback.idleUntil(() -> heard.calls.size() == 2);
        // An empty body also fails parsing rather than giving an empty result.
        body = "";
        HttpAsyncTaskRequest.onPost(app, config("/empty", Weather.class), heard);
        Loopback.idleUntil(() -> heard.calls.size() == 3);
        assertEquals(Collections.nCopies(3, "onError 获取数据失败"), heard.calls);
    }

    @Test
    public void onWeatherGetAndOnAdGetHandOnTheRawBody() throws Exception {
        body = "{\"com.example\":true}";
        // With no class set, both methods hand the raw body text to onSuccess unparsed; both
        // bodies are equal, so the order they arrive in doesn't matter.
        HttpAsyncTaskRequest.onWeatherGet(app, config("/weather", null), heard);
        HttpAsyncTaskRequest.onAdGet(app, config("/ad", null), heard);
        Loopback.idleUntil(() -> heard.calls.size() == 2);
        assertEquals(Arrays.asList(body, body), heard.calls);
    }

    @Test
    public void aFailedRequest_triedAgainFourTimesAfterSetUp_thenOnError() throws Exception {
        // After AdManager init, a 500 is expected to be retried four more times, five requests in
        // all, before onError with the network message.
        AdManager.getInstance().init(app);
        status = 500;
        body = "";
        HttpAsyncTaskRequest.onGet(app, config("/fail", Weather.class), heard);
        Loopback.idleUntil(() -> !heard.calls.isEmpty());

        assertEquals("onError 网络异常，请检查网络设置", heard.calls.get(0));
        assertEquals(5, requests.size());
    }
}
