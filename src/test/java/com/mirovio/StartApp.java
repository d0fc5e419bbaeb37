package com.mirovio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts stubs/backend on 127.0.0.1, runs the app in Robolectric from SplashActivity
 * with MyApplication, follows the screens it routes to (Splash -> Language, where it picks English -> Home), and for
 * each prints the activity and its visible texts and saves a PNG under target/screens/. Not a test (no "Test" suffix).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp extends AppTestBase {
    private int shot;

    @Test
    public void start() throws Exception {
        Activity splash = show(launch(SplashActivity.class));
        click(splash.findViewById(R.id.cardviewContinue));
        Intent next = waitForStart(LanguageActivity.class);
        Activity language = show(launch(LanguageActivity.class, next));
        click(language.findViewById(R.id.cardViewSecondary));
        click(language.findViewById(R.id.cardview_sign_in));
        show(launch(HomeActivity.class, waitForStart(HomeActivity.class)));
    }

    private Activity show(Activity a) throws Exception {
        waitFor("the screen's data", () -> true);
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        View root = a.getWindow().getDecorView();
        DisplayMetrics dm = a.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screens.dir", "target/screens"),
                String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + a.getClass().getSimpleName() + " (" + out.getPath() + ")");
        System.out.println("   " + String.join(" | ", texts));
        return a;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) texts.add(t.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
