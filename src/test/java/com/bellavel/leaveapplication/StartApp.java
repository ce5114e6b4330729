/*
 * Uses Robolectric to run MainActivity's startup lifecycle, which lays out its decor view, then
 * draws that view offscreen into a bitmap and saves it as a PNG. Rendering must come after setup,
 * because the view's size comes from layout.
 */
package com.bellavel.leaveapplication;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches MainActivity under Robolectric and writes a screenshot of its window to
 * target/screenshots/start.png. Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws if either size is zero, so this depends on setupActivity
        // having already measured and laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the printed absolute path
        // shows where the file actually went.
        File file = new File("target/screenshots/start.png").getAbsoluteFile();
        // FileOutputStream fails if the directory is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
