/*
 * Embeds a jMonkeyEngine application in a retained Android fragment. onCreate builds and starts
 * the game with OpenAL audio settings, then registers the fragment as the OpenGL ES context's
 * system listener, and onCreateView supplies the GL surface the engine renders into. The engine
 * calls back through initialize, reshape, update, requestClose and destroy, and these forward to
 * the application. Fragment resume and pause drive gainFocus and loseFocus, so rendering, audio
 * and sensors stop and restart with the activity. The back key is remapped to a touch trigger and
 * handed to the activity on the UI thread.
 */
package com.evdarex.crazyball.ui.Lib;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.ui.Android;
import com.evdarex.crazyball.ui.DialogController;
import com.evdarex.crazyball.ui.MainActivity;
import com.jme3.app.LegacyApplication;
import com.jme3.audio.AudioRenderer;
import com.jme3.input.JoyInput;
import com.jme3.input.TouchInput;
import com.jme3.input.android.AndroidSensorJoyInput;
import com.jme3.input.controls.TouchListener;
import com.jme3.input.controls.TouchTrigger;
import com.jme3.input.event.TouchEvent;
import com.jme3.system.AppSettings;
import com.jme3.system.SystemListener;
import com.jme3.system.android.JmeAndroidSystem;
import com.jme3.system.android.OGLESContext;
import com.jme3.util.AndroidLogHandler;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

