/*
 * Injects views by reflection. For each field of the target's own class that is annotated with
 * ViewInject, the view with that id is found under the root and assigned to the field; fields
 * whose id is not found are left unchanged. Each DropdownColumnView found also receives the mask
 * view that DropdownUtils shows and hides with it.
 */
package com.talrolin.fpy.view.DropDownMenu.ion;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;

import java.lang.reflect.Field;

/**
 * 给带 @ViewInject 的字段找到对应的 View；下拉列还会拿到它的遮罩
 */
public class ViewUtils {

    public static void injectViews(Activity activity, View mask) {
        inject(activity, activity.getWindow().getDecorView(), mask);
    }

    public static void injectFragmentViews(Fragment fragment, View view, View mask) {
        inject(fragment, view, mask);
    }

    private static void inject(Object target, View root, View mask) {
        // getDeclaredFields covers only the target's own class, so annotated fields in
        // superclasses are not injected.
        for (Field field : target.getClass().getDeclaredFields()) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject == null) {
                continue;
            }
            View view = root.findViewById(inject.value());
            if (view == null) {
                continue;
            }
            if (view instanceof DropdownColumnView) {
                ((DropdownColumnView) view).mask = mask;
            }
            try {
                field.setAccessible(true);
                field.set(target, view);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
