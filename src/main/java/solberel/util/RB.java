/*
 * Looks up a message for a caller by walking up the caller's class hierarchy. Each class
 * contributes a bundle named Messages in its own package, loaded with the default locale and that
 * class's loader. The one-argument variant then formats one value into the pattern it found.
 */
package solberel.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages from the bundle named Messages in the package of the caller's class, or of the
 * nearest superclass whose package has the key.
 */
public class RB {
    private static final String BUNDLE_NAME = "Messages";

    public static String getString(Object caller, String key) {
        // The loop stops at the first class with a null loader (a bootstrap class such as Object),
        // so platform packages are never searched.
        for (Class c = caller.getClass(); c != null && c.getClassLoader() != null; c = c.getSuperclass()) {
            String name = c.getName();
            // For class p.q.C this gives p.q.Messages; for a class in the default package it gives
            // just Messages.
            String bundle = name.substring(0, name.lastIndexOf('.') + 1) + BUNDLE_NAME;
            try {
                return ResourceBundle.getBundle(bundle, Locale.getDefault(), c.getClassLoader()).getString(key);
            } catch (MissingResourceException mre) {
                // look in the superclass's package
            }
        }
        // Reached only when no package along the chain has a bundle holding the key.
        throw new MissingResourceException(key, caller.getClass().getName(), key);
    }

    /**
     * The message for key with arg in place of {0}.
     */
    public static String getString(Object caller, String key, String arg) {
        // MessageFormat treats apostrophes as quotes, so a single ' in the stored pattern must be
        // doubled to print.
        return MessageFormat.format(getString(caller, key), new Object[] {arg});
    }
}
