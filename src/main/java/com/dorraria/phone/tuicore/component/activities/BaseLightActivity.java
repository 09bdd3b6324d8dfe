package com.dorraria.phone.tuicore.component.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the app's light-themed screens.
 */
public class BaseLightActivity extends AppCompatActivity {
}
