/*
 * Wraps Gson to turn JSON text into one object or a list of objects and to turn objects back into
 * JSON, creating a new Gson instance on each call.
 */
package tormedor.kongzhongwl.top.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    public static <T> T jsonToEntity(String json, Class<T> type) {
        Gson gson = new Gson();
        // Null JSON gives null, and JSON that does not match the type makes Gson throw a
        // JsonSyntaxException.
        T t = gson.fromJson(json, type);
        return t;
    }

    public static <T> List<T> jsonToList(String json, Class<T> type) {
        // The array is first read as JsonObjects and each one is then converted to type, which
        // keeps the element class at run time despite erasure; every element must therefore be a
        // JSON object.
        Type listType = new TypeToken<List<JsonObject>>() {
        }.getType();

        List<JsonObject> jsonObjects = new Gson().fromJson(json, listType);

        List<T> arrayList = new ArrayList<>();

        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, type));
        }
        return arrayList;
    }

    public static String beanToJson(Object t) {
        Gson gson = new Gson();
        String json = gson.toJson(t);
        return json;
    }
}
