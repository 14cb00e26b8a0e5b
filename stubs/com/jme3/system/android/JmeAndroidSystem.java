/*
 * Stand-in for jme3-android's JmeAndroidSystem (jme3-android is not served on Maven Central).
 * JmeSystem loads it when jme3-desktop is absent, as on Android and in the Robolectric tests:
 * it makes the stand-in OGLESContext, a silent audio renderer and an asset manager whose config
 * adds a png loader and jme3-jogg's ogg loader to jme3-core's general one.
 */
package com.jme3.system.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jme3.audio.AudioRenderer;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeContext;
import com.jme3.system.JmeSystemDelegate;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;

public class JmeAndroidSystem extends JmeSystemDelegate {
    private static View view;

    public static void setView(View view) {
        JmeAndroidSystem.view = view;
    }

    @Override
    public void writeImageFile(OutputStream outStream, String format, ByteBuffer imageData, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        imageData.rewind();
        bitmap.copyPixelsFromBuffer(imageData);
        bitmap.compress(format.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, outStream);
        bitmap.recycle();
    }

    @Override
    public URL getPlatformAssetConfigURL() {
        return JmeAndroidSystem.class.getResource("Android.cfg");
    }

    @Override
    public JmeContext newContext(AppSettings settings, JmeContext.Type contextType) {
        initialize(settings);
        OGLESContext context = new OGLESContext();
        context.setSettings(settings);
        return context;
    }

    @Override
    public AudioRenderer newAudioRenderer(AppSettings settings) {
        return new SilentAudioRenderer();
    }

    @Override
    public void initialize(AppSettings settings) {
        initialized = true;
    }

    @Override
    public void showSoftKeyboard(boolean show) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) manager.showSoftInput(view, 0);
        else manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
