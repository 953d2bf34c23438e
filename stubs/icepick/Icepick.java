// Stand-in for Icepick (not served here): saves a view's @State fields with its parent state in a plain Bundle, and restores them (by reflection).
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class Icepick {
    private static final String PARENT = "icepick:parent";

    private Icepick() {}

    public static <T> Parcelable saveInstanceState(T target, Parcelable state) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARENT, state);
        for (Field field : stateFields(target)) {
            try {
                Object value = field.get(target);
                if (value instanceof Parcelable) bundle.putParcelable(field.getName(), (Parcelable) value);
                else if (value instanceof Serializable) bundle.putSerializable(field.getName(), (Serializable) value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return bundle;
    }

    /** Sets the @State fields from a Bundle made by saveInstanceState and returns the parent state in it. */
    public static <T> Parcelable restoreInstanceState(T target, Parcelable state) {
        if (!(state instanceof Bundle) || !((Bundle) state).containsKey(PARENT)) return state;
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(target.getClass().getClassLoader());
        for (Field field : stateFields(target)) {
            if (!bundle.containsKey(field.getName())) continue;
            try {
                field.set(target, bundle.get(field.getName()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return bundle.getParcelable(PARENT);
    }

    private static java.util.List<Field> stateFields(Object target) {
        java.util.List<Field> fields = new java.util.ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(State.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
