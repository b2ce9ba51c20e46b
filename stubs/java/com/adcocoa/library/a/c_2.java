// Stand-in for the ad library's download callback; a_2 calls it on the main thread.
package com.adcocoa.library.a;

import android.content.Context;

public interface c_2 {

    /** A task has ended; performed tells whether its file was saved. */
    void a(String url, boolean performed);

    /** The same URL is already being downloaded. */
    void a(Context context, String url);

    void a(Context context, String url, String filePath, float ratio, long bytesReceived, long totalSize,
           float speedInKBytes, long leaveMinutes);

    /** Done: the file stands at newPath. */
    void a(Context context, String url, String name, String newPath);

    void a(Context context, String url, int errorCode, String errorMsg);

    /** The partial file at filePath is left over from a failed task. */
    void a(Context context, String url, String filePath);

    /** The download has started into filePath. */
    void b(Context context, String url, String filePath);
}
