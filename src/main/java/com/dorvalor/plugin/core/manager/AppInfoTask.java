package com.dorvalor.plugin.core.manager;

import com.dorvalor.plugin.util.AppInfo;

/**
 * 在插件后台线程中填充 AppInfo
 */
public class AppInfoTask implements Runnable {
    private final SdkCore sdkCore;

    public AppInfoTask(SdkCore sdkCore) {
        this.sdkCore = sdkCore;
    }

    @Override
    public void run() {
        AppInfo.init(sdkCore.context);
    }
}
