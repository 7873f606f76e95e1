package com.dorvalor.plugin.api;

import android.content.Context;

import com.dorvalor.plugin.config.AdConfig;
import com.dorvalor.plugin.config.ConfigLoader;
import com.dorvalor.plugin.core.manager.AppInfoTask;
import com.dorvalor.plugin.core.manager.SdkCore;
import com.dorvalor.plugin.core.util.thread.TaskExecutor;

public class DorvalorSDK {

    public static void init(Context ctx) {

        SdkCore sdkCore = SdkCore.getInstance();
        Context appContext = ctx.getApplicationContext();
        if (appContext != null) {
            try {
                sdkCore.context = appContext.getApplicationContext();
                TaskExecutor.getInstance().execute(new AppInfoTask(sdkCore), 0L);

                AdConfig adConfig = ConfigLoader.load(appContext).getConfig();
                if (adConfig != null) {
                    sdkCore.setConfig(adConfig);
                }

                sdkCore.init(appContext);


            } catch (Exception ignored) {
            }
        }
    }
}
