/*
 * Boots the app the way a launcher would, then prints the main screen's contents and saves a PNG
 * of it, all in one Robolectric run. The launch activity is resolved from the package manager and
 * run with its looper advanced, so that it records the start of the next screen. That screen is
 * then built by hand from the recorded intent, and its views are read by id. Output runs in this
 * order: date, sunrise, sunset, the sixteen day and night slot rows, the Abhijeet line, and
 * finally the picture path.
 */
package com.valmetro.choghadiya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does, under Robolectric (the app's host here), and prints what the
 * main screen shows. Run with: mvn -q -B -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Activity splashScreen = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        // Running work posted to the main looper within 200 ms lets the launch screen record its
        // start of the next activity before getNextStartedActivity reads it below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Robolectric records started activities instead of running them, so the next screen is
        // built here from the recorded intent, which keeps its extras.
        Intent next = shadowOf(splashScreen).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Date:    " + text(main, R.id.date));
        System.out.println("Sunrise: " + text(main, R.id.sunrise));
        System.out.println("Sunset:  " + text(main, R.id.sunset));
        for (String part : new String[]{"day", "night"}) {
            for (int k = 1; k <= 8; k++) {
                // Slot ids are looked up by composed field name through id(), e.g. part "night"
                // and k 3 give R.id.nightLabelSlot3 and R.id.nightInfoSlot3.
                LinearLayout label = main.findViewById(id(part + "LabelSlot" + k));
                LinearLayout info = main.findViewById(id(part + "InfoSlot" + k));
                System.out.printf("%-5s %d  %-6s %s%n", part, k,
                        ((TextView) label.findViewById(R.id.chTitle)).getText(),
                        ((TextView) info.findViewById(R.id.chInfo)).getText());
            }
        }
        // Newlines in the Abhijeet text are replaced with spaces so it prints on a single line.
        System.out.println(text(main, R.id.abhijeet).replace('\n', ' '));

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's size from the layout pass that setup() ran, and the
        // class-level NATIVE graphics mode makes draw() produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument of 100 for this format.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a view id from the generated R.id class by field name; a name with no field throws
     * NoSuchFieldException, which fails the run.
     */
    private static int id(String name) throws Exception {
        return R.id.class.getField(name).getInt(null);
    }
}
