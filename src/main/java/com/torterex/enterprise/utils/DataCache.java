/*
 * A process-wide key/value store split by declared kind. A key must first be declared as "Object"
 * or "ArrayList", which records it in a key list, and only declared keys can be read or written.
 * Lookups check the object key list before the list key list to pick the map.
 */
package com.torterex.enterprise.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class DataCache {
    /**
     * Single instance, created on the first getInstance call.
     */
    private static DataCache dataCache = null;

    private HashMap<String, Object> objectMap;

    private HashMap<String, ArrayList<Object>> listMap;

    private ArrayList<String> objectKeys;

    private ArrayList<String> listKeys;


    private DataCache() {
        objectMap = new HashMap<>();
        listMap = new HashMap<>();
        objectKeys = new ArrayList<>();
        listKeys = new ArrayList<>();
    }

    /**
     * 获得DataCache的单例对象
     *
     * @return
     */
    public static synchronized DataCache getInstance() {
        if (dataCache == null) {
            dataCache = new DataCache();
        }
        return dataCache;
    }

    /**
     * @param key : objectMap和listMap两个map中任一的key
     * @return 根据传入的key值判断是从哪一个map中获取对应的值
     */
    public Object getValue(String key) {

        // An undeclared key gives null, the same as a declared key that holds no value yet.
        if (objectKeys.contains(key)) {
            return objectMap.get(key);
        } else if (listKeys.contains(key)) {
            return listMap.get(key);
        }

        return null;
    }

    /**
     * 根据key值判断key在哪个map中，然后为相应的map设置一个新值
     *
     * @param key
     */
    public void setValue(String key, Object value) {
        // Writing to an undeclared key is silently ignored; for a list key, a value that is not an
        // ArrayList throws ClassCastException.
        if (objectKeys.contains(key)) {
            objectMap.remove(key);
            objectMap.put(key, value);

        } else if (listKeys.contains(key)) {
            listMap.remove(key);
            listMap.put(key, (ArrayList<Object>) value);

        }
    }

    /**
     * 声明一个key和采用何种类型的数据
     *
     * @param key
     * @param objectType
     */
    public void declareKey(String key, String objectType) {

        // A type string other than "Object" or "ArrayList" declares nothing; declaring a key twice
        // adds it to its key list again.
        if (objectType.equals("Object")) {
            objectMap.put(key, null);
            objectKeys.add(key);
        } else if (objectType.equals("ArrayList")) {
            objectMap.put(key, null);
            listKeys.add(key);
        }

    }
}
