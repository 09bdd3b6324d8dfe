/*
 * Shows feedback images in a list row and reports taps on each row's close control. For every
 * bound row, convert loads the picture with Glide, preferring a file on the device and otherwise a
 * remote URL, and wires the close view to the callback kept in mOnPicClose. When that callback is
 * null, close taps do nothing.
 */
package com.dorraria.study.complaint;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.utils.DensityUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.dorraria.study.R;

import java.io.File;
import java.util.ArrayList;

public class ShowFeedbackImageAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public ShowFeedbackImageAdapter(ArrayList<ImageItem> data) {
        super(R.layout.item_ans_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageItem item) {
        final ImageView imageView = helper.getView(R.id.iv_pic_show);
        // Corners are rounded by 5 dp converted to pixels, and the image is decoded at 300 by 300.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(getContext(), 5)))
                .override(300,300);
        File file = new File(item.path);
        String url = item.path;
        // A path without an http prefix is taken as relative to the media host, so "img/a.jpg"
        // becomes the host URL followed by "img/a.jpg"; this URL is loaded only when no local file
        // exists at the path.
        if(!item.path.startsWith("http")){
            url = "https://res.media-host.example/" + item.path;
        }
        Glide.with(getContext())
                .load(file.exists() ?file:url).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(imageView);
        helper.getView(R.id.iv_select_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPicClose != null) {
                    // The position is looked up from the item when the tap happens rather than
                    // captured during binding.
                    mOnPicClose.onClose(getItemPosition(item));
                }
            }
        });
    }

    private OnPicClose mOnPicClose;

    public OnPicClose getOnPicClose() {
        return mOnPicClose;
    }

    public void setOnPicClose(OnPicClose onPicClose) {
        mOnPicClose = onPicClose;
    }

    public interface OnPicClose{
        void onClose(int position);
    }
}
