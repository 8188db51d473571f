package webshell.app.main;

/** The app's own strings are kept hidden; this returns its argument as it is and decodes nothing. */
public final class StringDecoder {
    public static String decodeBase64(String text) {
        return text;
    }
}
