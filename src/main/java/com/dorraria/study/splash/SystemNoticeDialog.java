/*
 * A dialog with the CustomDialog style that copies a notice's title and content into its text
 * views when it is built; the close button dismisses it.
 */
package com.dorraria.study.splash;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dorraria.study.R;
import com.dorraria.study.bean.SystemNoticeBean;

/**
 * Shows one system notice: its title and content, closed by the close button.
 */
public class SystemNoticeDialog extends Dialog {

    public SystemNoticeDialog(Activity activity, SystemNoticeBean notice) {
        super(activity, R.style.CustomDialog);
        setContentView(R.layout.dialog_system_notice);
        TextView titleView = findViewById(R.id.notice_title);
        TextView contentView = findViewById(R.id.notice_content);
        // Read once, so changing the bean later does not update the dialog.
        titleView.setText(notice.title);
        contentView.setText(notice.content);
        findViewById(R.id.notice_close).setOnClickListener(v -> dismiss());
    }
}
