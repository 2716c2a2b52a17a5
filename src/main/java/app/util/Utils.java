/*
 * Static Android helpers whose only shared state is the cache directory: getCacheDir picks an app
 * folder on mounted external storage or else the internal cache, and rotateImage,
 * createNewCacheFile, deleteCacheDir and compressImage all work inside it. Image handling has two
 * paths: rotateImage reads the EXIF orientation, decodes a sampled bitmap and writes a rotated
 * JPEG copy. compressImage downsamples and re-encodes until the file fits the byte limit in
 * Constants. Both return the input file when they fail. The other methods each wrap one platform
 * or library call: package info, the keyboard, content URIs, Base64, connectivity, dialing and a
 * character check.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evbevio.yundanche.R;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;

/**
 * 工具类
 */

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * 获取版本名称
     * @param context
     * @return
     */
    public static String getVersionName(Context context){

        // Returned unchanged when the package lookup throws NameNotFoundException.
        String versionName = "1.0.0";
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);

            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 收回输入法键盘
     *
     * @param context
     */
    public static void closeInputMethod(Context context, IBinder token) {
        // Takes the window token of a view in the target window; BaseActivity passes its content
        // view's token on every touch that no child view handles.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }

    public static void hideSoftInput(EditText et) {
        // A null field is ignored rather than throwing.
        if (et != null) {
            InputMethodManager imm = (InputMethodManager) et.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    /**
     * 获取SD卡文件夹(有SD卡优先取SD卡 否则取内存文件夹)
     *
     * @return
     */
    public static File getCacheDir(Context context) {
        File cacheDir;
        // External storage is used only when it is mounted. The folder is named by the app_name_en
        // string and is created when absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), "/" + context.getString(R.string.app_name_en) + "/");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        } else {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    /**
     * 清除缓存文件夹
     * @param context
     */
    public static void deleteCacheDir(Context context) {
        // Deletes the whole folder, itself included, and suppresses any failure; the next
        // getCacheDir call recreates the external folder.
        File file = getCacheDir(context);
        // Removes the cached files with the folder.
        FileUtils.deleteQuietly(file);
    }

    //用于生成不重复的文件名
    public static File createNewCacheFile(Context context) {
        // The name is the hash of the current time in milliseconds; only the File object is made,
        // not the file on disk.
        String filename = String.valueOf(new Date().hashCode());
        return new File(getCacheDir(context), filename);
    }

    public static String rotateImage(Context context, String imgPath) {
        String rotateFile = imgPath;
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            int degree = 0;
            // Only the three plain rotations map to a degree; mirrored orientations and a missing
            // tag leave degree 0, and the input path comes back untouched.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
            if (degree != 0) {
                // The name comes from the source path's hash, so a second call for the same image
                // reuses the earlier rotated file instead of decoding again.
                rotateFile = new File(getCacheDir(context), String.valueOf(imgPath.hashCode())).getPath();
                if (null == rotateFile || !new File(rotateFile).exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Also applies to the full decode below, at 2 bytes per pixel instead of 4.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // This first pass reads only the dimensions into options, which
                    // generateSimpleSize needs.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imgPath, options);
                    if (options.outWidth >= 0 && options.outHeight >= 0) {
                        options.inJustDecodeBounds = false;
                        // Sets inSampleSize from the bounds just read; after the real decode,
                        // outWidth and outHeight hold the sampled size that createBitmap uses.
                        generateSimpleSize(context, options);
                        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(degree);
                        // Rotating through the matrix swaps width and height for 90 and 270
                        // degrees; filtering is on.
                        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true);
                        if (null != rotateBitmap) {
                            bitmap.recycle();
                            // Written beside it first and renamed when complete, so a failed
                            // write never leaves a file that later calls take as rotated.
                            File part = new File(rotateFile + ".part");
                            try (FileOutputStream stream = new FileOutputStream(part)) {
                                rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            }
                            part.renameTo(new File(rotateFile));
                            rotateBitmap.recycle();
                        }
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            // Caught apart from other errors so that a bitmap too large for memory is logged
            // instead of crashing the caller.
            Logger.e("can't rotate image, OutOfMemoryError!!!");
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
        }
        // No rotated copy was made (the decode or the write failed): the input path is returned.
        if (!new File(rotateFile).exists()) {
            rotateFile = imgPath;
        }

        return rotateFile;
    }

    private static void generateSimpleSize(Context context, BitmapFactory.Options options) {
        // Density is truncated before multiplying: 2.75 gives 2, so maxSize is 960. A 4000x3000
        // image then gives 4 and 3, so inSampleSize is 4. An image under 960 on both sides gives
        // 0, which is raised to 1, meaning full size.
        int maxSize = 480 * (int) context.getResources().getDisplayMetrics().density;
        int widthSize = options.outWidth / maxSize;
        int heightSize = options.outHeight / maxSize;
        options.inSampleSize = Math.max(widthSize, heightSize);
        if (options.inSampleSize < 1) {
            options.inSampleSize = 1;
        }
    }

    /**
     * Constructs an absolute path string to a file using an Android URI.
     * The file referenced by the URI does not have to exist.
     *
     * @param context a context for looking up a colum using {@link ContentResolver#query(android.net.Uri, String[], String, String[], String)}
     * @param uri a URI retrieved from an intent using {@link android.content.Intent#getData()}
     * @return a file path, else if the URI is invalid null
     */
    public static String uriToFilePath(Context context, Uri uri) {
        String result = null;
        if(uri != null) {
            // Non-content and scheme-less URIs return their path as it is; a null uri returns
            // null.
            result = uri.getPath();
            if(uri.getScheme() != null) {
                if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                    ContentResolver cr = context.getContentResolver();
                    String DATA = "_data";
                    // Only the legacy "_data" column is read; a provider without it, or a null
                    // cursor, is not handled.
                    Cursor cursor = cr.query(uri, new String[]{ DATA }, null, null, null);

                    // An empty cursor keeps the uri.getPath() value.
                    if (cursor.moveToFirst()){
                        int originalImageIndex = cursor.getColumnIndexOrThrow(DATA);
                        result = cursor.getString(originalImageIndex);
                    }
                    cursor.close();
                }
            }
        }
        return result;
    }

    public static String encodeFileToBase64(File filePath){
        String base64Encoded = null;
        try {
            // Reads the whole file into memory; a read failure returns null.
            byte[] image = FileUtils.readFileToByteArray(filePath);
            byte[] base64EncodedByte = Base64.encodeBase64(image);
            // Base64 output is ASCII, so decoding it as UTF-8 is exact.
            base64Encoded = new String(base64EncodedByte, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64Encoded;
    }

    /**
     * 图片压缩
     * @param imgFile
     * @return
     */
    public static File compressImage(Context context, File imgFile){

        File newImgFile = imgFile;

        // Files at or under the limit are returned as they are, and no cache file is made.
        if(imgFile.length() > Constants.MAX_IMAGE_LENGTH){
            //create a new file
            newImgFile = createNewCacheFile(context);
            try {
                BitmapFactory.Options boundOptions = new BitmapFactory.Options();
                boundOptions.inJustDecodeBounds = true;

                // Each pass decodes the current imgFile, which after the first pass is the cache
                // file itself.
                do{
                    BitmapFactory.decodeFile(imgFile.getAbsolutePath(), boundOptions);

                    float scaleX = boundOptions.outWidth * 1.0f / Constants.MAX_IMAGE_WIDTH;
                    float scaleY = boundOptions.outHeight * 1.0f / Constants.MAX_IMAGE_HEIGHT;

                    // The scale is never below 2, so every pass at least halves each side.
                    // Example: a 3000x4000 image gives scaleX 6.25 and scaleY 5, so inSampleSize
                    // is 7 on the first pass; later passes on the smaller file use 2.
                    float maxScale = Math.max(Math.max(scaleX, scaleY), 2.0f);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = (int)Math.ceil(maxScale);
                    // The decode reads imgFile fully before the stream below opens newImgFile.
                    // From the second pass on, these are the same file, and opening the stream
                    // truncates it, so this order must stay.
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                    // The stream is closed before the size check below reads the file.
                    try (FileOutputStream out = new FileOutputStream(newImgFile)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    //recycle
                    bitmap.recycle();
                    // Later passes read the output of this one, and the loop test measures it.
                    imgFile = newImgFile;
                }while(imgFile.length() > Constants.MAX_IMAGE_LENGTH);

            } catch (IOException e) {
                e.printStackTrace();
                // Returns imgFile: the input when the first pass failed, the cache file otherwise.
                newImgFile = imgFile;
            } catch (OutOfMemoryError oom){
                Logger.e("compressImage OutOfMemoryError!!!");
                newImgFile = imgFile;
            }
        }

        return newImgFile;
    }

    /**
     * 网络是否可用
     * @param context
     * @return
     */
    public static boolean checkNetworkAvailable(Context context) {
        boolean isAvailable = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // The result is false when there is no connectivity service or no active network.
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                isAvailable = true;
            }

        }
        return isAvailable;
    }

    public static void callPhone(Context context,String phone) throws SecurityException{//获取CALL_PHONE权限
        // ACTION_CALL places the call without a dialer screen, so CALL_PHONE must be granted;
        // without it startActivity throws the declared SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 检测是否有emoji表情
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // A null source throws; an empty one returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // The helper returns true for allowed characters, so any char outside its ranges
            // counts as emoji. The surrogate halves 0xD800–0xDFFF, which every character above
            // 0xFFFF is stored as, lie outside, so any such character makes this return true.
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是Emoji
     * @param codePoint
     * @return 如果不是Emoji,返回true,否则返回false
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Allowed are NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD; other control characters
        // below 0x20, 0xFFFE and 0xFFFF count as emoji.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000)&&(codePoint <= 0x10FFFF));
    }
}
