/*
 * This is a runner rather than a check. It starts the launcher activity named in the manifest and,
 * if that activity finishes, builds the activity it handed over to. It then lays the decor view
 * out at a fixed 720x1280 pixels, prints every visible non-empty text, and saves the drawing as a
 * PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.dorraria.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would (the manifest's launcher entry; on a first start, the sign-in
 * screen it opens), prints the texts the screen shows and writes a picture of it to
 * target/app-start.png. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the manifest, so a renamed launcher activity is still found.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // A finishing launcher has started another activity, and Robolectric only records that
        // intent, so the runner builds the next activity itself.
        if (activity.isFinishing()) {
            // a first start: the launcher handed on to the sign-in screen
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        // The 720x1280 pixels are the 360x640dp of the qualifiers at the xhdpi factor of two, so
        // the picture matches the configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/app-start.png");
    }

    private static void printTexts(View view) {
        // A view that is not visible prunes its whole subtree, so no texts under a hidden
        // container are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
