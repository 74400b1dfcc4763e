/*
 * Robolectric tests of how HttpRxObservable and HttpRxObserver turn a JSON envelope from the
 * server into callbacks. A loopback HttpServer starts once per class and answers six fixed paths:
 * envelopes of different shapes, a non-zero code, and one body that is not JSON. call() builds a
 * Retrofit Api on a base URL through RetrofitUtils and subscribes an observer that appends start,
 * success and error entries to the events list, then returns that list. setUp makes the RxJava and
 * RxAndroid schedulers run in place, so each request and its callbacks finish inside call(). The
 * tests then compare the recorded order and text.
 */
package com.caltania.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.GET;
import retrofit2.http.Path;
import tormedor.kongzhongwl.top.TestBackend;

/** The envelope rules: code 0 gives the data as text, any other code or a failure gives onError. */
@RunWith(RobolectricTestRunner.class)
public class HttpRxObserverTest {

    /**
     * The path segment comes from name, so get("list") requests baseUrl + "list" and reads the
     * reply as an HttpResponse envelope.
     */
    interface Api {
        @GET("{name}")
        Observable<HttpResponse> get(@Path("name") String name);
    }

    private static HttpServer server;
    private static String baseUrl;
    /**
     * JUnit makes a new test object for each test, so every test starts with an empty list; tests
     * that call() more than once clear it between calls.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The data is an object, which onSuccess receives as its compact JSON text.
        reply("object", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":7,\"tags\":[\"a\"]}}");
        reply("list", "{\"code\":0,\"data\":[{\"id\":1}]}");
        // A string datum reaches onSuccess without its quotes.
        reply("string", "{\"code\":0,\"data\":\"qiniu-token\"}");
        // With no data field at all, onSuccess receives an empty string.
        reply("none", "{\"code\":0,\"msg\":\"ok\"}");
        // A non-zero code: its msg is expected as both getMsg() and getMessage() of the
        // ApiException.
        reply("refused", "{\"code\":1,\"msg\":\"余额不足\",\"data\":null}");
        // Not JSON, so reading the envelope fails.
        reply("broken", "<html>");
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Every reply is status 200 with a JSON content type, so the outcome depends only on the body.
     */
    private static void reply(String name, String body) {
        server.createContext("/" + name, exchange -> {
            // The length is counted in UTF-8 bytes rather than characters, because the refused
            // message holds multi-byte characters.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        // Must run before any call(), so the request and its callbacks run on the test thread;
        // otherwise events could still be empty when the assertions read it.
        TestBackend.syncRx();
    }

    /**
     * base is a parameter so that the last test can point at a port with no listener.
     */
    private List<String> call(String base, String name, boolean throwInSuccess) {
        Api api = RetrofitUtils.getInstance().getRetrofit(base).create(Api.class);
        HttpRxObservable.getObservable(api.get(name)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                events.add("start");
            }

            @Override
            protected void onError(ApiException e) {
                // Records both the ApiException's msg and its Throwable message, so the tests can
                // check that the two agree.
                events.add("error:" + e.getMsg() + "|" + e.getMessage());
            }

            @Override
            protected void onSuccess(Object response) throws IOException {
                // Throwing here checks that an exception from onSuccess ends in onError instead of
                // escaping the subscription.
                if (throwInSuccess) {
                    throw new IOException("bad row");
                }
                events.add("success:" + response);
            }
        });
        // Returns the shared list, so a later call appends to earlier events unless the list is
        // cleared.
        return events;
    }

    @Test
    public void codeZeroGivesDataAsText() {
        // The object comes back with its keys in the order the server sent them and with no
        // spaces.
        assertEquals("[start, success:{\"id\":7,\"tags\":[\"a\"]}]", call(baseUrl, "object", false).toString());
        events.clear();
        assertEquals("[start, success:[{\"id\":1}]]", call(baseUrl, "list", false).toString());
        events.clear();
        assertEquals("[start, success:qiniu-token]", call(baseUrl, "string", false).toString());
        events.clear();
        assertEquals("[start, success:]", call(baseUrl, "none", false).toString());
    }

    @Test
    public void otherCodeGivesServerMessage() {
        assertEquals("[start, error:余额不足|余额不足]", call(baseUrl, "refused", false).toString());
    }

    @Test
    public void failuresEndInOnError() throws IOException {
        // An exception thrown by onSuccess.
        assertEquals("[start, error:bad row|bad row]", call(baseUrl, "object", true).toString());
        events.clear();
        // A body that is not the envelope.
        call(baseUrl, "broken", false);
        // Only the count and the prefix are checked, because the text of the parse error comes
        // from the JSON library.
        assertEquals(2, events.size());
        assertTrue(events.get(1), events.get(1).startsWith("error:"));
        events.clear();
        // Nothing listens on a port that was just freed.
        int port;
        // Binding port 0 and then closing the socket gives a port that was free a moment ago and
        // now has no listener, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        // The request fails before any envelope is read, and onError is still expected after
        // onStart.
        call("http://127.0.0.1:" + port + "/", "object", false);
        assertEquals(2, events.size());
        assertTrue(events.get(1), events.get(1).startsWith("error:"));
    }
}
