// Stand-in for the device around the app under Robolectric: it starts the replacement server and points
// the app at it, runs the main looper while the app's requests come back, and photographs the screen.
package com.nordetra.filecloud.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.nordetra.filecloud.server.FileCloudServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

public final class Host {
    private static FileCloudServer server;

    private Host() {
    }

    /**
     * Starts the replacement server once per Robolectric sandbox on a free loopback port and points the
     * app at it. Call it before the Application is created (from @BeforeClass).
     */
    public static synchronized String startServer() throws IOException {
        if (server == null) {
            server = FileCloudServer.start(0);
        }
        // The address is the JVM's, and a sandbox of another graphics mode may have set its own.
        System.setProperty("filecloud.server", server.getBaseUrl());
        return server.getBaseUrl();
    }

    /** Runs the main looper, clock included, for about this long while other threads work. */
    public static void settle(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into a PNG file. */
    public static File saveScreen(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
