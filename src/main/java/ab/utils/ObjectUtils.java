/*
 * Null-tolerant equality and string helpers, plus a builder that renders an object's simple class
 * name and named values as one string.
 */
package ab.utils;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        // True when both are null or the same reference; otherwise equals is called only when both
        // are non-null.
        return a == b || (a != null && b != null && a.equals(b));
    }

    @Nullable
    public static String toString(@Nullable Object object) {
        // A null object gives the text "null", not a null reference.
        return object == null ? "null" : object.toString();
    }

    public static ToStringGenerator toStringGenerator(Object object) {
        return new ToStringGenerator(object);
    }

    public static class ToStringGenerator {
        private final ArrayMap<String, Object> values = new ArrayMap<>();
        private final String className;

        ToStringGenerator(Object object) {
            this.className = object.getClass().getSimpleName();
        }

        public ToStringGenerator print(String name, Object value) {
            // Reusing a name overwrites its earlier value.
            values.put(name, value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("\n").append(className).append(" ");
            sb.append("{ ");

            // Entries follow the ArrayMap's index order, which may differ from the order print was
            // called.
            for (int i = 0; i < values.size(); i++) {
                sb.append(String.format("%s : %s", values.keyAt(i), values.valueAt(i)));
                sb.append(", ");
            }

            // Removes the trailing separator. For example, a=1 and b=2 give "\nFoo { a : 1, b : 2
            // }", and no entries give "\nFoo {  }".
            int index = sb.lastIndexOf(", ");
            if (index != -1) {
                sb.delete(index, index + 2);
            }

            sb.append(" }");
            return sb.toString();
        }
    }
}
