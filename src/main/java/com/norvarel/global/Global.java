/*
 * A static slot holding the running game activity for static code elsewhere.
 */
package com.norvarel.global;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Global {
    public static Cocos2dxActivity activity;
}
