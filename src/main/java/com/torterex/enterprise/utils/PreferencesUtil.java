package com.torterex.enterprise.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Every value lives in the private "Setting" file. commit() writes to disk before returning.
 */
public class PreferencesUtil {

    /**
     * 将数据已String类型存储至preferences中
     * @param context Context
     * @param key String
     * @param value String
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Setting",
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 将数据已List<String>类型存储至preferences中
     * @param context Context
     * @param key String
     * @param list ArrayList<String>
     */
    public static void putList(Context context, String key,
                               ArrayList<String> list) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Setting", Context.MODE_PRIVATE).edit();
        // Items are joined with the marker. [a, b] builds "%Splitter%a%Splitter%b", then the first
        // marker is stripped, giving "a%Splitter%b".
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            str += "%Splitter%" + list.get(i);
        }
        str = str.replaceFirst("%Splitter%", "");
        editor.putString(key, str);
        editor.commit();
    }

    /**
     * 将数据已Boolean类型存储至preferences中
     * @param context Context
     * @param key String
     * @param value Boolean
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Setting", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 取出preferences中已String类型存储的数据
     * @param context Context
     * @param key String
     * @param defaultValue String
     * @return String
     */
    public static String getString(Context context, String key,
                                   String defaultValue) {
        return context.getSharedPreferences("Setting",
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * 取出preferences中已Boolean类型存储的数据
     * @param context Context
     * @param key String
     * @param defaultValue Boolean
     * @return Boolean
     */
    public static boolean getBoolean(Context context, String key,
                                     boolean defaultValue) {
        return context.getSharedPreferences("Setting",
                Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * 取出preferences中已List<String>类型存储的数据
     * @param context Context
     * @param key String
     * @return ArrayList<String>
     */
    public static ArrayList<String> getList(Context context, String key) {
        ArrayList<String> list;
        String str = context.getSharedPreferences("Setting",
                Context.MODE_PRIVATE).getString(key, "");
        // An empty list and a list holding one empty string both read back as empty.
        if (str.isEmpty()) {
            list = new ArrayList<>();
        } else {
            // split drops trailing empty items, and an item that contains the marker comes back as
            // several items.
            String parts[] = str.split("%Splitter%");
            list = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                list.add(parts[i]);
            }
        }
        return list;
    }

}
