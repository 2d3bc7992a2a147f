// Stand-in for xUtils 2's ViewUtils (obfuscated name used by the app): inject(activity) sets every
// field annotated @ViewInject(id) (com.d.a.f.a.d) to activity.findViewById(id), by reflection.
package com.d.a;

import android.app.Activity;

import com.d.a.f.a.d;

import java.lang.reflect.Field;

public class d_2 {
    private d_2() {
    }

    /** inject(activity): call after setContentView; looks through the activity's class and its app superclasses. */
    public static void a(Activity activity) {
        // Only @ViewInject fields are filled here; xUtils 2's ViewUtils also handles @ContentView
        // and binds event annotations such as @OnClick.
        for (Class<?> k = activity.getClass(); k != null && k != Activity.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                d inject = field.getAnnotation(d.class);
                if (inject == null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(activity, activity.findViewById(inject.a()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                }
            }
        }
    }
}
