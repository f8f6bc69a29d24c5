/*
 * Drives the app screen by screen. It builds a starting intent from system properties, then
 * repeatedly builds the targeted activity, prints its visible texts, saves a PNG of its decor view
 * and follows the next intent it started. The walk ends after five screens, or when an activity
 * starts nothing or starts something outside com.ixdario. Native graphics mode is what lets
 * decor.draw produce real pixels.
 */
package com.ixdario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example: Robolectric hosts the app. It starts -Dactivity (default splash) with the
 * -Dextra.KEY=VALUE properties as string extras, follows each screen of this package that the
 * started one opens, prints every screen's texts and writes target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The property holds a simple class name that is prefixed with the package, for example
        // -Dactivity=viewconfig.
        Intent intent = new Intent().setClassName("com.ixdario", "com.ixdario." + System.getProperty("activity", "splash"));
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) {
                // substring(6) strips the six-character "extra." prefix, so -Dextra.click_url=back
                // becomes the string extra click_url with the value "back".
                intent.putExtra(key.substring(6), System.getProperty(key));
            }
        }
        // The cap of five stops an endless walk when screens keep opening each other.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + type.getSimpleName());
            View decor = activity.getWindow().getDecorView();
            print(decor);
            // Skips the snapshot when the decor has no size, since a bitmap needs positive width
            // and height.
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                // The path is relative to the working directory, and mkdirs creates any missing
                // parents.
                new File("target/screens").mkdirs();
                try (FileOutputStream out = new FileOutputStream("target/screens/" + type.getSimpleName() + ".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // Intents with no component, such as ACTION_VIEW address intents, or with another
            // package cannot be built as activities here, so they end the walk.
            if (intent != null && (intent.getComponent() == null || !"com.ixdario".equals(intent.getComponent().getPackageName()))) {
                intent = null;
            }
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        // Adapter views print every adapter row through getView with no recycled view, so rows are
        // printed even when the list has not laid them out as children. Other groups recurse into
        // their children.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
