package com.dorvalor.plugin.util;

import android.text.TextUtils;

import com.dorvalor.plugin.config.AdConfig;
import com.dorvalor.plugin.core.entity.ConfigItem;
import com.dorvalor.plugin.core.util.thread.TaskExecutor;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于正则表达式匹配的字段值提取工具
 * <p>
 * 根据配置中的规则，通过反射从指定类的单例对象中递归查找 JSONObject 字段，
 * 并用正则表达式提取匹配的值。
 */
public class RegexKeyFinder {

    public static final String ROOT_KEY = "a";
    private static String lastMatch = "";

    /**
     * 异步提取字段值
     * 根据配置中的规则，使用正则表达式匹配提取字段值
     *
     * @param config   AdConfig 配置对象
     * @param key      配置项键名
     * @param root     在单例对象的 Map 中查找起始对象所用的键
     * @param callback 回调接口
     */
    public static void extractKeyAsync(final AdConfig config, final String key, final String root,
                                        final Callback callback) {
        if (config == null) {
            callback.onResult("");
            return;
        }

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                lastMatch = "";
                try {
                    ConcurrentHashMap<String, ConfigItem> items = config.items;
                    if (items == null) {
                        if (callback != null) {
                            callback.onResult("");
                        }
                        return;
                    }

                    ConfigItem item = items.get(key);
                    String json = item != null ? item.json : "";

                    if (TextUtils.isEmpty(json)) {
                        if (callback != null) {
                            callback.onResult("");
                        }
                        return;
                    }

                    JSONObject jo = new JSONObject(json);
                    boolean supported = false;
                    switch (key) {
                        case "2":
                            supported = true;
                            break;
                        default:
                            supported = false;
                            break;
                    }

                    if (supported) {
                        String prefix = jo.optString("pre");
                        JSONArray inKeys = jo.optJSONArray("in_key");
                        JSONArray regexes = jo.optJSONArray("rex");
                        JSONArray removes = jo.optJSONArray("re_key");
                        JSONArray patterns = jo.optJSONArray("p_key");

                        String[] keyArray = toStringArray(inKeys);
                        String[] regexArray = toStringArray(regexes);
                        String[] removeArray = toStringArray(removes);
                        String[] patternArray = toStringArray(patterns);

                        Object target = findSingletonValue(jo.optString("in_na"), root);
                        searchValues(target, "", prefix, keyArray, regexArray, removeArray, patternArray);
                    }
                } catch (Throwable e) {
                    // Ignore
                }

                if (callback != null) {
                    callback.onResult(lastMatch);
                }
            }
        }, 0L);
    }

    /**
     * JSONArray 转 String 数组，数组缺省时返回空数组，出错时返回已转换的部分
     */
    private static String[] toStringArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return new String[0];
        }
        int length = jsonArray.length();
        String[] array = new String[length];
        try {
            for (int i = 0; i < length; i++) {
                array[i] = jsonArray.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 取得指定类单例中第一个 Map 字段，并返回其中对应键的值
     */
    private static Object findSingletonValue(String name, String key) {
        try {
            Class<?> clazz = Class.forName(name);
            Object instance = clazz.getMethod("getInstance").invoke(null);
            Field[] fields = instance.getClass().getDeclaredFields();
            if (fields != null) {
                for (Field field : fields) {
                    field.setAccessible(true);
                    if (field.get(instance) instanceof Map) {
                        Map map = (Map) field.get(instance);
                        return map == null ? null : map.get(key);
                    }
                }
            }
        } catch (Throwable e) {
            // Ignore
        }
        return null;
    }

    /**
     * 递归搜索对象中的字符串值
     */
    private static void searchValues(Object obj, String visited, String prefix, String[] keyArray,
                                      String[] regexArray, String[] removeArray, String[] patternArray) {
        if (obj == null || !obj.getClass().getName().startsWith(prefix)) {
            return;
        }

        visited = visited + obj.getClass().getName() + ",";
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            if (fields == null || fields.length == 0) {
                fields = obj.getClass().getSuperclass().getDeclaredFields();
            }

            if (fields != null && fields.length != 0) {
                for (Field field : fields) {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        if (value instanceof JSONObject) {
                            for (String key : keyArray) {
                                String v = ((JSONObject) value).optString(key);
                                if (!TextUtils.isEmpty(v)) {
                                    for (String regex : regexArray) {
                                        for (String part : v.split(regex)) {
                                            for (String rm : removeArray) {
                                                part = part.replaceAll(rm, "");
                                            }
                                            for (String pattern : patternArray) {
                                                Matcher matcher = Pattern.compile(pattern).matcher(part);
                                                if (matcher.find()) {
                                                    lastMatch = matcher.group();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (!visited.contains(value.getClass().getName())) {
                            searchValues(value, visited, prefix, keyArray, regexArray, removeArray, patternArray);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Ignore
        }
    }

    /**
     * 回调接口
     */
    public interface Callback {
        void onResult(String result);
    }
}