@TargetApi(11)
public class GameView extends Fragment implements
    TouchListener,
    View.OnLayoutChangeListener,
    SystemListener{

    /**
     * Mapping name shared by the registration in initialize and the match in onTouch, so both must
     * use this same string.
     */
    private final String ESCAPE_EVENT = "TouchEscape";
    private MainActivity mainActivity;
    private static final Logger logger = Logger.getLogger(GameView.class.getName());
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The cast requires the host activity to be MainActivity, and the fragment publishes
        // itself on that activity so other code can reach it.
        mainActivity = (MainActivity) getActivity();
        mainActivity.gameView = this;
        // Runs before the engine starts, so engine logging goes to the Android log from the first
        // message.
        initializeLogHandler();

        super.onCreate(savedInstanceState);

        // Because the instance is retained, app survives activity recreation and is built only
        // when absent, as on first creation or after onDestroy has cleared it.
        if (app == null){
            app = new Game_app(new Android(mainActivity));
        }

        AppSettings settings = new AppSettings(true);

        settings.setAudioRenderer("OpenAL_SOFT");

        // Settings are applied before start, since the context is created from them when the app
        // starts.
        app.setSettings(Game_app.setAppSettings(settings));
        app.start();

        ((OGLESContext) app.getContext()).setSystemListener(this);

        // Keeps the running engine across configuration changes instead of tearing it down with
        // the activity.
        setRetainInstance(true);
    }

    /**
     * Null before onCreate and again after onDestroy or finish_game_view, which is why the focus
     * and destroy callbacks check it.
     */
    private LegacyApplication app = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // create the OpenGL view
        view = ((OGLESContext) app.getContext()).createView(getActivity());
        // Registers the surface with the engine's Android system layer; onDestroyView clears this
        // registration.
        JmeAndroidSystem.setView(view);
        view.addOnLayoutChangeListener(this);
        view.refreshDrawableState();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        gainFocus();
    }

    @Override
    public void onPause() {
        loseFocus();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detaches the surface and drops the listener and every reference to it, so the destroyed
        // view hierarchy is not kept alive.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.removeOnLayoutChangeListener(this);
        view = null;
        JmeAndroidSystem.setView(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (app != null) {
            // Passing false stops the engine without waiting for its thread to finish.
            app.stop(false);
        }
        app = null;
        super.onDestroy();
    }

    @Override
    public void handleError(String title, Throwable thrown) {
        // If a dialog is wanted, first define a title and a message:
        String stMessage = "";
        if (thrown != null) {
            StringWriter writer = new StringWriter(100);
            thrown.printStackTrace(new PrintWriter(writer));
            stMessage = writer.toString();
        }
        // With a null title and a thrown exception, the message is "Uncaught Exception", a
        // newline, then the stack trace text.
        final String message = (title != null ? title : "Uncaught Exception") + "\n" + stMessage;
        if (thrown != null) {
            thrown.fillInStackTrace();
        }
        logger.log(Level.SEVERE, message);

        // Whichever button is pressed, the activity is closed, because act ignores its flags.
        new DialogController(mainActivity, message, new DialogController.DialogActions() {
            @Override
            public void act(boolean yes, boolean no, boolean cancel) {
                mainActivity.finish();
            }
        }, DialogController.dialog_type.ok);

    }

    private void initializeLogHandler() {
        // clear the log handler
        final LogManager logManager = LogManager.getLogManager();
        final Logger rootLogger = logManager.getLogger("");
        final  Handler[] handlers = rootLogger.getHandlers();
        // Removes every existing root handler, so output is not duplicated by earlier handlers.
        for (Handler handler : handlers) {
            // Logs each removal only when the root level is FINE or finer.
            if (rootLogger.getLevel() != null && rootLogger.getLevel().intValue() <= Level.FINE.intValue()) {
                Log.v("AndroidHarness", "Removing Handler class: " + handler.getClass().getName());
            }
            rootLogger.removeHandler(handler);
        }

        // create the new android log handler
        final Handler androidHandler = new AndroidLogHandler();
        rootLogger.addHandler(androidHandler);

        // The handler itself passes every level, so filtering is left to the loggers.
        androidHandler.setLevel(Level.ALL);
    }

    private GLSurfaceView view;

    @Override
    public void initialize() {
        app.initialize();

        // Removes the engine's default exit binding so the back key reaches this fragment instead
        // of closing the application.
        if (app.getInputManager().hasMapping("SIMPLEAPP_Exit")) {
            app.getInputManager().deleteMapping("SIMPLEAPP_Exit");
        }
        app.getInputManager().addMapping(ESCAPE_EVENT, new TouchTrigger(TouchInput.KEYCODE_BACK));
        app.getInputManager().addListener(this, ESCAPE_EVENT);
    }

    @Override
    public void onTouch(String name, TouchEvent evt, float tpf) {
        TouchEvent.Type eventType = evt.getType();

        // Reacts only on key release, so one press triggers once, and the listener runs during the
        // engine update rather than on the UI thread.
        if (name.equals(ESCAPE_EVENT) && eventType == TouchEvent.Type.KEY_UP) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.handleBack();
                }
            });
        }
    }

    @Override
    public void onLayoutChange(View viewFromCallback, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas) {
    }

    /**
     * The engine-driven callbacks below forward directly to the application.
     */
    @Override
    public void reshape(int w, int h) {
        app.reshape(w, h);
    }

    @Override
    public void update() {
        app.update();
    }

    @Override
    public void requestClose(boolean esc) {
        app.requestClose(esc);
    }
    @Override
    public void destroy() {
        if (app != null) {
            app.destroy();
        }
    }

    @Override
    public void gainFocus() {
        // On resume the surface restarts first, then audio, then the app regains focus.
        if (view != null) {
            view.onResume();
        }
        if (app != null) {
            AudioRenderer audioRenderer = app.getAudioRenderer();
            if (audioRenderer != null) {
                audioRenderer.resumeAll();
            }

            app.gainFocus();
        }
    }

    @Override
    public void loseFocus() {
        // Pausing runs in reverse order: the app loses focus first, then the surface pauses, then
        // audio and sensors stop.
        if (app != null) {
            app.loseFocus();
        }

        if (view != null) {
            view.onPause();
        }

        if (app != null) {

            AudioRenderer audioRenderer = app.getAudioRenderer();
            if (audioRenderer != null) {
                audioRenderer.pauseAll();
            }
            if (app.getContext() != null) {
                JoyInput joyInput = app.getContext().getJoyInput();
                if (joyInput != null) {
                    // Only the sensor-backed joystick input has sensors to pause.
                    if (joyInput instanceof AndroidSensorJoyInput) {
                        ((AndroidSensorJoyInput) joyInput).pauseSensors();
                    }
                }
            }
        }
    }

    public void finish_game_view(){
        // Passing true blocks until the engine has stopped, and the reference is then cleared so
        // later lifecycle callbacks skip it.
        if(app != null)
            app.stop(true);

        app = null;
        destroy();
    }
    private final int maxResolutionDimension = 1;

    private int viewWidth = 0;
    private int viewHeight = 0;
}
