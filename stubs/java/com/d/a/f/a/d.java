// Stand-in for xUtils 2's @ViewInject (obfuscated name used by the app): marks a field that
// ViewUtils (com.d.a.d_2) fills with findViewById(a).
package com.d.a.f.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface d {
    /** value(): the view id. */
    int a();
}
