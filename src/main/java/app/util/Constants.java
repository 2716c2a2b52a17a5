/*
 * Shared constants: eight string keys, the image limits used by Utils.compressImage and a map
 * range value.
 */
package app.util;

public class Constants {
    public static final String APP_ARGUMENT = "appArgument";
    public static final String APP_INFO = "appInfo";
    public static final String DEPOSIT_ARGUMENT = "depositArgument";
    public static final String CHARGE_ARGUMENT = "chargeArgument";
    public static final String LAW_ARGUMENT = "lawArgument";
    public static final String SYS_SETTING = "sysSetting";
    public static final String REGISTER_ARGUMENT = "registerArgument";
    public static final String CURRENT_ORDER = "currentOrder";
    public static final int MAX_IMAGE_WIDTH = 480;
    public static final int MAX_IMAGE_HEIGHT = 800;
    /**
     * 300 * 1024 = 307200 bytes; compressImage keeps downsampling until the file is at or below
     * this.
     */
    public static final int MAX_IMAGE_LENGTH = 300 * 1024; //单位byte
    public static final int MAP_POI_RANGE = 1000;//定位配置
}
