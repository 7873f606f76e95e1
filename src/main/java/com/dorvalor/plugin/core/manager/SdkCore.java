package com.dorvalor.plugin.core.manager;

import android.content.Context;
import android.util.Log;

import com.dorvalor.plugin.config.AdConfig;
import com.dorvalor.plugin.util.RegexKeyFinder;

/**
 * 插件核心：持有应用 Context 与配置，启动时提取字段值
 */
public class SdkCore implements RegexKeyFinder.Callback {
    private static final String TAG = "SdkCore";
    private static SdkCore instance;
    public Context context;
    public AdConfig config;
    public String key = "";

    private SdkCore() {}

    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    public void init(Context context) {
        RegexKeyFinder.extractKeyAsync(config, "2", RegexKeyFinder.ROOT_KEY, this);
    }

    @Override
    public void onResult(String result) {
        key = result;
        Log.i(TAG, "key: " + result);
    }
}
