/*
 * Binds each group-send history entry into a row that shows the recipients, their count, a time
 * and one message body, and lets the user send again to the same members. convert first clears the
 * time, the text and both message blocks, then picks the body by the entry's type: 1 is text, 2 is
 * image and 3 is sound. Image rows are sized by getImageParams and loaded by performImage, either
 * from a local file or by downloading with the image UUID, and a tap opens a full-screen preview.
 * Sound rows go through layoutVariableViews, which plays the file on the shared AudioPlayer, or
 * calls getSound to fetch it first when the message has no local path.
 */
package com.dorraria.study.group;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdalor.common.utils.UserViewInfo;
import com.previewlibrary.GPreviewBuilder;
import com.dorraria.phone.tuicore.TUIConfig;
import com.dorraria.phone.tuicore.TUIThemeManager;
import com.dorraria.phone.tuicore.component.imageEngine.impl.GlideEngine;
import com.dorraria.phone.tuicore.util.DateTimeUtil;
import com.dorraria.phone.tuicore.util.ImageUtil;
import com.dorraria.phone.tuicore.util.ToastUtil;
import com.dorraria.phone.tuikit.tuichat.TUIChatService;
import com.dorraria.phone.tuikit.tuichat.bean.message.ImageMessageBean;
import com.dorraria.phone.tuikit.tuichat.bean.message.SoundMessageBean;
import com.dorraria.phone.tuikit.tuichat.bean.message.TextMessageBean;
import com.dorraria.phone.tuikit.tuichat.component.AudioPlayer;
import com.dorraria.phone.tuikit.tuichat.util.TUIChatLog;
import com.dorraria.phone.tuikit.tuichat.util.TUIChatUtils;
import com.dorraria.study.R;
import com.dorraria.study.bean.GroupSendBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SendListAdapter extends BaseQuickAdapter<GroupSendBean.SendHis, BaseViewHolder> {
    /**
     * Longest side, in pixels, that getImageParams gives an image, and the size of both sides when
     * the width or height is unknown.
     */
    private final static int DEFAULT_MAX_SIZE = 540;
    /**
     * Corner radius passed to every Glide load of the row image.
     */
    private final static int DEFAULT_RADIUS = 10;
    /**
     * UUIDs of images being downloaded, shared by all rows; entries are added under a lock on this
     * list and removed in the download callbacks.
     */
    private final List<String> downloadEles = new ArrayList<>();
    /**
     * Path of the last image Glide finished loading after a download, or null after a failed load;
     * performImage skips clearing the view when this same path is about to load.
     */
    private String mImagePath = null;
    /**
     * Activity the image preview screen is started from.
     */
    Activity activity;

    public SendListAdapter(Activity activity, List<GroupSendBean.SendHis> data) {
        super(R.layout.item_send_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupSendBean.SendHis data) {
        TextView tvTime = baseViewHolder.findView(R.id.tv_send_time);
        TextView tvCount = baseViewHolder.findView(R.id.tv_semd_count);
        TextView tvNames = baseViewHolder.findView(R.id.tv_send_names);
        TextView tvText = baseViewHolder.findView(R.id.tv_send_text);
        TextView tvAgain = baseViewHolder.findView(R.id.tv_send_again);
        tvAgain.setOnClickListener(v -> {
            ARouter.getInstance().build("/group/sending")
                    .withSerializable("Members", data.mMembers).navigation();
        });
        tvNames.setText(MoreSendActivity.getNames(data.mMembers));
        // The count label is the member count followed by a fixed suffix; mMembers must be
        // non-null here and in getNames.
        tvCount.setText(data.mMembers.size() + "位收件人");
        int type = data.type;
        // Rows are recycled, so the time, text and message blocks are cleared first. Otherwise a
        // row would keep the message of another row that used the same view.
        tvText.setText("");
        tvTime.setText("");
        baseViewHolder.findView(R.id.audio_content_ll).setVisibility(View.GONE);
        baseViewHolder.findView(R.id.rl_img_content).setVisibility(View.GONE);
        switch (type) {
            case 1:
                TextMessageBean textMessageBean = data.textMessage;
                // A null body leaves the row with empty text and both message blocks hidden, as
                // cleared above.
                if (textMessageBean != null) {
                    // Message time is in seconds; 1000L keeps the multiplication in long
                    // arithmetic, so 1700000000 seconds becomes 1700000000000 ms without int
                    // overflow.
                    tvTime.setText(DateTimeUtil.getTimeFormatText(new Date(textMessageBean.getMessageTime() * 1000L)));
                    tvText.setText(textMessageBean.getText());
                    baseViewHolder.findView(R.id.audio_content_ll).setVisibility(View.GONE);
                    baseViewHolder.findView(R.id.rl_img_content).setVisibility(View.GONE);
                }
                break;
            case 2:
                ImageMessageBean imageMessageBean = data.imageMessage;
                if (imageMessageBean != null) {
                    tvTime.setText(DateTimeUtil.getTimeFormatText(new Date(imageMessageBean.getMessageTime() * 1000L)));
                    // performImage sets the image size and starts the load before the image block
                    // is made visible.
                    performImage(imageMessageBean, baseViewHolder);
                    baseViewHolder.findView(R.id.audio_content_ll).setVisibility(View.GONE);
                    baseViewHolder.findView(R.id.rl_img_content).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                SoundMessageBean soundMessageBean = data.soundMessage;
                if (soundMessageBean != null) {
                    tvTime.setText(DateTimeUtil.getTimeFormatText(new Date(soundMessageBean.getMessageTime() * 1000L)));
                    // layoutVariableViews places the icon, fills the duration and wires the
                    // tap-to-play listener for this row.
                    layoutVariableViews(soundMessageBean, baseViewHolder);
                    baseViewHolder.findView(R.id.rl_img_content).setVisibility(View.GONE);
                    baseViewHolder.findView(R.id.audio_content_ll).setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the new size into the given params object and returns that same object, with the
     * longer side at DEFAULT_MAX_SIZE and the aspect ratio kept. A zero width or height gives a
     * 540 by 540 box. Example: 1080 wide by 720 high gives width 540 and height 540*720/1080 =
     * 360; 300 by 900 gives width 540*300/900 = 180 and height 540. Integer division rounds down,
     * and a square image takes the else branch and comes out 540 by 540.
     */
    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, final ImageMessageBean messageInfo) {
        if (messageInfo.getImgWidth() == 0 || messageInfo.getImgHeight() == 0) { // 错误图片
            params.width = DEFAULT_MAX_SIZE;
            params.height = DEFAULT_MAX_SIZE;
        } else {
            if (messageInfo.getImgWidth() > messageInfo.getImgHeight()) {
                params.width = DEFAULT_MAX_SIZE;
                params.height = DEFAULT_MAX_SIZE * messageInfo.getImgHeight() / messageInfo.getImgWidth();
            } else { // 长图
                params.width = DEFAULT_MAX_SIZE * messageInfo.getImgWidth() / messageInfo.getImgHeight();
                params.height = DEFAULT_MAX_SIZE;
            }
        }
        return params;
    }

    /**
     * Sizes the image view and hides the video button and duration, then loads the picture. It
     * uses the original image path when TUIChatUtils returns one, otherwise the message data path,
     * and downloads when both are empty.
     */
    private void performImage(final ImageMessageBean msg, final BaseViewHolder holder) {
        ImageView contentImage = holder.findView(R.id.content_image_iv);
        ImageView videoStartBtn = holder.findView(R.id.video_play_btn);
        TextView videoTimeTv = holder.findView(R.id.video_duration_tv);

        final ViewGroup.LayoutParams imageParams = contentImage.getLayoutParams();
        final ViewGroup.LayoutParams newImageParams = getImageParams(imageParams, msg);
        contentImage.setLayoutParams(newImageParams);
        videoStartBtn.setVisibility(View.GONE);
        videoTimeTv.setVisibility(View.GONE);

        List<ImageMessageBean.ImageBean> images = msg.getImageBeanList();
        String path = msg.getDataPath();
        String sourcePath = TUIChatUtils.getOriginImagePath(msg);
        if (!TextUtils.isEmpty(sourcePath)) {
            path = sourcePath;
        }
        if (TextUtils.isEmpty(path)) {
            // 直接从网络下载图片
            GlideEngine.clear(contentImage);
            // The loop stops at the first bean of type 1, whether it starts a download or finds
            // one pending; if no bean has type 1, the view stays cleared.
            for (int i = 0; i < images.size(); i++) {
                final ImageMessageBean.ImageBean img = images.get(i);

                if (img.getType() == 1) {
                    // downloadEles holds the UUIDs being downloaded, so rebinding a row does not
                    // start a second download of the same image. If the UUID is already pending,
                    // nothing is loaded here. The earlier callback fills the row when it ends.
                    synchronized (downloadEles) {
                        if (downloadEles.contains(img.getUUID())) {
                            break;
                        } else {
                            downloadEles.add(img.getUUID());
                        }
                    }
                    final String uuid = img.getUUID();
                    // Local file the download is written to, built from the UUID and type 1.
                    final String imagePath = ImageUtil.generateImagePath(uuid, 1);

                    // The view is cleared again only when it did not last finish loading this same
                    // path.
                    if (!imagePath.equals(mImagePath)) {
                        GlideEngine.clear(contentImage);
                    }
                    img.downloadImage(imagePath, new ImageMessageBean.ImageBean.ImageDownloadCallback() {
                        @Override
                        public void onProgress(long currentSize, long totalSize) {
                            TUIChatLog.i("downloadImage progress current:", currentSize + ", total:" + totalSize);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // Removing the UUID on failure lets the next bind of this row try the
                            // download again.
                            downloadEles.remove(img.getUUID());
                            TUIChatLog.e("MessageAdapter img getImage", code + ":" + desc);
                        }

                        @Override
                        public void onSuccess() {
                            downloadEles.remove(img.getUUID());
                            // Storing the path on the message makes later binds take the
                            // local-file branch and lets a tap open the preview.
                            msg.setDataPath(imagePath);
                            // The view may show another row by now; then the rows are bound again
                            // and this one loads the local file.
                            int position = holder.getBindingAdapterPosition();
                            // The item check compares the message object by reference, not by
                            // content.
                            if (position == RecyclerView.NO_POSITION || getItem(position).imageMessage != msg) {
                                notifyDataSetChanged();
                                return;
                            }
                            // The listener records the path in mImagePath on success and clears it
                            // on failure; returning false lets Glide handle the result as usual.
                            GlideEngine.loadCornerImageWithoutPlaceHolder(contentImage, msg.getDataPath(), new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    mImagePath = null;
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    mImagePath = imagePath;
                                    return false;
                                }
                            }, DEFAULT_RADIUS);
                        }
                    });
                    break;
                }
            }
        } else {
            // 从本地直接读取照片
            GlideEngine.loadCornerImageWithoutPlaceHolder(contentImage, path, null, DEFAULT_RADIUS);
        }


        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read at tap time, so an image whose download ended after binding can
                // still be previewed; a tap before that does nothing.
                String path = msg.getDataPath();
                if (TextUtils.isEmpty(path)) {
                    return;
                }

                List<UserViewInfo> userViewInfoList = new ArrayList<>(1);
                UserViewInfo info = new UserViewInfo(msg.getDataPath());

                userViewInfoList.add(info);

                // The preview opens on a one-element list at index 0, with dot indicators.
                GPreviewBuilder.from(activity)
                        .setData(userViewInfoList)
                        .setCurrentIndex(0)//要显示图片的position
                        .setSingleFling(false)//是否在黑屏区域点击返回
                        .setDrag(false)//是否禁用图片拖拽返回
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .setSingleShowType(false)// 是否开启单一大图显示
                        .start();//启动
            }
        });
    }

    /**
     * Sets up a sound row: places the dot icon, colors and fills the duration label, and wires
     * tap-to-play through the singleton AudioPlayer.
     */
    public void layoutVariableViews(final SoundMessageBean message, final BaseViewHolder holder) {
        TextView audioTime = holder.findView(R.id.audio_time_tv);
        final ImageView dot = holder.findView(R.id.audio_play_iv);
        LinearLayout audioContent = holder.findView(R.id.audio_content_ll);

        //语音点图片
        if (message.isSelf()) {
            // For the sender's own message the icon is turned 180 degrees and moved to the end of
            // the layout; otherwise it moves to the front. Removing it first is needed because
            // addView throws for a view that already has a parent.
            dot.setImageResource(R.drawable.voice_msg_playing_3);
            dot.setRotation(180);
            audioContent.removeView(dot);
            audioContent.addView(dot);
        } else {
            dot.setImageResource(R.drawable.voice_msg_playing_3);
            audioContent.removeView(dot);
            audioContent.addView(dot, 0);
        }

        //时间显示
        int duration = message.duration == 0 ? 1 : message.duration;
        if (!message.isSelf()) {
            // The text color comes from a theme attribute, chosen by whether the message is the
            // sender's own.
            int otherMessageTextColor = TUIThemeManager.getAttrResId(audioTime.getContext(), R.attr.chat_other_msg_text_color);
            audioTime.setTextColor(audioTime.getResources().getColor(otherMessageTextColor));
        } else {
            int selfMessageTextColor = TUIThemeManager.getAttrResId(audioTime.getContext(), R.attr.chat_self_msg_text_color);
            audioTime.setTextColor(audioTime.getResources().getColor(selfMessageTextColor));
        }
        // The label is the duration followed by two apostrophes, for example 5''.
        audioTime.setText(duration + "''");


        //播放点击事件
        audioContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap while any sound plays stops it; if that sound was this message's file, the
                // tap ends there and acts as a stop toggle.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                    if (TextUtils.equals(AudioPlayer.getInstance().getPath(), message.getDataPath())) {
                        return;
                    }
                }
                // Without a local path the user sees a tip and the download starts; playback needs
                // another tap once the path is set.
                if (TextUtils.isEmpty(message.getDataPath())) {
                    ToastUtil.toastShortMessage(TUIChatService.getAppContext().getString(R.string.voice_play_tip));
                    getSound(message);
                    return;
                }

                // The cast below needs play_voice_message to be an AnimationDrawable; the rotation
                // is set again because the image was replaced.
                dot.setImageResource(R.drawable.play_voice_message);
                if (message.isSelf()) {
                    dot.setRotation(180);
                }
                final AnimationDrawable animationDrawable = (AnimationDrawable) dot.getDrawable();
                animationDrawable.start();

                AudioPlayer.getInstance().startPlay(message.getDataPath(), new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                        // The reset is posted to the dot view so it runs on the UI thread; the
                        // icon returns to the static frame whether or not playback succeeded.
                        dot.post(new Runnable() {
                            @Override
                            public void run() {
                                animationDrawable.stop();
                                dot.setImageResource(R.drawable.voice_msg_playing_3);
                                if (message.isSelf()) {
                                    dot.setRotation(180);
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * The path is the record download directory plus the UUID. An existing file is used as it is;
     * otherwise the sound is downloaded, and the path is set on the message only on success. On
     * failure the error code and text are logged and shown in a long toast.
     */
    private void getSound(final SoundMessageBean messageBean) {
        final String path = TUIConfig.getRecordDownloadDir() + messageBean.getUUID();
        File file = new File(path);
        if (!file.exists()) {
            messageBean.downloadSound(path, new SoundMessageBean.SoundDownloadCallback() {
                @Override
                public void onProgress(long currentSize, long totalSize) {
                    TUIChatLog.i("downloadSound progress current:", currentSize + ", total:" + totalSize);
                }

                @Override
                public void onError(int code, String desc) {
                    TUIChatLog.e("getSoundToFile failed code = ", code + ", info = " + desc);
                    ToastUtil.toastLongMessage("getSoundToFile failed code = " + code + ", info = " + desc);
                }

                @Override
                public void onSuccess() {
                    messageBean.setDataPath(path);
                }
            });
        } else {
            messageBean.setDataPath(path);
        }
    }
}
