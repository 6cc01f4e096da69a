/*
 * Base class for Gson-mapped data classes. Static Gson instances turn any subclass to and from
 * JSON, and toString returns the compact form.
 */
package com.jalvavo.music.module.user.pojo.store;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

public class Bean implements Serializable {

	private static final Gson GSON;
	private static final Gson PRETTY_GSON;
	private static final JsonParser JSON_PARSER;

	static {
		// GSON is created before pretty printing is switched on, so it stays compact. PRETTY_GSON
		// is created from the same builder afterward, so it indents. Swapping the order would make
		// both indent.
		final GsonBuilder builder = new GsonBuilder();

		GSON = builder.create();
		builder.setPrettyPrinting();
		PRETTY_GSON = builder.create();

		JSON_PARSER = new JsonParser();
	}

	/**
	 * Returns null when either argument is null or when Gson throws on malformed or mismatched
	 * JSON, so callers must check for null rather than catch.
	 */
	public static <T extends Bean> T fromJSON(String json, Class<T> clazz) {
		T t = null;
		try {
			t = json == null || clazz == null ? null : GSON.fromJson(json, clazz);
		} catch (Exception ex) {
		}
		return t;
	}

	public static <T extends Bean> T fromJSON(JsonObject json, Class<T> clazz) {
		T t = null;
		try {
			t = json == null || clazz == null ? null : GSON.fromJson(json, clazz);
		} catch (Exception ex) {
		}
		return t;
	}

	/**
	 * Unlike fromJSON, this does not catch errors, so a malformed string throws to the caller.
	 */
	public static JsonElement parse(String json) {
		return JSON_PARSER.parse(json);
	}

	public Bean() {
	}

	public String toJsonString() {
		return GSON.toJson(this);
	}

	public String toPrettyJsonString() {
		return PRETTY_GSON.toJson(this);
	}

	@Override
	public String toString() {
		return toJsonString();
	}

}
