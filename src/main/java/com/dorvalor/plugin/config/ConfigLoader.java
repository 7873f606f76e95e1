package com.dorvalor.plugin.config;

import android.content.Context;
import android.util.Log;

import com.dorvalor.plugin.core.entity.ConfigItem;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 读取应用 assets 中的配置文件：一个 JSON 对象，键为配置项 id，值为该项的规则
 */
public class ConfigLoader {
    private static final String FILE_NAME = "dorvalor_config.json";
    private static final String TAG = "ConfigLoader";
    private AdConfig config;

    public static ConfigLoader load(Context context) {
        ConfigLoader loader = new ConfigLoader();
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            JSONObject jo = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            AdConfig config = new AdConfig();
            Iterator<String> ids = jo.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                config.items.put(id, new ConfigItem(jo.get(id).toString()));
            }
            loader.config = config;
        } catch (Exception e) {
            Log.w(TAG, "config not read: " + e);
        }
        return loader;
    }

    public AdConfig getConfig() {
        return config;
    }
}
