/*
 * Drives the group-send flow through the app's real activities under Robolectric. Before each
 * test, twoFriends gives users a and b the nicknames Alice and Bob, then logs in as me and adds
 * both as friends. Each test reaches the history screen MoreSendActivity from MainActivity's
 * group_send row and opens SelectSendUserActivity from it. It then checks the messages in the IM
 * history, the entries in the GroupSendBean singleton and the rows the screens draw. The helpers
 * turn each started intent into a running activity, so every step goes through the app's own
 * navigation.
 */
package com.dorraria.study.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorraria.study.AppTestBase;
import com.dorraria.study.R;
import com.dorraria.study.bean.GroupSendBean;
import com.dorraria.study.main.MainActivity;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewActivity;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupSendTest extends AppTestBase {
    /**
     * The IM manager singleton; twoFriends fills it and history reads the sent messages back from
     * it.
     */
    private V2TIMManager im;

    @Before
    public void twoFriends() {
        im = V2TIMManager.getInstance();
        for (String[] user : new String[][]{{"a", "Alice"}, {"b", "Bob"}}) {
            // Logging in as each user in turn lets setSelfInfo set that user's nickname; the final
            // login as me has to come last, because addFriend acts for whoever is logged in.
            im.login(user[0], "", null);
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname(user[1]);
            im.setSelfInfo(info, null);
        }
        im.login("me", "", null);
        // A null callback is allowed here; addFriend only calls it when it is non-null.
        im.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("a"), null);
        im.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("b"), null);
    }

    @Test
    public void sendsTextToSelectedFriendsAndListsIt() {
        ActivityController<MoreSendActivity> history = openHistory();
        SelectSendUserActivity select = newSend(history.get());
        // The first cancel_button click selects every friend; selectAllTapSearchAndReload shows
        // the count going to 2.
        select.findViewById(R.id.cancel_button).performClick();
        ((EditText) select.findViewById(R.id.select_send_text)).setText("明天考试");
        select.findViewById(R.id.select_send_button).performClick();

        // A successful send closes the select screen.
        assertTrue(select.isFinishing());
        for (String friend : new String[]{"a", "b"}) {
            // Each of the two friends must have received the text as a one-to-one message.
            assertEquals("明天考试", history(friend).get(0).getTextElem().getText());
        }
        assertEquals(1, GroupSendBean.getInstance().mSendHisList.size());
        // Pausing and resuming the history screen makes it show the entry that was just saved; the
        // row checks below depend on this.
        history.pause().resume();
        View row = rows(history.get().findViewById(R.id.more_send_list)).getChildAt(0);
        // The id tv_semd_count is spelled as the layout names it.
        assertEquals("2位收件人", text(row, R.id.tv_semd_count));
        assertEquals("Alice、Bob", text(row, R.id.tv_send_names));
        assertEquals("明天考试", text(row, R.id.tv_send_text));
    }

    @Test
    public void historyShowsImageAndSoundRowsAndSendsAgain() throws Exception {
        // A small file that starts with the PNG signature; the image entry points at it through
        // dataPath, so previewing needs no download.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The sound entry has only a url, so playing it has to fetch these bytes from the test
        // server.
        respond("/voice/v1.amr", "sound-bytes");
        Gson gson = new Gson();
        // This suffix closes each JSON object. Gson reads the unquoted names and single quotes
        // leniently; type 2 builds an image entry and type 3 a sound entry.
        String members = ",mMembers:[{account:'a',nickName:'Alice'},{account:'b',nickName:'Bob'}]}";
        GroupSendBean.getInstance().addGroupSendBean(gson.fromJson("{type:2,imageMessage:{dataPath:'"
                + image.getAbsolutePath() + "'}" + members, GroupSendBean.SendHis.class));
        GroupSendBean.getInstance().addGroupSendBean(gson.fromJson("{type:3,soundMessage:{duration:3,uuid:'v1',url:'"
                + server.url("/voice/v1.amr") + "'}" + members, GroupSendBean.SendHis.class));

        // Rows follow insertion order: row 0 is the image and row 1 is the sound.
        RecyclerView list = rows(openHistory().get().findViewById(R.id.more_send_list));
        View imageRow = list.getChildAt(0);
        assertEquals(View.VISIBLE, imageRow.findViewById(R.id.rl_img_content).getVisibility());
        imageRow.findViewById(R.id.content_image_iv).performClick();
        // preview_urls is the key GPreviewBuilder fills, so the tap has to preview the local path
        // unchanged.
        assertEquals(image.getAbsolutePath(), next(GPreviewActivity.class).getIntent()
                .getStringArrayListExtra("preview_urls").get(0));

        View soundRow = list.getChildAt(1);
        assertEquals("3''", text(soundRow, R.id.audio_time_tv));
        soundRow.findViewById(R.id.audio_content_ll).performClick();
        // Playing downloads the clip in the background and records its path on the entry;
        // waitUntil polls until that path is set.
        waitUntil(() -> GroupSendBean.getInstance().mSendHisList.get(1).soundMessage.getDataPath() != null);
        assertTrue(new File(GroupSendBean.getInstance().mSendHisList.get(1).soundMessage.getDataPath()).exists());

        soundRow.findViewById(R.id.tv_send_again).performClick();
        SelectSendUserActivity again = next(SelectSendUserActivity.class);
        // Send again opens the select screen with both stored recipients already chosen.
        assertEquals("已选择2人", ((TextView) again.findViewById(R.id.select_send_count)).getText().toString());
    }

    @Test
    public void downloadedImageStaysOutOfAReusedRowView() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local.png");
        image.createNewFile();
        respond("/img/i1.png", "image-bytes");
        Gson gson = new Gson();
        String members = ",mMembers:[{account:'a',nickName:'Alice'}]}";
        GroupSendBean.SendHis remote = gson.fromJson("{type:2,imageMessage:{imageBeanList:[{uuid:'i1',type:1,url:'"
                + server.url("/img/i1.png") + "'}]}" + members, GroupSendBean.SendHis.class);
        GroupSendBean.SendHis local = gson.fromJson("{type:2,imageMessage:{dataPath:'"
                + image.getAbsolutePath() + "'}" + members, GroupSendBean.SendHis.class);
        MoreSendActivity activity = openHistory().get();
        // The adapter is built here and never attached, so the test alone decides which row the
        // holder is bound to.
        SendListAdapter adapter = new SendListAdapter(activity, new ArrayList<>(Arrays.asList(remote, local)));
        RecyclerView list = activity.findViewById(R.id.more_send_list);

        // the row's view is bound to another image while the first one still downloads
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // Waits until row 0's download has finished and set its path, which is the moment it could
        // overwrite the reused view.
        waitUntil(() -> remote.imageMessage.getDataPath() != null);
        // Glide keeps the view's current request under this tag; its text names the loaded model.
        Object request = holder.getView(R.id.content_image_iv).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The request on the view must still be for the local file of row 1, not the downloaded
        // one; on failure the message prints the request.
        assertTrue(String.valueOf(request), String.valueOf(request).contains("[model=" + image.getAbsolutePath()));
    }

    @Test
    public void selectAllTapSearchAndReload() throws Exception {
        SelectSendUserActivity select = newSend(openHistory().get());
        RecyclerView contacts = select.findViewById(R.id.contact_member_list);
        TextView count = select.findViewById(R.id.select_send_count);
        select.findViewById(R.id.cancel_button).performClick();
        // Clicks alternate between selecting everyone (count 2) and no one (count 0).
        assertEquals("已选择2人", count.getText().toString());
        select.findViewById(R.id.cancel_button).performClick();
        assertEquals("已选择0人", count.getText().toString());
        // A third click selects both again, so tapping Alice's row deselects her and leaves Bob,
        // the single recipient checked at the end.
        select.findViewById(R.id.cancel_button).performClick();
        rows(contacts).getChildAt(0).performClick();
        assertEquals("已选择1人", count.getText().toString());
        ((EditText) select.findViewById(R.id.edt_search)).setText("Bo");
        assertEquals(1, rows(contacts).getChildCount());
        assertEquals("Bob", text(contacts.getChildAt(0), R.id.contact_name));
        // Clearing the search brings back both contacts, and Bob's selection has to survive the
        // filter.
        select.findViewById(R.id.imgv_delete).performClick();
        assertEquals(2, rows(contacts).getChildCount());

        ((EditText) select.findViewById(R.id.select_send_text)).setText("hi");
        select.findViewById(R.id.select_send_button).performClick();
        // Clearing the private static sGroupSendBean makes getInstance build a new object, so the
        // asserts read the history it loads and not the object the send changed in memory.
        Field instance = GroupSendBean.class.getDeclaredField("sGroupSendBean");
        instance.setAccessible(true);
        instance.set(null, null);
        GroupSendBean.SendHis stored = GroupSendBean.getInstance().mSendHisList.get(0);
        assertEquals("hi", stored.textMessage.getText());
        assertEquals(1, stored.mMembers.size());
        // Only Bob was sent to: the selection made before the search and its clearing is what got
        // stored.
        assertEquals("b", stored.mMembers.get(0).getAccount());
    }

    /** MainActivity's profile tab "群发" row opens the history screen. */
    private ActivityController<MoreSendActivity> openHistory() {
        // The click must start MoreSendActivity; nextIntent fails the test if it routed somewhere
        // else.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.group_send).performClick();
        return Robolectric.buildActivity(MoreSendActivity.class, nextIntent(MoreSendActivity.class)).setup();
    }

    private static SelectSendUserActivity newSend(MoreSendActivity history) {
        history.findViewById(R.id.more_send_new).performClick();
        return next(SelectSendUserActivity.class);
    }

    private static Intent nextIntent(Class<?> type) {
        Intent intent = nextStarted();
        // The started intent has to be explicit: one without a component would throw here instead
        // of failing the assert.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Builds and sets up the activity with the exact intent the app started, so it receives
        // the same extras.
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<V2TIMMessage> history(String friend) {
        List<V2TIMMessage> result = new ArrayList<>();
        // The result list is filled only if the callback runs before the call returns; onError
        // leaves it empty, so a get(0) on it would throw.
        im.getMessageManager().getC2CHistoryMessageList(friend, 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                result.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return result;
    }
}
