/*
 * Gates the splash screen on network connectivity. When NetworkUtil reports a connection,
 * SplashBannerCheck runs; otherwise a non-cancelable dialog built from custom_dialong_for_internet
 * offers two buttons. The buttonChat view dismisses the dialog and calls initView, which repeats
 * the same check and rebuilds the dialog if the device is still offline, so the user loops until a
 * connection appears. The buttonCall view dismisses the dialog and finishes the activity.
 */
package com.mirovio;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovio.util.NetworkUtil;
import com.mirovio.util.TypefaceGlobal;

public class SplashActivityUpdate extends AppCompatActivity {
    private ImageView imgSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_update);

        imgSplash = findViewById(R.id.imgSplash);



        // initView repeats this same branch on each retry, so both copies must change together.
        if (NetworkUtil.getConnectivityStatusString(this)) {
            SplashBannerCheck();
        } else {
            Dialog dialogChatCall = new Dialog(this);
            // With cancel disabled, back presses and outside taps cannot close the dialog, so the
            // two buttons below are the only way out.
            dialogChatCall.setCancelable(false);
            // Window features must be requested before setContentView adds content, or the
            // framework throws.
            dialogChatCall.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogChatCall.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogChatCall.setContentView(R.layout.custom_dialong_for_internet);
            // The size is a fraction of the screen: a 1080 by 2340 pixel display gives 810 by 936
            // pixels, and the int cast drops any fraction.
            int width = (int)(getResources().getDisplayMetrics().widthPixels*0.75);
            int height = (int)(getResources().getDisplayMetrics().heightPixels*0.4);
            dialogChatCall.getWindow().setLayout(width, height);

            TextView textViewChat = dialogChatCall.findViewById(R.id.buttonChat);
            textViewChat.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

            TextView textViewCall = dialogChatCall.findViewById(R.id.buttonCall);
            textViewCall.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

            dialogChatCall.show();

            textViewChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first avoids stacking dialogs, since initView creates a fresh one
                    // when the device is still offline.
                    dialogChatCall.dismiss();
                    initView();
                }
            });

            textViewCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChatCall.dismiss();
                    // Closes the splash screen without going any further.
                    finish();
                }
            });
        }
    }

    private void initView() {
        // Reached only from the retry button; each call reads connectivity again rather than
        // reusing the state seen in onCreate.
        if (NetworkUtil.getConnectivityStatusString(this)) {
            SplashBannerCheck();
        } else {
            Dialog dialogChatCall = new Dialog(this);
            dialogChatCall.setCancelable(false);
            dialogChatCall.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogChatCall.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogChatCall.setContentView(R.layout.custom_dialong_for_internet);
            int width = (int)(getResources().getDisplayMetrics().widthPixels*0.75);
            int height = (int)(getResources().getDisplayMetrics().heightPixels*0.4);
            dialogChatCall.getWindow().setLayout(width, height);

            TextView textViewChat = dialogChatCall.findViewById(R.id.buttonChat);
            textViewChat.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

            TextView textViewCall = dialogChatCall.findViewById(R.id.buttonCall);
            textViewCall.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

            dialogChatCall.show();

            textViewChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChatCall.dismiss();
                    initView();
                }
            });

            textViewCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChatCall.dismiss();
                    finish();
                }
            });
        }
    }

    private void SplashBannerCheck() {
    }


}
