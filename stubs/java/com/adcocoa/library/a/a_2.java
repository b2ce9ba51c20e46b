// Stand-in for the ad library's downloader: a real HTTP download of each URL into a file, one
// thread a task, calling back start, progress, completion and errors on the main thread. A task
// that finds no network is paused and downloaded again once the device has one.
package com.adcocoa.library.a;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.adcocoa.library.a.b.b;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {

    private static a_2 instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    private c_2 callback;
    private File directory;

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(c_2 callback) {
        this.callback = callback;
    }

    /** Sets the download folder; null keeps the app's external download folder. */
    public void a(Context context, String directoryPath) {
        directory = directoryPath != null ? new File(directoryPath)
                : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public void a(final Context context, final String url, final String fileName) {
        if (!running.add(url)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.a(context, url);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(context, url, new File(directory, fileName));
            }
        }).start();
    }

    private void download(final Context context, final String url, final File file) {
        final File partFile = new File(file.getPath() + ".part");
        b error;
        try {
            // A lost network pauses the task: it is downloaded again once the device has a network.
            while ((error = attempt(context, url, file, partFile)) == b.ERROR_NETWORK_DISCONNECTED) {
                fail(context, url, partFile, error);
                waitForNetwork(context);
            }
            if (error != null) {
                fail(context, url, partFile, error);
            }
        } finally {
            running.remove(url);
        }
        final boolean performed = error == null;
        post(new Runnable() {
            @Override
            public void run() {
                callback.a(url, performed);
            }
        });
    }

    /** Downloads url into file once and reports it; returns the error, or null once the file is saved. */
    private b attempt(final Context context, final String url, final File file, final File partFile) {
        if (com.adcocoa.library.d.e.a(context) == -1) {
            return b.ERROR_NETWORK_DISCONNECTED;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            final long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            if (total > 0 && file.getParentFile().getUsableSpace() < total) {
                return b.ERROR_NOT_ENOUGH_SPACE;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.b(context, url, partFile.getPath());
                }
            });
            long start = System.currentTimeMillis();
            long received = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    received += n;
                    int percent = total > 0 ? (int) (received * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress(context, url, partFile, received, total, start);
                    }
                }
            }
            if (!partFile.renameTo(file)) {
                throw new IOException("cannot save " + file);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.a(context, url, file.getName(), file.getPath());
                }
            });
            return null;
        } catch (IOException e) {
            boolean offline = com.adcocoa.library.d.e.a(context) == -1;
            return offline ? b.ERROR_NETWORK_DISCONNECTED : b.ERROR_DOWNLOAD;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void waitForNetwork(Context context) {
        while (com.adcocoa.library.d.e.a(context) == -1) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void progress(final Context context, final String url, final File partFile, final long received,
                          final long total, long start) {
        long millis = Math.max(1, System.currentTimeMillis() - start);
        final float speed = received / 1.024f / millis;
        final long leaveMinutes = total > received && speed > 0 ? (long) ((total - received) / 1024f / speed / 60) : 0;
        final float ratio = total > 0 ? received * 100f / total : 0;
        post(new Runnable() {
            @Override
            public void run() {
                callback.a(context, url, partFile.getPath(), ratio, received, total, speed, leaveMinutes);
            }
        });
    }

    private void fail(final Context context, final String url, final File partFile, final b error) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.a(context, url, partFile.getPath());
                callback.a(context, url, error.b(), error.a());
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
