/*
 * Calls SampleDataSource's static request methods directly and records every callback result in
 * order in answers, so tests can read them by index. A success adds its data, a failure adds its
 * ResultCode, and onFinish adds nothing. The static offline and toggle flags persist across
 * requests and tests, so tearDown resets both.
 */
package com.taldarel.traveltips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;
import com.taldarel.traveltips.b.Article;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The sample data source: pages after 3 s, the shared offline alternation, aa.html. */
@RunWith(RobolectricTestRunner.class)
public class SampleDataSourceTest {

    private final List<Object> answers = new ArrayList<>();

    @After
    public void tearDown() {
        SampleDataSource.offline = false;
        SampleDataSource.toggle = false;
    }

    private <T> ResponseCallback<T> recorder() {
        return new ResponseCallback<T>() {
            @Override
            public void onSuccess(Context context, T data) {
                answers.add(data);
            }

            @Override
            public void onFailure(Context context, ResultCode resultCode) {
                answers.add(resultCode);
            }

            @Override
            public void onFinish(Context context, ResultCode resultCode) {
            }
        };
    }

    @Test
    public void aPageComesAfterThreeSeconds() {
        // Requests with arguments 20 and 2. The assertions expect two articles, the second titled
        // "article name21" (20 + 1) but with id 1, its index within the page.
        SampleDataSource.requestArticles(RuntimeEnvironment.getApplication(), 20, 2, this.<List<Article>>recorder());
        // Nothing may arrive by 2999 ms. One more millisecond reaches 3000 ms and must deliver the
        // page.
        AppRunner.idle(2999);
        assertTrue(answers.isEmpty());
        AppRunner.idle(1);
        List<?> page = (List<?>) answers.get(0);
        assertEquals(2, page.size());
        assertEquals("article name21", ((Article) page.get(1)).title);
        assertEquals(Integer.valueOf(1), ((Article) page.get(1)).id);
    }

    @Test
    public void offlineEveryOtherRequestOfAnyKindFails() {
        // Offline, three requests of different kinds alternate: the categories succeed with 3
        // items, the images get NET_ERROR, and the apps succeed again. So one alternation state
        // covers every kind of request.
        SampleDataSource.offline = true;
        Context context = RuntimeEnvironment.getApplication();
        SampleDataSource.requestCategories(context, 0, 3, recorder());
        AppRunner.idle(3000);
        SampleDataSource.requestImages(context, 0, 3, recorder());
        AppRunner.idle(3000);
        SampleDataSource.requestApps(context, 0, 3, recorder());
        AppRunner.idle(3000);
        assertEquals(3, ((List<?>) answers.get(0)).size());
        assertEquals(ResultCode.NET_ERROR, answers.get(1));
        assertEquals(3, ((List<?>) answers.get(2)).size());
    }

    @Test
    public void anArticleHasTheTextOfTheAsset() throws Exception {
        // The id 7 must come back unchanged, and the content must equal assets/aa.html read as
        // UTF-8 from the working directory.
        SampleDataSource.requestArticle(RuntimeEnvironment.getApplication(), 7, this.<Article>recorder());
        AppRunner.idle(3000);
        Article article = (Article) answers.get(0);
        assertEquals(Integer.valueOf(7), article.id);
        assertEquals(new String(Files.readAllBytes(Paths.get("assets/aa.html")), StandardCharsets.UTF_8), article.content);
    }
}
