package cn.dorretix.android.service.album.config;

/**
 * 文件选择模式
 */
public class SelectModeConfig {
    // 单选
    public static final int SINGLE = 1;
    // 多选
    public static final int MULTIPLE = 2;
}
