/*
 * Helpers over org.json: typed lookups that fall back to a default when the object is null or the
 * key is absent, and removal of JSONArray elements matched by a field value. It also has
 * null-tolerant nested fetches, map and list conversion to JSON, a first-character type probe and
 * asset reading. The removals call JSONArray.remove on KitKat and later, and otherwise rebuild the
 * array through remove(JSONArray,int). Callers must therefore use the returned array instead of
 * assuming the argument changed.
 */
package com.symevan.toolboxlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Result of getJSONType, decided from the first character only.
     */
    public static enum JSON_TYPE {
        JSON_TYPE_OBJECT, JSON_TYPE_ARRAY, JSON_TYPE_ERROR
		/*JSONObject类型*/	/*JSONArray类型*/	/*不可识别*/
    }

    /**
     * @param jsonObject
     * @param key
     * @return 根据key从jsonObject中获取值，不存在则返回""
     * @throws JSONException
     */
    public static String getValueFromJSONObject(JSONObject jsonObject, String key) throws JSONException {
        String result = "";
        // isNotEmptyOrNull rejects only null here. A JSONException from getString propagates to
        // the caller.
        if (isNotEmptyOrNull(jsonObject)) {
            if (jsonObject.has(key)) {
                result = jsonObject.getString(key);
            }
        }
        return result;
    }

    /**
     * 忽略key的大小写，到jsonobject中找有没有对应内容，有的话返回，没有返回""
     *
     * @param jsonObject
     * @param key
     * @return
     * @throws JSONException
     */
    public static String getValueFromJSONObjectIgnoreCase(JSONObject jsonObject, String key) throws JSONException {
        String result = "";
        if (isNotEmptyOrNull(jsonObject)) {
            //将jsonObject的key全部转换为小写
            JSONObject newJSONObject = new JSONObject(jsonObject.toString().toLowerCase());
            if (newJSONObject.has(key.toLowerCase())) {
                result = newJSONObject.getString(key.toLowerCase());
            }
        }
        return result;
    }

    public static int getIntValueFromJSONObject(JSONObject jsonObject, String key) throws JSONException {
        int result = 0;
        if (isNotEmptyOrNull(jsonObject)) {
            if (jsonObject.has(key)) {
                result = jsonObject.getInt(key);
            }
        }
        return result;
    }

    public static boolean getBooleanValueFromJSONObject(JSONObject jsonObject, String key) throws JSONException {
        boolean result = false;
        if (isNotEmptyOrNull(jsonObject)) {
            if (jsonObject.has(key)) {
                result = jsonObject.getBoolean(key);
            }
        }
        return result;
    }


    /**
     * Same as the two-argument form, but the fallback is the caller's default instead of "".
     */
    public static String getValueFromJSONObject(JSONObject jsonObject, String key, String defKeyValue) throws JSONException {
        String result = defKeyValue;
        if (isNotEmptyOrNull(jsonObject)) {
            if (jsonObject.has(key)) {
                result = jsonObject.getString(key);
            }
        }
        return result;
    }

    /**
     * 忽略key的大小写，到jsonobject中找有没有对应内容，有的话返回，没有返回defKeyValue
     *
     * @param jsonObject
     * @param key
     * @return
     * @throws JSONException
     */
    public static String getValueFromJSONObjectIgnoreCase(JSONObject jsonObject, String key, String defKeyValue) throws JSONException {
        String result = defKeyValue;
        if (isNotEmptyOrNull(jsonObject)) {
            //将jsonObject的key全部转换为小写
            JSONObject newJSONObject = new JSONObject(jsonObject.toString().toLowerCase());
            if (newJSONObject.has(key.toLowerCase())) {
                result = newJSONObject.getString(key.toLowerCase());
            }
        }
        return result;
    }

    public static int getIntValueFromJSONObject(JSONObject jsonObject, String key, int defKeyValue) throws JSONException {
        int result = defKeyValue;
        if (isNotEmptyOrNull(jsonObject)) {
            if (jsonObject.has(key)) {
                result = jsonObject.getInt(key);
            }
        }
        return result;
    }

    public static boolean getBooleanValueFromJSONObject(JSONObject jsonObject, String key, boolean defKeyValue) throws JSONException {
        boolean result = defKeyValue;
        if (isNotEmptyOrNull(jsonObject)) {
            if (jsonObject.has(key)) {
                result = jsonObject.getBoolean(key);
            }
        }
        return result;
    }

    /*
     * map 转 json
     */
    public static String hashMapToJson(HashMap map) {
        // Every key and value is wrapped in double quotes, so each value becomes a JSON string. A
        // map {a=1} gives {"a":"1"}, and entry order follows the map's iterator.
        String string = "{";

        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            string += "\"" + e.getKey() + "\":";
            string += "\"" + e.getValue() + "\",";
        }
        // Cuts the trailing comma left by the last entry. An empty map skips this and yields "{}".
        if (!map.isEmpty()) {
            string = string.substring(0, string.lastIndexOf(","));
        }
        string += "}";

        return string;
    }


    /**
     * @param jsonObj JsonArray类型
     * @param index   要删除的数据的下标
     * @return JSONArray, 删除后的JsonArray
     */
    public static JSONArray remove(JSONArray jsonObj, int index) {
        JSONArray mJsonArray = new JSONArray();

        // index equal to length passes this check and copies every element. A negative or larger
        // index yields an empty array, not the input.
        if (index < 0 || index > jsonObj.length())
            return mJsonArray;
        else {
            // Copies the elements around index into a new array; for length 3 and index 1,
            // positions 0 and 2 are copied. An element that is not a JSONObject makes
            // getJSONObject throw; the exception is logged and that element is dropped.
            for (int i = 0; i < index; i++) {
                try {
                    mJsonArray.put(jsonObj.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            for (int i = index + 1; i < jsonObj.length(); i++) {
                try {
                    mJsonArray.put(jsonObj.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return mJsonArray;
    }

    /**
     * @param destArray
     * @param fieldName
     * @param byValue
     * @return 对表中的数据按字段进行过滤
     * @throws JSONException
     */
    @SuppressLint("NewApi")
    public static JSONArray filterByJsonArrayFieldValue(JSONArray destArray, String fieldName, String byValue) throws JSONException {
        // k advances only when nothing was removed, because a removal shifts the next element into
        // position k. Values [a,b,a] filtered by a: remove at 0 gives [b,a]; b is kept and k
        // becomes 1; remove at 1 gives [b]. An element lacking fieldName throws out of the method.
        int k = 0;
        while (k < destArray.length()) {
            JSONObject jo_ver = destArray.getJSONObject(k);
            if (jo_ver.getString(fieldName).equals(byValue)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    destArray.remove(k);
                } else {
                    // Older platforms take this branch, where destArray is rebound to a rebuilt
                    // copy, so only the returned array shows the removal.
                    destArray = remove(destArray, k);
                }
            } else {
                k++;
            }
        }
        return destArray;
    }

    /**
     * @param destArray
     * @param fieldName
     * @param deleteArray
     * @return 按字段从源数据中删除一个表
     * @throws JSONException
     */
    @SuppressLint("NewApi")
    public static JSONArray deleteByJsonArrayField(JSONArray destArray, String fieldName, JSONArray deleteArray) throws JSONException {
        // Each deleteArray entry removes only the first matching destArray element because of the
        // break. Two dest elements sharing a value need two delete entries.
        for (int i = 0; i < deleteArray.length(); i++) {
            JSONObject jode = deleteArray.getJSONObject(i);
            String name = jode.getString(fieldName);
            for (int j = 0; j < destArray.length(); j++) {
                JSONObject jo_ver = destArray.getJSONObject(j);
                if (jo_ver.getString(fieldName).equals(name)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        destArray.remove(j);
                    } else {
                        destArray = remove(destArray, j);
                    }
                    break;
                }
            }
        }
        return destArray;
    }

    /**
     * @param destArray
     * @param fieldName
     * @param filterArray
     * @return 根据一个表对源数据进行删除 剔除相同数据
     * @throws JSONException
     */
    @SuppressLint("NewApi")
    public static JSONArray filterByJsonArrayField(JSONArray destArray, String fieldName, JSONArray filterArray) throws JSONException {
        // Each destArray element is compared against every filterArray entry, and the inner loop
        // stops at the first match.
        for (int i = 0; i < destArray.length(); i++) {
            JSONObject jode = destArray.getJSONObject(i);
            String name = jode.getString(fieldName);
            for (int j = 0; j < filterArray.length(); j++) {
                JSONObject joVer = filterArray.getJSONObject(j);
                if (joVer.getString(fieldName).equals(name)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        destArray.remove(i);
                    } else {
                        destArray = remove(destArray, i);
                    }
                    // the next element has shifted into position i
                    i--;
                    break;
                }
            }
        }
        return destArray;
    }

    /**
     * @param jsonObject
     * @param key
     * @return 获取JSONArray 容错机制
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        // Returns null when jsonObject is null or the key is absent. Returns a fresh empty
        // JSONArray when getJSONArray throws, e.g. when the value is not an array. Callers must
        // handle both results.
        JSONArray jsonArray = null;
        try {
            if (jsonObject != null) {
                if (jsonObject.has(key) && jsonObject.getJSONArray(key) != null) {
                    jsonArray = jsonObject.getJSONArray(key);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    /**
     * @param source
     * @param key
     * @return 获取 JSONObject 容错机制
     */
    public static JSONObject getJSONObject(JSONObject source, String key) {
        // Same split as getJSONArray: null for a null source or a missing key, and an empty
        // JSONObject when the value can't be read as an object.
        JSONObject dest = null;
        try {
            if (source != null) {
                if (source.has(key) && source.getJSONObject(key) != null) {
                    dest = source.getJSONObject(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dest = new JSONObject();
        }
        return dest;

    }

    /**
     * @param stoneList
     * @return android ArrayList 类型转 JSONArray类型
     */
    public static JSONArray changeArrayDateToJson(ArrayList<HashMap<String, String>> stoneList) {
        JSONArray array = null;
        try {
            array = new JSONArray();
            // Each map becomes one JSONObject at the same index, even when empty. Pairs whose key
            // or value fail StringUtils.isNotEmptyOrNull are left out, and any JSONException makes
            // the whole result null.
            for (int i = 0, length = stoneList.size(); i < length; i++) {
                Iterator it = stoneList.get(i).keySet().iterator();
                JSONObject stoneObject = new JSONObject();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    String value = stoneList.get(i).get(key);
                    if (StringUtils.isNotEmptyOrNull(key) && StringUtils.isNotEmptyOrNull(value))
                        stoneObject.put(key, value);
                }
                array.put(stoneObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            array = null;
        }
        return array;
    }


    /**
     * @param str 判断字符串类型是JSONObject 还是 JSONArray 还是 不可识别
     * @return JSON_TYPE
     */
    public static JsonUtils.JSON_TYPE getJSONType(String str) {
        if (TextUtils.isEmpty(str)) {
            return JSON_TYPE.JSON_TYPE_ERROR;
        }
        // Only the first character is inspected, with no trimming or parsing: " {}" gives
        // JSON_TYPE_ERROR and "[x" gives JSON_TYPE_ARRAY.
        final char[] strChar = str.substring(0, 1).toCharArray();
        final char firstChar = strChar[0];

        if (firstChar == '{') {
            return JSON_TYPE.JSON_TYPE_OBJECT;
        } else if (firstChar == '[') {
            return JSON_TYPE.JSON_TYPE_ARRAY;
        } else {
            return JSON_TYPE.JSON_TYPE_ERROR;
        }
    }

    public static JSONArray replaceBySameFieldName(JSONObject bottomVersionJsonObject, JSONArray versionJsonArray) {
        // The first element whose "name" matches the object's case-insensitively is removed
        // through remove(JSONArray,int), then the object is appended. A replaced entry therefore
        // moves to the last position, and an object without "name" leaves the array untouched.
        if (bottomVersionJsonObject.has("name")) {
            try {
                String name = bottomVersionJsonObject.getString("name");
                if (name != null && versionJsonArray.length() > 0) {
                    for (int i = 0; i < versionJsonArray.length(); i++) {
                        // An element lacking "name" throws here; the catch logs the exception and
                        // the object is not appended.
                        String dic_name = versionJsonArray.getJSONObject(i).getString("name");
                        if (dic_name != null && dic_name.equalsIgnoreCase(name)) {
                            versionJsonArray = remove(versionJsonArray, i);
                            break;
                        }
                    }
                }
                versionJsonArray.put(bottomVersionJsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return versionJsonArray;
    }

    public static boolean isNotEmptyOrNull(JSONObject input) {
        boolean ret = true;
        // An empty JSONObject prints as "{}", so only null input fails this test.
        if (input == null || "".equals(input.toString().trim())) {
            ret = false;
        }
        return ret;

    }

    public static String getAssetsData(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //assets文件夹下的json文件名
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine strips line terminators and the lines are joined with nothing between them.
            // On IOException, whatever was read so far is returned, possibly "".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String JsonData;
        JsonData = stringBuilder.toString();
        return JsonData;
    }


}
