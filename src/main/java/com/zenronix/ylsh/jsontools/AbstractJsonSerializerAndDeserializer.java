/*
 * Pairs a Gson serializer and deserializer in one object that also carries the class it handles.
 * One instance can then supply both the type and the adapter when it is registered. The ready-made
 * Date instance maps a Date to its millisecond count and back.
 */
package com.zenronix.ylsh.jsontools;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Gson 序列化/反序列化适配器的父类; clz 为适配器处理的类型 (registerTypeAdapter 的第一个参数)
 */
public abstract class AbstractJsonSerializerAndDeserializer<T> implements JsonSerializer<T>, JsonDeserializer<T> {

	/**
	 * Set once by the constructor; it is the type this adapter is registered for.
	 */
	public Class<T> clz;

	public AbstractJsonSerializerAndDeserializer(Class<T> clz) {
		this.clz = clz;
	}

	/**
	 * 日期 ↔ 毫秒数 (long)
	 */
	public static final AbstractJsonSerializerAndDeserializer<Date> Serializer_Deserializer_Date_As_Long = new AbstractJsonSerializerAndDeserializer<Date>(Date.class) {

		@Override
		public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
			// For example, a Date one second after the epoch becomes the number 1000.
			return new JsonPrimitive(src.getTime());
		}

		@Override
		public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			try {
				// getAsLong fails on text that is not a number and on objects or arrays; any such
				// RuntimeException is rethrown as a JsonParseException that carries the element's
				// JSON text.
				return new Date(json.getAsLong());
			} catch (RuntimeException e) {
				throw new JsonParseException("日期应为毫秒数: " + json, e);
			}
		}
	};
}
