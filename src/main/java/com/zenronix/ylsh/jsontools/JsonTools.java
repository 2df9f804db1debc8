/*
 * Static helpers that turn JSON text into Java objects and back with Gson. Every call builds a
 * fresh GsonBuilder and registers the shared adapter from AbstractJsonSerializerAndDeserializer.
 * It then applies the caller's exclusion strategies, adds NoExposeExclusionStrategy for both
 * directions, and registers any caller adapters under their clz. The short overloads pass null
 * adapters to the full ones. Failures are printed and returned as null rather than thrown, so
 * callers must check for null.
 */
package com.zenronix.ylsh.jsontools;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * json数据与java对象的互转换工具
 * deserializers 适配器参数为AbstractJsonSerializerAndDeserializer父接口
 */
public abstract class JsonTools {
    /**
     * The class is abstract and this constructor always throws. Even a subclass cannot be created,
     * because its constructor has to call this one.
     */
    public JsonTools() throws IllegalAccessException {
        throw new IllegalAccessException("工具类无法实例化!");
    }

    /**
     * 将json字符串反序列化为列表、组列等集合
     */
    public static <T> T convertFromJson(String json, TypeToken<T> typeToken, ExclusionStrategy... strategys) {
        // Delegates with no extra adapters. The shared adapter and NoExpose filtering still apply.
        return convertFromJson(json, typeToken, null, strategys);
    }

    /**
     * 将json字符串反序列化为列表、组列等集合
     */
    @SuppressWarnings({"unchecked", "unused"})
    public static <T> T convertFromJson(String json, TypeToken<T> typeToken, AbstractJsonSerializerAndDeserializer[] deserializers, ExclusionStrategy... strategys) {
        T result = null;
        // Null, empty or whitespace-only JSON, or a null token, skips parsing and returns null.
        // For example, "  " trims to length 0.
        if (json != null && json.trim().length() != 0 && typeToken != null) {
            GsonBuilder builder = new GsonBuilder();
            //处理日期
            builder.registerTypeAdapter(AbstractJsonSerializerAndDeserializer.Serializer_Deserializer_Date_As_Long.clz, AbstractJsonSerializerAndDeserializer.Serializer_Deserializer_Date_As_Long);
            //设置排除的执行策略
            builder.setExclusionStrategies(strategys);
            //序列化时的执行策略
            builder.addSerializationExclusionStrategy(new NoExposeExclusionStrategy());
            //反序列化时的执行策略
            builder.addDeserializationExclusionStrategy(new NoExposeExclusionStrategy());
            // A null or empty array registers nothing extra. Each adapter is registered under the
            // type held in its own clz field.
            if (deserializers != null && deserializers.length > 0) {
                for (AbstractJsonSerializerAndDeserializer deserializer : deserializers) {
                    builder.registerTypeAdapter(deserializer.clz, deserializer);
                }
            }
            Gson gson = builder.create();
            // The TypeToken carries the full generic type, so a target such as List<Foo> keeps its
            // element type.
            Type type = typeToken.getType();
            // Malformed JSON or a type mismatch is printed, and result stays null.
            try {
                result = (T) gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将对象转换为json字符串
     */
    public static <T> String convertToJson(T collection, ExclusionStrategy... strategys) {
        // Delegates with no extra adapters. A null object returns null, not the text "null".
        return convertToJson(collection, null, strategys);
    }

    @SuppressWarnings("unused")
    public static <T> String convertToJson(T collection, AbstractJsonSerializerAndDeserializer[] deserializers, ExclusionStrategy... strategys) {
        String result = null;
        if (collection != null) {
            GsonBuilder builder = new GsonBuilder();
            //处理日期
            builder.registerTypeAdapter(AbstractJsonSerializerAndDeserializer.Serializer_Deserializer_Date_As_Long.clz, AbstractJsonSerializerAndDeserializer.Serializer_Deserializer_Date_As_Long);
            //设置排除的执行策略
            builder.setExclusionStrategies(strategys);
            //序列化时的执行策略
            builder.addSerializationExclusionStrategy(new NoExposeExclusionStrategy());
            //反序列化时的执行策略
            builder.addDeserializationExclusionStrategy(new NoExposeExclusionStrategy());
            if (deserializers != null && deserializers.length > 0) {
                for (AbstractJsonSerializerAndDeserializer deserializer : deserializers) {
                    builder.registerTypeAdapter(deserializer.clz, deserializer);
                }
            }
            Gson gson = builder.create();
            try {
                // toJson(Object) serialises by the object's runtime class. Any Gson failure is
                // printed and gives null.
                result = gson.toJson(collection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
