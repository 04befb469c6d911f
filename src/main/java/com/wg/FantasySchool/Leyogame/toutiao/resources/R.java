package com.wg.FantasySchool.Leyogame.toutiao.resources;

public final class R {

    public static final class xml{
        public static final int file_paths = 0x7f0f0000;
    }
    private R() {}
}
