package com.symevan.benefitcode.json;

/**
 * The app's replies are read by the library's Gson parser (toolboxlibrary.json.JsonPraser):
 * JsonPraser.getInstance().get(reply, SomeModel.class).
 */
public class JsonPraser extends com.symevan.toolboxlibrary.json.JsonPraser {
}
