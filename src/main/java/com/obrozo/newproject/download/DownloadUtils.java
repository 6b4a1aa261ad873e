/*
 * Downloads a file over HTTP on OkHttp's background thread, writes it into a given folder and
 * reports progress to a listener on the main thread. One lazily made instance shares a single
 * client and a single main-thread handler. Each call ends with exactly one posted success or
 * failure, which comes after any progress posts.
 */
package com.obrozo.newproject.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件 (APK). The listener is called on the main thread.
 */
public class DownloadUtils {
    private static DownloadUtils downloadUtils;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized, so two threads calling at the same time get the same instance.
     */
    public static synchronized DownloadUtils getInstance() {
        if (downloadUtils == null) {
            downloadUtils = new DownloadUtils();
        }
        return downloadUtils;
    }

    /**
     * Downloads url into saveDir/fileName (the folder is made), reporting progress, then success or failure.
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    failed(listener);
                    return;
                }
                File dir = new File(saveDir);
                // The result of mkdirs is ignored. If the folder can't be made, opening the file
                // throws and a failure is reported.
                dir.mkdirs();
                long start = System.currentTimeMillis();
                int percent = -1;
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(new File(dir, fileName))) {
                    // contentLength is -1 when the server sends no length, and it goes into
                    // ProgressInfo unchanged.
                    long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The third value is the average bytes per second so far: 2,000,000 bytes
                        // after 4,000 ms gives 500,000. Math.max keeps the divisor at least 1 when
                        // no millisecond has passed yet.
                        final ProgressInfo info = new ProgressInfo(sum, total, sum * 1000 / Math.max(1, System.currentTimeMillis() - start));
                        // Progress is posted only when the percent changes, so a large file gives
                        // about a hundred updates, not one for every 8 KB chunk.
                        if (info.getPercent() != percent) {
                            percent = info.getPercent();
                            // info is final and new for each chunk, so each posted task reports
                            // the values of its own chunk.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(info);
                                }
                            });
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    failed(listener);
                    return;
                } finally {
                    // Closing the response in finally frees the connection on both the success
                    // path and the failure path.
                    response.close();
                }
                // Reached only when the copy loop finished without an exception.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess();
                    }
                });
            }
        });
    }

    /**
     * Posts to the main thread, so the listener is not called on the network thread.
     */
    private void failed(final OnDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(ProgressInfo progressInfo);

        void onDownloadFailed();
    }
}
