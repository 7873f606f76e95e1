package org.cocos2dx.javascript;

import android.os.Bundle;

import com.dorvalor.plugin.api.DorvalorSDK;
import com.ralrevel.xyUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        xyUtil.getInstance().init(this);
        DorvalorSDK.init(this);
    }
}
