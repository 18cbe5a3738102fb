/*
 * Static helpers without shared state that move the web modules between assets, local folders and
 * streams. Paths are plain strings; null or empty ones are answered with false without touching
 * the file system. Folders that the writers need are created first, and a failure there is
 * reported as false. Text goes in and out as UTF-8.
 */
package plugins.util;

import android.content.Context;

import com.symevan.benefitcode.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;


/**
 * File helpers of the web layer: the local H5 modules live under files/WebPlugin, the
 * bundled ones under assets/www, and their version lists are JSON arrays of {"name", "version", ...}.
 */
public class Util {

    /**
     * 判断文件或文件夹是否存在
     */
    public static boolean checkPathExist(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * 删除文件或文件夹（包括其中的内容）
     *
     * @return true when nothing is left at the path
     */
    public static boolean deletePath(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        // deleteFile only logs what it cannot remove, so the answer is checked afterwards on the
        // path itself.
        deleteFile(file);
        return !file.exists();
    }

    private static void deleteFile(File file) {
        // Children go first because File.delete removes only empty folders; listFiles gives null
        // when the folder cannot be read, and then the folder's own delete fails and is logged.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        if (file.exists() && !file.delete()) {
            LogUtil.showLog("Util", "删除失败 " + file.getAbsolutePath());
        }
    }

    /**
     * 读取输入流中的全部文本（UTF-8），读完后关闭流
     */
    public static String readDataFromFile(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole stream is gathered as bytes and decoded once, so a UTF-8 character split
            // across two 8 KB reads is not broken.
            return out.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }

    /**
     * 将assets中的文件拷贝到本地目录 destPath/destFileName（目录不存在时创建）
     *
     * @param sourceFilePath path inside the assets, e.g. www/Others/Public.zip
     * @return true when the file has been copied
     */
    public static boolean copyBigDataToSD(String destPath, String destFileName, String sourceFilePath, Context context)
            throws IOException {
        File dir = new File(destPath);
        // mkdirs is false for an existing folder too, hence the isDirectory check.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            return false;
        }
        File target = new File(dir, destFileName);
        // An asset that does not exist makes open throw IOException to the caller, before the
        // target file is created.
        InputStream in = context.getAssets().open(sourceFilePath);
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // The asset stream is closed even when creating or writing the target fails.
            in.close();
            if (out != null) {
                out.close();
            }
        }
        return true;
    }

    /**
     * 判断assets/www下是否有该文件夹（或文件）
     */
    public static boolean isTargetExistInAssets(String floderName, Context context) {
        if (floderName == null || floderName.isEmpty()) {
            return false;
        }
        try {
            // Only the direct entries of www are listed, so a name matches a top-level folder or
            // file such as Others but not Others/Public.zip.
            String[] names = context.getAssets().list("www");
            if (names != null) {
                for (String name : names) {
                    if (floderName.equals(name)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 写文本到 filePath/fileName（目录不存在时创建）
     *
     * @param isCover true replaces the file's content, false appends to it
     */
    public static boolean writeTxtToFile(String content, String filePath, String fileName, boolean isCover) {
        File dir = new File(filePath);
        if (!dir.mkdirs() && !dir.isDirectory()) {
            return false;
        }
        Writer writer = null;
        try {
            // The second FileOutputStream argument means append, so isCover true opens with append
            // false and truncates the file first.
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), !isCover), "UTF-8");
            writer.write(content);
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
