package music.commonlibrary.cloudconfig.ssl;

public class Utils {

    /**
     * The certificate settings are filled in only when the release certificate is deployed; until
     * then they are empty and pass through unchanged. This decodes nothing.
     */
    public static String xde(String value) {
        // Returns its argument as given, null included.
        return value;
    }
}
