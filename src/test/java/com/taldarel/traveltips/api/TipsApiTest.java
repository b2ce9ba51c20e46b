/*
 * Checks how article loads through the spot repository report their outcome, against the AppRunner
 * test server or a throwaway server with a fixed body. loadArticle records either the failure code
 * or SUCCESS, then the finish code, and waits for both, so each test reads two entries.
 */
package com.taldarel.traveltips.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.taldarel.traveltips.AppRunner;
import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.repository.RepositoryProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The API client maps the answer's code, and a missing answer, to the callback. */
@RunWith(RobolectricTestRunner.class)
public class TipsApiTest {

    private final AppRunner app = new AppRunner();
    private final List<ResultCode> results = new ArrayList<>();

    @After
    public void tearDown() {
        app.stop();
    }

    private void loadArticle(int id) {
        RepositoryProvider.getSpotRepository().loadSpot(RuntimeEnvironment.getApplication(), id, new ResponseCallback<Article>() {
            @Override
            public void onSuccess(Context context, Article data) {
                results.add(ResultCode.SUCCESS);
            }

            @Override
            public void onFailure(Context context, ResultCode resultCode) {
                results.add(resultCode);
            }

            @Override
            public void onFinish(Context context, ResultCode resultCode) {
                results.add(resultCode);
            }
        });
        // The wait ends only when both the outcome call and onFinish have added their entries.
        AppRunner.idleUntil(() -> results.size() == 2);
    }

    @Test
    public void anErrorCodeFromTheServerReachesTheCallbackWithItsMessage() throws Exception {
        app.startServer();
        // The test server answers id 99 with an error code. Both entries must be
        // PARAMETER_VALUE_FAILURE, and the first carries the server's message text.
        loadArticle(99);
        assertEquals(ResultCode.PARAMETER_VALUE_FAILURE, results.get(0));
        assertEquals(ResultCode.PARAMETER_VALUE_FAILURE, results.get(1));
        assertEquals("服务器内部错误", results.get(0).message);
    }

    /** Loads article 1 from a server that answers every request with the given body. */
    private void loadArticleFrom(String answer) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // HttpServer takes -1 to mean no response body, so the empty case sends headers only.
            // Any other body is sent with its exact byte length.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The client's base URL comes from this system property, so it must be set before
        // loadArticle runs.
        System.setProperty("traveltips.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            loadArticle(1);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aServerThatAnswersNothingIsAServerError() throws Exception {
        loadArticleFrom("");
        assertEquals(ResultCode.SERVER_ERROR, results.get(0));
        assertEquals(ResultCode.SERVER_ERROR, results.get(1));
    }

    @Test
    public void aSuccessWhoseDataIsNoArticleIsADataError() throws Exception {
        // Code 0 with data as the string "[1,2]" is a success whose data cannot be read as an
        // article, which must give DATA_ERROR.
        loadArticleFrom("{\"code\":0,\"data\":\"[1,2]\"}");
        assertEquals(ResultCode.DATA_ERROR, results.get(0));
        assertEquals(ResultCode.DATA_ERROR, results.get(1));
    }
}
