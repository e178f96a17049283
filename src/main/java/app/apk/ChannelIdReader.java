package app.apk;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.zip.ZipFile;

/**
 * Reads the channel id a distribution channel writes into the APK: the zip archive comment, in
 * properties form, under channelNo. An APK without one gives null.
 */
public final class ChannelIdReader {
    private ChannelIdReader() {
    }

    public static String read(File apk) throws IOException {
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            if (comment == null || comment.isEmpty()) {
                return null;
            }
            Properties properties = new Properties();
            properties.load(new StringReader(comment));
            return properties.getProperty("channelNo");
        }
    }
}
