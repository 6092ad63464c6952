// Stand-in for the launcher: starts the app as a home screen would, with the replacement server running,
// and saves what the first screen shows to target/screen.png. Run: see README.
package com.nordetra.filecloud.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Launches whatever activity the manifest marks as the launcher, then runs the main looper for the
 * settle system property in milliseconds (3000 if unset) before saving the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LaunchApp {

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("Replacement server at " + Host.startServer());
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        Host.settle(Long.getLong("settle", 3000));
        File png = Host.saveScreen(activity, new File("target/screen.png"));
        System.out.println("Launched " + launcher.getName() + "; screen saved to " + png.getAbsolutePath());
    }
}
