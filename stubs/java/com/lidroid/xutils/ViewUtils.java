// Replacement for xUtils' view injection (com.lidroid.xutils.ViewUtils): sets each @ViewInject field to the view with that id.
package com.lidroid.xutils;

import android.app.Activity;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

    public static void inject(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only @ViewInject is handled; xUtils' own inject also binds event annotations
                // such as @OnClick.
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    try {
                        field.setAccessible(true);
                        field.set(activity, activity.findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("cannot inject " + field, e);
                    }
                }
            }
        }
    }
}
