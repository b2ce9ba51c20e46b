/*
 * Tracks app downloads by URL and shows their state in status bar notifications and toasts.
 * startDownload records the App in tasks and starts the transfer; the overridden a and b methods
 * then react per URL, with b building the notification and storing it in notifications. Both maps
 * are keyed by download URL, and each notification uses url.hashCode() as its id, so notify and
 * cancel target the same entry.
 */
package com.taldarel.traveltips.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.adcocoa.library.a.a_2;
import com.adcocoa.library.a.c_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taldarel.traveltips.b.App;
import com.taldarel.traveltips.luoyang.R;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadNotifier implements c_2 {

    private NotificationManager notificationManager = null;
    /**
     * Maps download URL to App; an entry's presence marks that download as in progress.
     */
    private Map<String, App> tasks = new ConcurrentHashMap<String, App>();
    private Map<String, Notification> notifications = new ConcurrentHashMap<String, Notification>();

    /**
     * Display options for notification icons: a small placeholder while loading and an error image
     * on failure, with memory and disk caching.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.image_loading_small)
        .showImageForEmptyUri(R.drawable.default_error)
        .showImageOnFail(R.drawable.default_error)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build();

    public void startDownload(Context context, App app) {
        // A null app, or a missing or empty URL, starts nothing.
        if (null == app || null == app.downloadUrl || "".equals(app.downloadUrl)) {
            return;
        }
        // A URL already in tasks only gets a toast, so startDownload never starts the same URL
        // twice at once.
        if (tasks.containsKey(app.downloadUrl)) {
            Toast.makeText(context, "下载任务正在进行中", Toast.LENGTH_SHORT).show();
        } else {
            tasks.put(app.downloadUrl, app);
            a_2.a().a(context, app.downloadUrl, app.fileName);
        }
    }

    @Override
    public void a(String url, boolean performed) {
    }

    @Override
    public void a(Context context, String url) {
        App app = tasks.get(url);
        if (app != null) {
            Toast.makeText(context, "任务： " + app.fileName + " 正在下载中", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(Context context, String url, String filePath, float ratio, long bytesReceived, long totalSize, float speedInKBytes, long leaveMinutes) {
        // ratio is used as a percentage: 42.7 sets the bar to 42 of 100 and the text to 42%.
        // Updates are skipped until b has stored a notification for the URL.
        Notification notification = notifications.get(url);
        if (notification != null) {
            notification.contentView.setProgressBar(R.id.notifyDownloadProgressbar, 100, (int) ratio, false);
            notification.contentView.setTextViewText(R.id.notifyDownloadProgressbarText, (int) ratio +"%");
            // Re-notifying also pushes any icon bitmap set on the shared RemoteViews since the
            // last update.
            notificationManager.notify(url.hashCode(), notification);
        }
    }

    @Override
    public void a(Context context, String url, String name, String newPath) {
        // The finished URL leaves both maps, so it can be downloaded again.
        App app = tasks.remove(url);
        notifications.remove(url);
        notificationManager.cancel(url.hashCode());
        // newPath is passed on to com.adcocoa.library.d.a.a only for apps with selected set.
        if (app != null && app.selected) {
            com.adcocoa.library.d.a.a(context, newPath);
        }
    }

    @Override
    public void a(Context context, String url, int errorCode, String errorMsg) {
        App app = tasks.get(url);
        if (app != null) {
            // A disconnect keeps the task and its notification, matching the paused message; lack
            // of space or any other error removes both.
            if (com.adcocoa.library.a.b.b.ERROR_NETWORK_DISCONNECTED.b() == errorCode) {
                Toast.makeText(context, "网络异常，请检查网络连接，下载任务暂停。", Toast.LENGTH_LONG).show();
            } else if (com.adcocoa.library.a.b.b.ERROR_NOT_ENOUGH_SPACE.b() == errorCode) {
                Toast.makeText(context, com.adcocoa.library.a.b.b.ERROR_NOT_ENOUGH_SPACE.a(), Toast.LENGTH_LONG).show();
                removeTask(url);
            } else {
                Toast.makeText(context, "下载异常，下载任务取消，请重新下载。", Toast.LENGTH_LONG).show();
                removeTask(url);
            }
        }
    }

    @Override
    public void a(Context context, String url, String filePath) {
        // Deletes the file at filePath if it exists; a missing file is ignored.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void b(Context context, String url, String filePath) {
        Toast.makeText(context, "进入后台下载", Toast.LENGTH_LONG).show();
        App app = tasks.get(url);
        // The manager is stored here and reused by the progress, completion and removal paths.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        notification.icon = R.drawable.loading;
        notification.when = System.currentTimeMillis();

        notification.tickerText = "开始下载";
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_bar);
        contentView.setTextViewText(R.id.notifyDownloadText, app.name + " 正在下载...");

        // loading image in bitmap
        loadNotificationImage(contentView, app);

        notification.contentIntent = null;
        notification.contentView = contentView;

        Intent closeIntent = new Intent();

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = pendingIntent;

        // Stored after notify so that progress updates find it under the same URL.
        notificationManager.notify(url.hashCode(), notification);
        notifications.put(url, notification);
    }

    /**
     * Without an icon, the launcher image is set at once; otherwise the load is asynchronous and
     * NotificationImageCallback fills the image slot when it completes.
     */
    public void loadNotificationImage(final RemoteViews contentView, App app) {
        if (app.icon == null) {
            contentView.setImageViewResource(R.id.notifyDownloadImage, R.drawable.ic_launcher);
            return;
        }
        ImageLoader.getInstance().loadImage(app.icon, imageOptions, new NotificationImageCallback(this, contentView));
    }

    /**
     * Cancels the notification only if one was stored, so a task whose notification was never
     * built is just dropped from tasks.
     */
    public void removeTask(String url) {
       tasks.remove(url);
       if (notifications.remove(url) != null) {
           notificationManager.cancel(url.hashCode());
       }
    }

}
