// Stand-in for xUtils 2's HttpException (obfuscated name used by the app): why a request failed
// (an IO error, or a reply status outside 2xx).
package com.d.a.b;

public class b extends Exception {
    public b(String message) {
        super(message);
    }

    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
