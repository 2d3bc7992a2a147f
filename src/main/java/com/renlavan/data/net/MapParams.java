/*
 * Stores request parameters of any supported type in one HashMap, which BaseApi later reads
 * through toMap to build the request body. Putting a key twice keeps only the last value, and null
 * strings or lists are stored as null values.
 */
package com.renlavan.data.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Http params
 */
public class MapParams extends Params {

    /**
     * 存放多种参数的map
     */
    private Map<String, Object> values;

    /**
     * 初始化
     */
    public MapParams() {
        values = new HashMap<String, Object>();
    }

    @Override
    protected Map<String, Object> toMap() {
        // Returns the live map, not a copy.
        return values;
    }

    @Override
    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        values.put(key, value);
    }

    @Override
    public void putParamValue(String key, ParamValue value) {
        values.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putList(String key, List<?> value) {
        values.put(key, value);
    }
}
