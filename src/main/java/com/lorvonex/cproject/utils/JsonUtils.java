package com.lorvonex.cproject.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the server envelope {"status": int, "info": "msg", "data": ...} and turns JSON text into
 * objects with Gson. None of these methods throws on bad input.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The "status" value; 1 means success. -1 when the text is not an envelope. */
    public static int getStatus(String json) {
        JSONObject o = parse(json);
        // optInt also converts a numeric string, so {"status":"3"} yields 3.
        return o == null ? -1 : o.optInt("status", -1);
    }

    /** The "info" message, "" when absent (never null). */
    public static String getInfo(String json) {
        JSONObject o = parse(json);
        // isNull is checked because optString turns a JSON null into the text "null".
        return o == null || o.isNull("info") ? "" : o.optString("info", "");
    }

    /** The "data" value as JSON text (a string value as it is), "" when absent or unparsable. */
    public static String getData(String json) {
        JSONObject o = parse(json);
        if (o == null || o.isNull("data")) {
            return "";
        }
        Object data = o.opt("data");
        // Objects and arrays become JSON text for getJson; other values use String.valueOf, e.g. 5
        // gives "5".
        if (data instanceof JSONObject || data instanceof JSONArray) {
            return data.toString();
        }
        return String.valueOf(data);
    }

    /** Parses json into cls; null for null, empty or unparsable text. */
    public static <T> T getJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Only a JSON object parses; an array such as [1] gives null.
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
