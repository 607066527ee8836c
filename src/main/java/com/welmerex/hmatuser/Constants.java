package com.welmerex.hmatuser;

/**
 * 常量
 */

public class Constants {
    /**
     * 是否需要推送
     */
    public static final String KEY_NEED_PUSH  = "KEY_NEED_PUSH";
}
