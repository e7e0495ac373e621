package ab.mp4.parser.video.editor;

/**
 * Argument checks for the operation inputs.
 */
final class Preconditions {
    private Preconditions() {
    }

    /**
     * @throws IllegalArgumentException with message when expression is false
     */
    static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * @throws IllegalArgumentException with the String.format of template and args when
     * expression is false
     */
    static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    /**
     * @throws NullPointerException with message when reference is null
     */
    static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
