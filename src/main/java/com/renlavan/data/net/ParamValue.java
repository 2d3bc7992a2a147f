package com.renlavan.data.net;

/**
 * This is a interface for client's param parse, using as a http request param
 */
public interface ParamValue {
    
}
