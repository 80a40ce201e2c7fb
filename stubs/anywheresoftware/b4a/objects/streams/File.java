// Stand-in for the B4A File object (not served by any registry): written from its callers. DirAssets
// reads through the AssetManager; other folders are plain directories (names are relative to them).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    private static java.io.File file(String dir, String name) {
        return new java.io.File(dir, name);
    }

    private static String assetName(String name) {
        return name.startsWith("/") ? name.substring(1) : name;
    }

    public static String Combine(String dir, String name) {
        return file(dir, name).toString();
    }

    /**
     * Checks only the file system, through java.io.File. For File.DirAssets this means a relative
     * "AssetsDir" folder, not the APK assets, whereas B4A's File.Exists looks the name up among
     * the assets.
     */
    public static boolean Exists(String dir, String name) {
        return file(dir, name).exists();
    }

    public static void MakeDir(String parent, String dir) {
        file(parent, dir).mkdirs();
    }

    public static boolean Delete(String dir, String name) {
        return file(dir, name).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(assetName(name)) : new FileInputStream(file(dir, name)));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(file(dir, name), append));
        return out;
    }

    /** Copies in to out and closes both. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
        } finally {
            in.close();
            out.close();
        }
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        Copy2(OpenInput(dirSource, fileSource).getObject(), OpenOutput(dirTarget, fileTarget, false).getObject());
    }

    public static String ReadString(String dir, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Copy2(OpenInput(dir, name).getObject(), out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        Writer w = new OutputStreamWriter(OpenOutput(dir, name, false).getObject(), StandardCharsets.UTF_8);
        w.write(text);
        w.close();
    }

    /** Writes the map as a properties file (values as strings). */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        Writer w = new OutputStreamWriter(OpenOutput(dir, name, false).getObject(), StandardCharsets.UTF_8);
        p.store(w, null);
        w.close();
    }

    public static Map ReadMap(String dir, String name) throws IOException {
        Properties p = new Properties();
        Reader r = new InputStreamReader(OpenInput(dir, name).getObject(), StandardCharsets.UTF_8);
        p.load(r);
        r.close();
        Map m = new Map();
        m.Initialize();
        for (String k : p.stringPropertyNames())
            m.Put(k, p.getProperty(k));
        return m;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
            setObject(new ByteArrayInputStream(buffer, start, length));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
