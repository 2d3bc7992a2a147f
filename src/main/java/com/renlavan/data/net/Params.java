/*
 * Defines the typed put operations that API clients use to collect request fields. It also defines
 * a protected toMap through which BaseApi, in the same package, reads them all as one map for the
 * JSON body.
 */
package com.renlavan.data.net;

import java.util.List;
import java.util.Map;

/**
 * Request params
 */
public abstract class Params {

    /**
     * Protected, so only subclasses and code in this package can obtain the map; callers outside
     * only ever put values.
     */
    protected abstract Map<String, Object> toMap();

    /**
     * 添加float类型参数
     *
     * @param key   key
     * @param value value
     */
    public abstract void putFloat(String key, float value);

    /**
     * 添加int类型的参数
     *
     * @param key   key
     * @param value value
     */
    public abstract void putInt(String key, int value);

    /**
     * 添加long类型参数
     *
     * @param key   key
     * @param value value
     */
    public abstract void putLong(String key, long value);

    /**
     * 添加ParamValue类型参数
     *
     * @param key   key
     * @param value value
     */
    public abstract void putParamValue(String key, ParamValue value);

    /**
     * 添加String类型参数
     *
     * @param key   key
     * @param value value
     */
    public abstract void putString(String key, String value);
    
    /**
     * 添加list类型参数
     *
     * @param key   key
     * @param value value
     */
    public abstract void putList(String key, List<?> value);
}
