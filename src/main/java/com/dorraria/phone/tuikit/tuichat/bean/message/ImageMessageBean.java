package com.dorraria.phone.tuikit.tuichat.bean.message;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * An image message; it lists the image in its sizes (origin, thumb, large).
 */
public class ImageMessageBean extends TUIMessageBean {

    private int imgWidth;
    private int imgHeight;
    private List<ImageBean> imageBeanList = new ArrayList<>();

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public List<ImageBean> getImageBeanList() {
        return imageBeanList;
    }

    /**
     * One size of the image and where to fetch it.
     */
    public static class ImageBean implements Serializable {

        private String uuid;
        /**
         * 0 origin, 1 thumb, 2 large.
         */
        private int type;
        private String url;

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Downloads the url to the given file path.
         */
        public void downloadImage(String path, final ImageDownloadCallback callback) {
            File file = new File(path);
            OkHttpUtils.get().url(url).build().execute(new FileCallBack(file.getParent(), file.getName()) {
                @Override
                public void inProgress(float progress, long total, int id) {
                    callback.onProgress((long) (progress * total), total);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    callback.onError(-1, e.getMessage());
                }

                @Override
                public void onResponse(File response, int id) {
                    callback.onSuccess();
                }
            });
        }

        public interface ImageDownloadCallback {
            void onProgress(long currentSize, long totalSize);

            void onError(int code, String desc);

            void onSuccess();
        }
    }
}
