package com.dorvalor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorvalor.plugin.config.AdConfig;
import com.dorvalor.plugin.core.entity.ConfigItem;
import com.dorvalor.plugin.core.manager.SdkCore;
import com.dorvalor.plugin.core.util.thread.TaskExecutor;
import com.dorvalor.plugin.util.AppInfo;
import com.dorvalor.plugin.util.RegexKeyFinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DorvalorSDKTest {

    /** The singleton that the rules point in_na at: its first Map field holds the root object. */
    public static class Registry {
        private static final Registry INSTANCE = new Registry();
        private final Map<String, Object> objects = new HashMap<>();

        public static Registry getInstance() {
            return INSTANCE;
        }
    }

    public static class Account {
        private final Session session = new Session();
    }

    public static class Session {
        private final JSONObject info = new JSONObject(Map.of("token", "id=42;key=ab-12cd"));
    }

    /** Waits until the plug-in's thread has run all that was handed to it. */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(done::countDown, 0L);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static AdConfig config(String id, String prefix) throws Exception {
        Registry.getInstance().objects.put(RegexKeyFinder.ROOT_KEY, new Account());
        JSONObject rules = new JSONObject().put("in_na", Registry.class.getName()).put("pre", prefix)
                .put("in_key", new JSONArray().put("token")).put("rex", new JSONArray().put(";"))
                .put("re_key", new JSONArray().put("-")).put("p_key", new JSONArray().put("[a-z]{2}\\d{2}[a-z]{2}"));
        AdConfig config = new AdConfig();
        config.items.put(id, new ConfigItem(rules.toString()));
        return config;
    }

    private static String extract(AdConfig config, String key) throws Exception {
        String[] result = new String[1];
        RegexKeyFinder.extractKeyAsync(config, key, RegexKeyFinder.ROOT_KEY, value -> result[0] = value);
        drain();
        return result[0];
    }

    @Test
    public void appStartInitsThePlugIn() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        drain();
        SdkCore core = SdkCore.getInstance();
        assertSame(activity.getApplication(), core.context);
        assertTrue(core.config.items.isEmpty());
        assertEquals("key: ", ShadowLog.getLogsForTag("SdkCore").get(0).msg);
    }

    @Test
    public void keyIsFoundByTheRulesAndKeptOnSdkCore() throws Exception {
        SdkCore core = SdkCore.getInstance();
        core.setConfig(config("2", Registry.class.getPackage().getName()));
        core.init(RuntimeEnvironment.getApplication());
        drain();
        assertEquals("ab12cd", core.key);
    }

    @Test
    public void aRuleWithoutRemovalsStillFindsTheKey() throws Exception {
        AdConfig config = config("2", Registry.class.getPackage().getName());
        JSONObject rules = new JSONObject(config.items.get("2").json);
        rules.remove("re_key");
        config.items.put("2", new ConfigItem(rules.put("p_key", new JSONArray().put("[a-z]{2}-\\d{2}[a-z]{2}")).toString()));
        assertEquals("ab-12cd", extract(config, "2"));
    }

    @Test
    public void noKeyForAnotherItemAMissingItemOrAnObjectOutsideThePrefix() throws Exception {
        assertEquals("", extract(config("3", "com.dorvalor"), "3"));
        assertEquals("", extract(config("3", "com.dorvalor"), "2"));
        assertEquals("", extract(config("2", "com.other"), "2"));
    }

    @Test
    public void appInfoReadsTheManifestAndTheSystem() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(1, AppInfo.getVersionCode(app));
        assertEquals("1.0", AppInfo.getVersionName(app));
        assertEquals("com.ralrevel.game", AppInfo.getPackageName(app));
        assertEquals("35", AppInfo.getSdkVersion());
        assertEquals("15", AppInfo.getOsVersion());
    }
}
