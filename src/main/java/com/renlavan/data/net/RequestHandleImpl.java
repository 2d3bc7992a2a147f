/*
 * Holds the queued request, set once by BaseApi; it offers no public methods.
 */
package com.renlavan.data.net;

/**
 * RequestHandle implement.
 *
 */
final class RequestHandleImpl implements RequestHandle {

    /**
     * HttpRequest
     */
    private BaseRequest request;

    protected void setRequest(BaseRequest request) {
        this.request = request;
    }

}
