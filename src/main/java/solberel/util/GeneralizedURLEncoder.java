/*
 * Percent-encodes text as UTF-8 for URLs and turns the checked encoding exception into an
 * unchecked one, so callers need no try block.
 */
package solberel.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GeneralizedURLEncoder {
    /**
     * Encodes the value as UTF-8 for use in a URL.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException uee) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(uee.getMessage());
        }
    }
}
