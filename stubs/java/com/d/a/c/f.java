// Stand-in for xUtils 2's RequestParams (obfuscated name used by the app): text and file parts of a
// multipart body, and query-string parameters. HttpUtils (com.d.a.a_2) reads them back.
package com.d.a.c;

import java.io.File;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Only name-value pairs and files are kept; xUtils 2's RequestParams also takes headers, streams
 * and a charset.
 */
public class f {
    private final List<Map.Entry<String, String>> body = new ArrayList<Map.Entry<String, String>>();
    private final List<Map.Entry<String, String>> query = new ArrayList<Map.Entry<String, String>>();
    private final List<Map.Entry<String, File>> files = new ArrayList<Map.Entry<String, File>>();

    /** addBodyParameter(name, value): a text part of the body. */
    public void a(String name, String value) {
        body.add(new SimpleImmutableEntry<String, String>(name, value));
    }

    /** addBodyParameter(name, file): a file part of the body. */
    public void a(String name, File file) {
        files.add(new SimpleImmutableEntry<String, File>(name, file));
    }

    /** addQueryStringParameter(name, value): appended to the URL. */
    public void b(String name, String value) {
        query.add(new SimpleImmutableEntry<String, String>(name, value));
    }

    public List<Map.Entry<String, String>> bodyParams() {
        return Collections.unmodifiableList(body);
    }

    public List<Map.Entry<String, String>> queryParams() {
        return Collections.unmodifiableList(query);
    }

    public List<Map.Entry<String, File>> fileParams() {
        return Collections.unmodifiableList(files);
    }
}
