/*
 * Writes and reads line-based text files in the app's private storage, reached through
 * BasicApplication. Each write replaces the whole file with one line per value. read returns the
 * lines with their line endings removed. Errors are logged under the "FileUtil" tag and never
 * passed to the caller.
 */
package com.veldaren.android.baseapp;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods for file manipulation
 *
 */
public class FileUtil {
    /**
     * MODE_PRIVATE replaces any existing content. A null or empty list writes a single blank line,
     * which read later returns as one "" element. PrintWriter does not throw on write errors, so
     * only a failure to open the file reaches the log.
     */
    public static void write(String fileName, List<String> values) {
        PrintWriter out = null;
        try {
            FileOutputStream fos = BasicApplication.getInstance()
                    .openFileOutput(fileName, Context.MODE_PRIVATE);
            out = new PrintWriter(fos);
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    // A null element is written as the text "null".
                    out.println(value);
                }
            } else {
                out.println();
            }
        } catch(Exception ex) {
            Log.w("FileUtil", ex.getMessage(), ex);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * A single null passed as the whole array writes one blank line. A null element fails at
     * toString; the exception is logged, and the lines before it are still flushed when the writer
     * is closed in finally.
     */
    public static void write(String fileName, Object ... values) {
        PrintWriter out = null;
        try {
            FileOutputStream fos = BasicApplication.getInstance()
                    .openFileOutput(fileName, Context.MODE_PRIVATE);
            out = new PrintWriter(fos);
            if (values != null && values.length > 0) {
                for (Object value : values) {
                	out.println(value.toString());
                }
            } else {
                out.println();
            }
        } catch(Exception ex) {
            Log.w("FileUtil", ex.getMessage(), ex);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * A missing or unreadable file is logged and gives an empty list, or only the lines read
     * before the failure.
     */
    public static List<String> read(String fileName) {
        BufferedReader in = null;
        List<String> ret = new ArrayList<String>();
        try {
            FileInputStream fis = BasicApplication.getInstance().openFileInput(fileName);
            in = new BufferedReader(new InputStreamReader(fis));
            String value = in.readLine();
            while (value != null) {
                ret.add(value);
                value = in.readLine();
            }
        } catch (Exception ex) {
            Log.w("FileUtil", ex.getMessage(), ex);
        } finally {
            // An error while closing is ignored, so the lines already collected are still
            // returned.
            if (in != null) {
                try {
                    in.close();
                } catch(IOException ex){}
            }
        }
        return ret;
    }
}
