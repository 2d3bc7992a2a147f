// Stand-in for xUtils 2's HttpRequest.HttpMethod (obfuscated name used by the app).
package com.d.a.c.b;

/**
 * Only GET and POST are here, while xUtils 2's HttpMethod also lists PUT, DELETE, HEAD and other
 * methods.
 */
public enum d {
    GET, POST
}
