// Stand-in for the okhttputils library (not served here): callback saving the body to a file.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes the body to destFileDir/destFileName (creating the directory) and reports the
 * progress on the main thread. onResponse receives the written file.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File dir = new File(mDestFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, mDestFileName);
        ResponseBody body = response.body();
        final long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                final float progress = sum * 1.0f / total;
                mainHandler.post(() -> inProgress(progress, total, 0));
            }
            out.flush();
        }
        return file;
    }
}
