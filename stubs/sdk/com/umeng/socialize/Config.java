// Stand-in for the share SDK's global switches (com.umeng.socialize.Config): which build of a mini program a
// mini-program share opens (0 release, 1 test, 2 preview).
package com.umeng.socialize;

public final class Config {
    static int miniType = 0;

    public static void setMiniTest() {
        miniType = 1;
    }

    public static void setMiniPreView() {
        miniType = 2;
    }
}
