/*
 * Holds an image message's size and its versions. Each ImageBean can fetch its own url to disk
 * through the download helper inherited from TUIMessageBean.
 */
package com.dorraria.phone.tuikit.tuichat.bean.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An image message; it lists the image in its sizes (origin, thumb, large).
 */
public class ImageMessageBean extends TUIMessageBean {

    private int imgWidth;
    private int imgHeight;
    /**
     * The list starts empty rather than null, so callers can loop over it without a check; the
     * getter returns this list itself.
     */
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
            // Calls the package-level TUIMessageBean.download, which reports progress, error or
            // success to the callback. TUIChatUtils later looks for the origin file at
            // ImageUtil.generateImagePath(uuid, 0).
            download(url, path, callback);
        }

        public interface ImageDownloadCallback extends DownloadCallback {
        }
    }
}
