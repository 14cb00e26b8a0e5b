/*
 * Stand-in for jme3-android's OGLESContext (an OpenGL ES renderer; jme3-android is not served).
 * jme3-core's NullContext and NullRenderer do the work. The frame loop starts once the view
 * that createView returns is attached to a window, as the GL surface would start it. As the
 * settings ask for mouse and keyboard emulation, a tap on that view reaches the engine as mouse
 * button 0 and its keys as jME key events. An exception inside a frame goes to the system
 * listener's handleError and ends the loop.
 */
package com.jme3.system.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jme3.cursors.plugins.JmeCursor;
import com.jme3.input.KeyInput;
import com.jme3.input.MouseInput;
import com.jme3.input.RawInputListener;
import com.jme3.input.event.InputEvent;
import com.jme3.input.event.KeyInputEvent;
import com.jme3.input.event.MouseButtonEvent;
import com.jme3.system.NullContext;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class OGLESContext extends NullContext {
    private final ViewInput viewInput = new ViewInput();
    private final AtomicBoolean looping = new AtomicBoolean(false);

    @Override
    public Type getType() {
        return Type.Display;
    }

    @Override
    public void create(boolean waitFor) {
        // the frame loop waits for the view (createView)
    }

    private void startLoop() {
        if (!looping.getAndSet(true)) super.create(false);
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (RuntimeException | Error e) {
            listener.handleError("Uncaught exception thrown in " + Thread.currentThread(), e);
            deinitInThread();
        }
    }

    @Override
    public MouseInput getMouseInput() {
        return viewInput;
    }

    @Override
    public KeyInput getKeyInput() {
        return viewInput;
    }

    public GLSurfaceView createView(Context context) {
        GLSurfaceView view = new GLSurfaceView(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startLoop();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewInput.touched(event);
            }
        });
        view.setFocusable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                viewInput.key(keyCode, event);
                return false;
            }
        });
        return view;
    }

    /**
     * Touch down and up as presses and releases of mouse button 0, and the view's keys as key
     * events, handed on at the next frame.
     */
    private static class ViewInput implements MouseInput, KeyInput {
        private static final String[] KEY_ROWS = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
        private static final int[] ROW_FIRST_KEYS = {KEY_Q, KEY_A, KEY_Z};
        private final ConcurrentLinkedQueue<InputEvent> events = new ConcurrentLinkedQueue<>();
        private RawInputListener listener;
        private boolean initialized;

        boolean touched(MotionEvent event) {
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return false;
            events.add(new MouseButtonEvent(BUTTON_LEFT, action == MotionEvent.ACTION_DOWN, (int) event.getX(), (int) event.getY()));
            return true;
        }

        void key(int keyCode, KeyEvent event) {
            int key = KEY_UNKNOWN;
            if (keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BACK) key = KEY_ESCAPE;
            if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
                char letter = (char) ('A' + keyCode - KeyEvent.KEYCODE_A);
                for (int row = 0; row < KEY_ROWS.length; row++) {
                    int column = KEY_ROWS[row].indexOf(letter);
                    if (column >= 0) key = ROW_FIRST_KEYS[row] + column;
                }
            }
            events.add(new KeyInputEvent(key, (char) event.getUnicodeChar(), event.getAction() == KeyEvent.ACTION_DOWN, event.getRepeatCount() > 0));
        }

        @Override
        public void update() {
            InputEvent event;
            while ((event = events.poll()) != null) {
                if (listener == null) continue;
                if (event instanceof KeyInputEvent) listener.onKeyEvent((KeyInputEvent) event);
                else listener.onMouseButtonEvent((MouseButtonEvent) event);
            }
        }

        @Override public void initialize() { initialized = true; }
        @Override public void destroy() { initialized = false; }
        @Override public boolean isInitialized() { return initialized; }
        @Override public void setInputListener(RawInputListener listener) { this.listener = listener; }
        @Override public long getInputTimeNanos() { return System.nanoTime(); }
        @Override public void setCursorVisible(boolean visible) { }
        @Override public int getButtonCount() { return 1; }
        @Override public void setNativeCursor(JmeCursor cursor) { }
        @Override public String getKeyName(int key) { return String.valueOf(key); }
    }
}
