/*
 * Static file helpers for writing and reading text, deleting files, appending a timestamped log,
 * and a JSON dump format. saveDump writes an object with the keys url, body, dump_file and
 * encrypt, and readRequestConfig reads those same keys back, so both must agree on key names. The
 * low-level helpers throw read and write errors, while the higher-level ones print them or turn
 * them into null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {

    /**
     * Does nothing for null or empty text. Otherwise it creates missing parent directories and
     * writes the text's bytes in the platform default charset, either appending or overwriting.
     */
    public static void writeString(@NonNull File path, @NonNull String msg, boolean append) throws IOException {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        path.getParentFile().mkdirs();
        FileOutputStream writer = null;
        try {
            writer = new FileOutputStream(path, append);
            writer.write(msg.getBytes());
            writer.flush();
        } finally {
            IoUtils.close(writer);
        }
    }

    /**
     * 读取文件，成功的拿到的结果
     */
    public static String readFile(String path) throws IOException {
        return readFileJoined(path, null);
    }

    /**
     * Returns null for a null or empty path, and throws if the file cannot be opened. joinStr is
     * added after every line, including the last: lines a and b with "\n" give "a\nb\n", while a
     * null joinStr gives "ab", dropping the breaks.
     */
    public static String readFileJoined(String path, String joinStr) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String temp = null;
            while ((temp = reader.readLine()) != null) {
                sb.append(temp);
                if (joinStr != null) {
                    sb.append(joinStr);
                }
            }
        } finally {
            IoUtils.close(reader);
        }
        return sb.toString();
    }

    /**
     * Any failure returns null. For example, a null path makes readFile return null, new
     * JSONObject(null) then throws, and the catch turns that into null.
     */
    public static ResponseData readRequestConfig(String filePath) {
        try {
            String fileContent = FileUtils.readFile(filePath);
            JSONObject jo = new JSONObject(fileContent);
            ResponseData succResponse = new ResponseData();
            succResponse.setTitle(jo.optString("url"));
            succResponse.setExtra(jo.optJSONObject("body"));
            succResponse.setUrl(jo.optString("dump_file"));
            succResponse.setEnabled(jo.optBoolean("encrypt", false));
            return succResponse;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Reads only the first line, through a 1000-char buffer, and splits it on single spaces. For
     * "12 (name) S 1", the ')' is at index 8, so the text from index 10, "S 1", yields ["S", "1"].
     * An unreadable or empty file is caught and gives null.
     */
    @Nullable
    public static String[] readFirstLineSplit(String statFilePath) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(statFilePath)), 1000);
            String str = br.readLine();;
            // skip everything up to the closing parenthesis and the space after it
            int indexOfRightBrace = str.indexOf(")");
            if(indexOfRightBrace>0){
                str = str.substring(indexOfRightBrace+2);
            }
            return str.split(" ");
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            IoUtils.close(br);
        }
        return null;
    }

    public static boolean deleteFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean deleteFile(File file) {
        return file.exists() && file.delete();
    }

    /**
     * With recursive false, or for a plain file, this is one delete, which fails on a non-empty
     * directory. Otherwise children go depth-first before the directory itself, and the result is
     * the AND of every attempt; one failure does not stop the rest. A missing path returns true
     * here but false when not recursive.
     */
    public static boolean deleteRecursively(@NonNull File fileOrDirectory, boolean recursive) {
        if (!recursive || fileOrDirectory.isFile()) {
            return deleteFile(fileOrDirectory);
        } else {
            boolean res = true;
            if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    res &= files[i].isFile() ? deleteFile(files[i]) : deleteRecursively(files[i], true);
                }
                res &= deleteFile(fileOrDirectory);
            }
            return res;
        }
    }

    public static String saveDumpRequest(File dir, String filename, String url, JSONObject extra, boolean enableEncrypt) {
        return saveDump(dir, filename, url, extra, null, enableEncrypt);
    }

    /**
     * Overwrites the target file and stores a null dumpFile as an empty string. It returns the
     * absolute path even when writing failed, because JSON and IO errors are only printed.
     */
    public static String saveDump(File dir, String filename, String url, JSONObject extra, String dumpFile, boolean enabledEncrypt) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, filename);
        JSONObject jo = new JSONObject();
        try {
            jo.put("url", url);
            jo.put("body", extra);
            jo.put("dump_file", dumpFile == null ? "" : dumpFile);
            jo.put("encrypt", enabledEncrypt);

            writeString(file, jo.toString(), false);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * 写log到文件
     *
     * @param tag     log tag
     * @param msg     log message
     */
    public static void appendLog(Context context, final String tag, String msg) {
        // Each entry is one line: current epoch millis, tag and message, with a null tag or
        // message written as "null".
        try {
            StringBuilder str = new StringBuilder();

            str.append(System.currentTimeMillis()).append(" ").append(tag == null ? "null" : tag).append
                    (" ").append(msg == null ? "null" : msg).append("\n");

            FileUtils.writeString(LogFileProvider.getLogFile(context), str.toString(), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
