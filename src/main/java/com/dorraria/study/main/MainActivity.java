package com.dorraria.study.main;

import android.os.Bundle;

import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.study.R;
import com.dorraria.study.profile.ProfileFragment;
import com.dorraria.study.utils.HomeDialogUtils;

/**
 * Launcher screen: shows the profile tab and starts the home-screen notice queue.
 */
public class MainActivity extends BaseLightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new ProfileFragment())
                    .commit();
        }
        new HomeDialogUtils(this).initNetData();
    }
}
