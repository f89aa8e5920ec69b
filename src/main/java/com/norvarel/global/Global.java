package com.norvarel.global;

import android.app.Activity;

public class Global {
    public static Activity activity;
}
