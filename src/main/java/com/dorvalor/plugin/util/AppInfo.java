package com.dorvalor.plugin.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class AppInfo {
    private static String sdkInt = "";
    private static String osRelease = "";
    private static int versionCode = 0;
    private static String versionName = "";
    private static String packageName = "";

    private AppInfo(){}
    public static void init(Context ctx) {
        try {
            getSdkVersion();
            getPackageName(ctx);
            getVersionName(ctx);
            getVersionCode(ctx);
        } catch (Exception e) {
            // Ignore
        }
    }

    public static int getVersionCode(Context context) {
        if (versionCode == 0) {
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }

        return versionCode;
    }

    public static String getVersionName(Context context) {
        try {
            if (TextUtils.isEmpty(versionName)) {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return versionName;
    }

    public static String getPackageName(Context context) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }


        return packageName;
    }

    public static String getSdkVersion() {
        if (TextUtils.isEmpty(sdkInt)) {
            sdkInt = String.valueOf(getSdkInt());
        }

        return sdkInt;
    }

    private static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        if (TextUtils.isEmpty(osRelease)) {
            osRelease = Build.VERSION.RELEASE;
        }

        return osRelease;
    }
}
