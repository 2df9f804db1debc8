/*
 * Gson exclusion strategy that skips every field marked with NoExpose and never skips whole
 * classes. JsonTools adds it for serialization and for deserialization.
 */
package com.zenronix.ylsh.jsontools;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * 排除执行策略
 */
public class NoExposeExclusionStrategy implements ExclusionStrategy {
    public NoExposeExclusionStrategy() {
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes fa) {
        //将被NoExpose注解标注的字段排除跳过
        return fa.getAnnotation(NoExpose.class) != null;
    }
}
