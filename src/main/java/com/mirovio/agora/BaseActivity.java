package com.mirovio.agora;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovio.MyApplication;
import com.mirovio.agora.rtc.EngineConfig;
import com.mirovio.agora.rtc.EventHandler;

import io.agora.rtc.RtcEngine;

/**
 * Gives the screens that join live sessions the application's one RTC engine, its settings and
 * its event hub.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private MyApplication application() {
        return (MyApplication) getApplication();
    }

    protected EngineConfig config() {
        return application().engineConfig();
    }

    /**
     * Null until MyApplication has fetched the app id and created the engine.
     */
    protected RtcEngine rtcEngine() {
        return application().rtcEngine();
    }

    protected void registerRtcEventHandler(EventHandler handler) {
        application().registerEventHandler(handler);
    }

    protected void removeRtcEventHandler(EventHandler handler) {
        application().removeEventHandler(handler);
    }
}
