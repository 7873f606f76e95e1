package com.dorvalor.plugin.config;

import com.dorvalor.plugin.core.entity.ConfigItem;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件配置：按配置项 id 存放的配置项
 */
public class AdConfig {
    public ConcurrentHashMap<String, ConfigItem> items = new ConcurrentHashMap<>();
}
