/*
 * Lets the user pick pictures one at a time with the system content picker and shows them in a
 * three-column grid. Each pick is copied into a file under the app cache's complaint folder, and
 * only the copy's absolute path goes into images. The adapter holds that same list. Adds and
 * removals both change images first and then report the exact position to the adapter, which keeps
 * the list and the adapter in step.
 */
package com.dorraria.study.complaint;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorraria.phone.tuicore.component.TitleBarLayout;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.dorraria.phone.tuicore.util.ToastUtil;
import com.dorraria.study.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 举报：collects pictures picked with the system picker as local copies; the close icon removes one.
 */
@Route(path = "/complaint/start")
public class ComplaintActivity extends BaseLightActivity {

    /**
     * The only request code onActivityResult handles; other results go to super and are ignored
     * here.
     */
    private static final int REQUEST_PICK_IMAGE = 102;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private ShowFeedbackImageAdapter adapter;
    /**
     * Added to each file name so two picks in the same millisecond still get separate files. It
     * restarts at 0 with each new activity instance.
     */
    private int fileCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        TitleBarLayout titleBarLayout = findViewById(R.id.complaint_title_bar);
        titleBarLayout.setTitle("举报", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(view -> finish());

        RecyclerView rvImages = findViewById(R.id.complaint_image_list);
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ShowFeedbackImageAdapter(images);
        // The adapter reports the position of the closed picture. The item is removed from images
        // before notifyItemRemoved so the adapter reads the new size.
        adapter.setOnPicClose(position -> {
            images.remove(position);
            adapter.notifyItemRemoved(position);
        });
        rvImages.setAdapter(adapter);

        Button addImage = findViewById(R.id.complaint_add_image);
        addImage.setOnClickListener(view -> {
            // ACTION_GET_CONTENT with an image type hands back a single content Uri in
            // data.getData().
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing Uri or a foreign request code ends here and nothing is
        // added.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        File dir = new File(getCacheDir(), "complaint");
        // The result is not checked. If the folder cannot be made, opening the output stream
        // throws an IOException, which the catch below handles.
        dir.mkdirs();
        // Example: a time of 1234 and counter 0 give "1234_0.jpg". The extension is always .jpg,
        // whatever type was picked.
        File file = new File(dir, System.currentTimeMillis() + "_" + (fileCounter++) + ".jpg");
        // try-with-resources closes both streams, including when a read or write fails.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Removes the partial copy so a failed read leaves no file behind and nothing is added
            // to the list.
            file.delete();
            ToastUtil.toastShortMessage("图片读取失败");
            return;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        images.add(item);
        // The new item is last, so its position is size - 1.
        adapter.notifyItemInserted(images.size() - 1);
    }
}
