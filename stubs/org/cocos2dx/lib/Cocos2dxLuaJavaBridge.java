// Stand-in for the Cocos2d-x engine's hand-over to Lua functions: there is no Lua here, so each call is logged under one tag, after the name of the thread that made it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        // Nothing reaches Lua: the line is only logged, for GameTest.lua to read back. The
        // engine's native version also returns an int, which this one does not.
        Log.i(TAG, Thread.currentThread().getName() + ": call " + luaFunctionId + " " + value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        Log.i(TAG, Thread.currentThread().getName() + ": release " + luaFunctionId);
    }
}
