/*
 * Tests the unbind button on the account binding screen against two "/im/userUnbind" answers. An
 * error keeps the single row and the bound flag, and a success removes the row and clears the
 * flag. Both clicks hit the same first row, so the error answer has to come first.
 */
package com.dorraria.study;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.study.focus.AccountBindActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountBindTest extends AppTestBase {

    @Test
    public void unbindKeepsTheRowOnErrorAndEmptiesTheListOnSuccess() {
        // The user is marked bound before the screen is built, so the list has a row to unbind.
        UserBean.getInstance().setIsBind("1");
        Activity activity = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_bind_list);

        respond("/im/userUnbind", "{\"code\":\"500\",\"message\":\"解绑失败\"}");
        unbindButton(list).performClick();
        // The test waits on the toast instead of asserting at once, because the answer is
        // delivered from another thread.
        waitUntil(() -> "解绑失败".equals(toastText()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1", UserBean.getInstance().is_bind);

        respond("/im/userUnbind", "{\"code\":\"200\"}");
        unbindButton(list).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("0", UserBean.getInstance().is_bind);
    }

    private static View unbindButton(RecyclerView list) {
        return rows(list).getChildAt(0).findViewById(R.id.tv_unbind);
    }

    /** utilcode's ToastUtils shows its text in a custom toast view. */
    private static String toastText() {
        // This returns null while no toast has been shown, which keeps waitUntil polling.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
