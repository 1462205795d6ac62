package app.fileio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes one line of text to a list file that is zipped with the logs.
 */
public final class ZipFileWriter {

    private ZipFileWriter() {
    }

    /**
     * Writes line plus a newline; append false overwrites the file.
     */
    public static void append(File file, String line, boolean append) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(line);
            writer.write("\n");
        }
    }
}
