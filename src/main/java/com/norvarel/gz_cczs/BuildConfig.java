package com.norvarel.gz_cczs;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
