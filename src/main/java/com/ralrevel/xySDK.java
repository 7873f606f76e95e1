package com.ralrevel;

import java.util.Observable;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class xySDK extends Observable{
    private static xySDK instance = null;
    public static String ret2Js = "";
    private xySDK(){}
    public static xySDK getInstance(){
        if(instance == null){
            instance = new xySDK();
        }
        return instance ;
    }

    public static String callMethodFromJs(String jsonStr){
        ret2Js = "";
        try {
            JSONObject jo = new JSONObject(jsonStr);
            getInstance().setChanged();
            getInstance().notifyObservers(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret2Js;
    }

    public static void callJsMethod(String key,final JSONObject data){
        try {
            data.put("type",key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppActivity.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // pass the JSON text as an escaped JS string literal
                String jscode = "window.nativeCallJsMethod(" + JSONObject.quote(data.toString()) + ");";
                Cocos2dxJavascriptJavaBridge.evalString(jscode);
            }
        });
    }

}
