package com.symevan.toolboxlibrary.json;

import com.google.gson.Gson;

/**
 * Turns a JSON reply into its model class with Gson; fields the class lacks are skipped.
 */
public class JsonPraser {
	private static JsonPraser instance;
	private final Gson gson = new Gson();

	public static JsonPraser getInstance() {
		if (instance == null) {
			instance = new JsonPraser();
		}
		return instance;
	}

	/**
	 * Malformed JSON throws com.google.gson.JsonSyntaxException; callers catch it.
	 */
	public <T> T get(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
