/* Stand-in for the live classroom SDK's file helper (lib.live.common.utils.FileUtils): the bytes of a raw resource. */
package lib.live.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class FileUtils {

    private FileUtils() {
    }

    public static byte[] readRaw(Context context, int rawRes) {
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
