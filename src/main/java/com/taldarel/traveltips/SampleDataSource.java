/*
 * In-memory fake backend that answers article, category, image and app requests with generated
 * sample data. Each public request method posts one of the Load*Task runnables to a Handler with a
 * 3000 ms delay. The task then reads the static toggle and offline flags to pick success or
 * NET_ERROR, and calls back into the make* builders or loadArticle here. Because the flags and the
 * image counter are static, all requests in the process share them.
 */
package com.taldarel.traveltips;

import android.content.Context;
import android.os.Handler;

import com.taldarel.traveltips.b.App;
import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.b.Image;
import com.taldarel.traveltips.b.ImageCategory;
import com.taldarel.traveltips.api.ResponseCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SampleDataSource {
    // Flipped after every request; together with offline it makes every other request fail
    static boolean toggle = false;
    /**
     * While this stays false every request succeeds. When it is true the fail check in each task
     * depends only on toggle.
     */
    static boolean offline = false;

    /**
     * Builds limit articles, so limit 0 or less returns an empty list. The title numbers are
     * shifted by offset, but id is the loop index and the category argument is not read.
     */
    static List<Article> makeArticles(int category, int offset, int limit) {
        List<Article> items = new ArrayList<>();
        for (int i = 0; i < limit; ++i) {
            Article article = new Article();
            article.title = "article name" + (i + offset);
            article.id = i;
            article.description = "article info>>" + i + ">"
                    + "article info>>article info>>article info>>"
                    + ">article info>>article info>>article info>>"
                    + ">article info>>>>article info>>>article info>"
            ;
            items.add(article);
        }
        return items;
    }

    static List<Image> makeImages(int offset, int limit) {
        List<Image> items = new ArrayList<>();
        for (int i = 0; i < limit; ++i) {
            Image image = new Image();
            image.title = "Image name" + (i + offset);
            image.id = i;
            image.description = "Image info>>" + i + ">"
                    + "Image info>>Image info>>Image info>>"
                    + ">Image info>>Image info>>Image info>>"
                    + ">Image info>>>>Image info>>>Image info>"
            ;
            // Each image takes the next URL from the shared counter, so two pages of 5 get images
            // 1 to 5 and then 6 to 10.
            image.url = nextImageUrl();
            items.add(image);
        }
        return items;
    }

    static List<App> makeApps(int category, int offset, int limit) {
        List<App> items = new ArrayList<>();
        for (int i = 0; i < limit; ++i) {
            App app = new App();
            app.name = "app name" + (i + offset);
            app.icon = "app name" + (i + offset);
            app.id = i;
            app.description = "app info>>" + i + ">"
                    + "app info>>app info>>app info>>"
                    + ">app info>>app info>>app info>>"
                    + ">app info>>>>app info>>>app info>"
            ;
            items.add(app);
        }
        return items;
    }

    static List<ImageCategory> makeCategories(int offset, int limit) {
        List<ImageCategory> categories = new ArrayList<>();
        for (int i = 0; i < limit; ++i) {
            ImageCategory imageCategory = new ImageCategory();
            imageCategory.name = "ImageCategory name" + (i + offset);
            imageCategory.id = i;
            imageCategory.description = "ImageCategory info>>" + i + ">"
                    + "ImageCategory info>>ImageCategory info>>ImageCategory info>>"
                    + ">ImageCategory info>>ImageCategory info>>ImageCategory info>>"
                    + ">ImageCategory info>>>>ImageCategory info>>>ImageCategory info>"
            ;
            categories.add(imageCategory);
        }
        return categories;
    }

    /**
     * Builds an Article carrying only id and content, and leaves the title and other fields null.
     */
    protected static Article loadArticle(Context context, int articleId) {
        Article article = new Article();
        article.id = articleId;
        article.content = readAssetHtml(context, articleId);
        return article;
    }

    private static boolean failed = false;

    public static void requestArticle(Context context, final int articleId, final ResponseCallback<Article> callback) {
        // A no-argument Handler binds to the calling thread's Looper, so each request method must
        // be called from a thread that has one. The callbacks then run on that same thread after 3
        // seconds.
        new Handler().postDelayed(new LoadArticleTask(callback, context, articleId), 3000);
    }

    public static void requestArticles(Context context, final int offset, final int limit, final ResponseCallback<List<Article>> callback) {
        new Handler().postDelayed(new LoadArticlesTask(callback, context, offset, limit), 3000);
    }

    public static boolean isFailed() {
        return failed;
    }

    private static int imageIndex = 0;

    // Cycles through the sample images numbered 1 to 99
    public static String nextImageUrl() {
        imageIndex++;
        // The counter is incremented before use, so the first call gives 1. Call 99 gives 99, and
        // call 100 and call 101 both give 1.
        int index = imageIndex % 100 == 0 ? 1 : imageIndex % 100;
        // %1$03d zero-pads the index to three digits, e.g. 7 becomes 007.
        return String.format(Locale.getDefault(), "http://image6.tuku.cn/pic/sucai/xiaorentou/s%1$03d.jpg", index);
    }

    private static String readAssetHtml(Context context, int articleId) {
        final StringBuilder stringBuilder = new StringBuilder();
        // Try-with-resources closes the asset stream even when a read throws. The same asset is
        // read whatever articleId is passed.
        try (InputStream open = context.getAssets().open("aa.html")) {
            byte[] buffer = new byte[1024];
            int i;
            // The loop stops when read returns -1 at end of stream, and each chunk of up to 1024
            // bytes is decoded with the platform default charset.
            while ((i = open.read(buffer)) > 0) {
                stringBuilder.append(new String(buffer, 0, i));
            }
        } catch (IOException e) {
            // On IOException the error is only printed, and whatever was read so far is returned,
            // which may be an empty string.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    public static void requestCategories(Context context, int offset, int limit, ResponseCallback<List<ImageCategory>> callback) {
        new Handler().postDelayed(new LoadCategoriesTask(callback, context, offset, limit), 3000);
    }

    public static void requestImages(Context context, int offset, int limit, ResponseCallback<List<Image>> callback) {
        new Handler().postDelayed(new LoadImagesTask(callback, context, offset, limit), 3000);
    }

    public static void requestApps(Context context, int offset, int limit, ResponseCallback<List<App>> callback) {
        new Handler().postDelayed(new LoadAppsTask(callback, context, offset, limit), 3000);
    }
}
