package com.dorvalor.plugin.core.entity;

/**
 * 配置项：规则的 JSON 文本
 */
public class ConfigItem {
    public String json;

    public ConfigItem(String json) {
        this.json = json;
    }
}
