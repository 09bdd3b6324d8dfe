/*
 * Checks that the complaint screen, opened from the about screen's report row, adds each picture
 * that comes back from a content picker to its image list, and that closing one row removes only
 * that picture. Each picked file holds its own name as bytes, so the picture that is left can be
 * identified by its content.
 */
package com.dorraria.study.complaint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.study.AppTestBase;
import com.dorraria.study.R;
import com.dorraria.study.profile.AboutIMActivity;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

public class ComplaintTest extends AppTestBase {

    @Test
    public void picturesAddedFromPickerAndClosedOneByOne() throws Exception {
        Activity about = Robolectric.buildActivity(AboutIMActivity.class).setup().get();
        about.findViewById(R.id.about_out_report).performClick();
        // The intent that the report click started is reused, so ComplaintActivity is created with
        // whatever extras the app's routing put on it.
        Intent route = nextStarted();
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, route).setup().get();

        for (String name : new String[]{"first", "second"}) {
            File picked = File.createTempFile(name, ".jpg");
            Files.write(picked.toPath(), name.getBytes());
            activity.findViewById(R.id.complaint_add_image).performClick();
            // Each add-image click must start a GET_CONTENT request for a result; the loop depends
            // on taking exactly one such request per click.
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // Sends RESULT_OK with the file Uri as data back to the request the click made, as if
            // the user had chosen that file.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        RecyclerView list = activity.findViewById(R.id.complaint_image_list);
        ShowFeedbackImageAdapter adapter = (ShowFeedbackImageAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        // Row 0 holds "first", so closing it should leave only the second picture.
        rows(list).getChildAt(0).findViewById(R.id.iv_select_close).performClick();

        assertEquals(1, adapter.getItemCount());
        ImageItem left = adapter.getItem(0);
        // Compares the bytes rather than the path, so the check holds whichever file the item
        // points to, as long as it has the picked content.
        assertEquals("second", new String(Files.readAllBytes(new File(left.path).toPath())));
    }
}
