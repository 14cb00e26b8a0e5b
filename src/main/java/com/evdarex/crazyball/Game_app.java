/*
 * Runs the game on top of SimpleApp and owns the scene objects, the audio nodes and the level
 * controller. simpleInitApp builds the objects, registers input, lets the CrossListener set up the
 * controller, loads sounds and then calls end_animation_done. restartScene swaps in a new update
 * runner, rebuilds the root node around the ball for a level, and starts a runner that fires
 * random hits while inLevel is true. The inLevel flag decides whether hits are sent to the current
 * level, and restart_level clears it before the end animation.
 */
package com.evdarex.crazyball;

import com.evdarex.crazyball.LevelControl.Modules.Controller;
import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.Objects.Animations.BallSwitchAnimation;
import com.evdarex.crazyball.Objects.Materials.Materials;
import com.evdarex.crazyball.Objects.Nodes.Arrow;
import com.evdarex.crazyball.Objects.Nodes.Ball;
import com.evdarex.crazyball.Objects.Nodes.Guid;
import com.evdarex.crazyball.Objects.Nodes.Tracker;
import com.evdarex.crazyball.Treading.Runner;
import com.evdarex.crazyball.Treading.Runners;
import com.jme3.audio.AudioData.DataType;
import com.jme3.audio.AudioNode;
import com.jme3.input.KeyInput;
import com.jme3.input.MouseInput;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.KeyTrigger;
import com.jme3.input.controls.MouseButtonTrigger;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;
import com.jme3.scene.Node;
import com.jme3.system.AppSettings;

public class Game_app extends SimpleApp {
    public final CrossListener crossListener;
    public Consts consts;
    public static Game_app game;
    public BallSwitchAnimation ballSwitchAnimation;
    public Materials materials;
    public Ball ball;
    public Guid guid;
    public Arrow arrow;
    public Controller controller;
    public Tracker tracker_progress;
    public AudioNode level_success_audio;
    public AudioNode level_failed;
    public AudioNode failed_arrow_audio;
    public AudioNode[] arrow_audios;
    public AudioNode booster_audio;
    public AudioNode scene_audio;
    /**
     * Set by destroy and cleared by restart.
     */
    public boolean destroyed = false;
    private boolean first_time = true;
    /**
     * Only when this is true do player hits and random hits reach the current level.
     */
    private boolean inLevel;

    /**
     * Sets up mouse emulation from touch, a 16-bit depth buffer with no stencil, alpha bits or
     * multisampling, and the LWJGL OpenGL2 renderer.
     */
    public static AppSettings setAppSettings(AppSettings settings) {
        settings.setEmulateMouseFlipAxis(false, false);
        settings.setEmulateMouse(true);
        settings.setUseJoysticks(false);
        settings.setEmulateKeyboard(true);
        settings.setBitsPerPixel(32);
        settings.setAlphaBits(0);
        settings.setDepthBits(16);
        settings.setSamples(0);
        settings.setStencilBits(0);
        settings.setRenderer("LWJGL-OpenGL2");
        settings.setResizable(true);
        return settings;
    }

    public boolean isInLevel() {
        return inLevel;
    }

    public void setInLevel(boolean inLevel) {
        this.inLevel = inLevel;
    }

    public Game_app(CrossListener crossListener) {
        super();
        this.crossListener = crossListener;
    }

    @Override
    public void simpleInitApp() {
        getViewPort().setBackgroundColor(new ColorRGBA(0.5f, 0.5f, 0.5f, 1.0f));
        // Needs settings, so it can only run once the app is initialised.
        consts = new Consts(settings.getWidth(), settings.getHeight());
        controller = new Controller();
        initForGame();
        // The listener receives a controller that already exists, so it can call controller.init
        // here.
        crossListener.init(this, controller);
        init_audio();
        ballSwitchAnimation = new BallSwitchAnimation();
        // Runs only after audio and ballSwitchAnimation are in place.
        controller.end_animation_done();
    }

    private boolean soundsLoaded = false;

    private void init_audio() {
        try {
            // Becomes true only when every load succeeds; any exception leaves it false, and
            // can_run_sounds then stays silent.
            soundsLoaded = false;
            level_success_audio = audio("sounds/success.ogg", DataType.Stream);
            level_failed = audio("sounds/level_failed.ogg", DataType.Stream);
            scene_audio = audio("sounds/m.ogg", DataType.Stream);
            scene_audio.setLooping(true);
            booster_audio = audio("sounds/booster.ogg", DataType.Buffer);
            failed_arrow_audio = audio("sounds/arrow_failed.ogg", DataType.Buffer);
            arrow_audios = new AudioNode[7];
            for (int i = 0; i < arrow_audios.length; i++) {
                // With i from 0 to 6 this loads arrow-01.ogg through arrow-07.ogg.
                arrow_audios[i] = audio("sounds/arrows/arrow-0" + (i + 1) + ".ogg", DataType.Buffer);
            }
            soundsLoaded = true;
        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    private void initForGame() {
        materials = new Materials();
        ball = new Ball();
        guid = new Guid();
        arrow = new Arrow();
        tracker_progress = new Tracker();
        resetCam();
        register_input();
        guiNodeinit();
    }

    private void guiNodeinit() {
        guiNode.attachChild(tracker_progress);
    }

    private void register_input() {
        // Hit is bound to D and to the left mouse button.
        getInputManager().addMapping("Hit", new KeyTrigger(KeyInput.KEY_D), new MouseButtonTrigger(MouseInput.BUTTON_LEFT));
        getInputManager().addMapping("KEY_R", new KeyTrigger(KeyInput.KEY_R));
        getInputManager().addMapping("KEY_S", new KeyTrigger(KeyInput.KEY_S));
        getInputManager().addListener(new ActionListener() {
            @Override
            public void onAction(String name, boolean keyPressed, float tpf) {
                // Releases are ignored, and nothing is handled while the host reports out_game as
                // true.
                if (!crossListener.out_game() && keyPressed)
                    switch (name) {
                        case "Hit":
                            if (inLevel) controller.currentLevel.hit();
                            break;
                        case "KEY_R":
                            game.restart_level();
                            break;
                        case "KEY_S":
                            // Unlike Hit, this runs without checking inLevel.
                            controller.currentLevel.next_rotation();
                            break;
                    }
            }
        }, "Hit", "KEY_R", "KEY_S");
    }

    private void resetCam() {
        // 43-degree field of view with the window's aspect ratio, e.g. 360/520 is about 0.69; near
        // plane 0.02, far plane 200.
        cam.setFrustumPerspective(43, (float) settings.getWidth() / settings.getHeight(), 0.02f, 200f);
        cam.setLocation(new Vector3f(0f, 0, 7f));
        // Camera sits at z = 7 and looks slightly down, at y = -0.5.
        cam.lookAt(new Vector3f(0f, -0.5f, 0), Vector3f.UNIT_Y);
    }

    @Override
    public void destroy() {
        // updateStatus(true) is sent to update_thread before the engine is torn down.
        update_thread.updateStatus(true);
        destroyed = true;
        super.destroy();
        System.gc();
    }

    @Override
    public void stop(boolean waitFor) {
        update_thread.updateStatus(true);
        super.stop(waitFor);
    }

    @Override
    public void restart() {
        destroyed = false;
        // The update runner is started again before SimpleApp restarts.
        update_thread.Start();
        super.restart();
    }

    public void restart_level() {
        if (isInLevel()) {
            // Cleared first, so hits stop and further calls do nothing until a level sets it
            // again.
            setInLevel(false);
            game.ballSwitchAnimation.EndAnimation();
        }
    }

    public void restartScene(Level level) {
        // Sends updateStatus(true) to the old runner before it is replaced by a new Runners
        // instance.
        update_thread.updateStatus(true);
        update_thread = new Runners();
        update_thread.Start();
        rootNode.detachAllChildren();
        // The scene then holds only what ball.reset returns for this level.
        rootNode.attachChild(ball.reset(level));
        System.gc();
        if (can_run_sounds()) scene_audio.play();
        // Reports app_started only for the first scene, then finishes this runner, updates included.
        new Runner(first_time) {
            float time = 1;

            @Override
            public void apply() {
                if (Game_app.this.first_time) {
                    Game_app.this.first_time = false;
                    crossListener.app_started();
                    finish();
                }
            }

            // Hits at random intervals of up to two seconds while a level is running.
            @Override
            public final void update(float five_tpf, int time_units_per_frame, float tpf) {
                // With time at 1 and tpf at 0.016, the first hit comes after about 63 frames; each
                // later gap is a random value from 0 up to 2 seconds.
                time -= tpf;
                if (time > 0) return;
                time = FastMath.nextRandomFloat() * 2;
                if (isInLevel()) controller.currentLevel.hit();
            }
        };
    }

    public Node getRootNode() {
        return rootNode;
    }

    private AudioNode audio(String url, DataType type) {
        AudioNode audioNode = new AudioNode(this.getAssetManager(), url, type);
        audioNode.setDirectional(false);
        audioNode.setPositional(false);
        audioNode.setVolume(1);
        return audioNode;
    }

    public boolean can_run_sounds() {
        // Reads through the static game reference, so sounds need a full load and the host's
        // permission.
        return game.soundsLoaded && game.crossListener.is_audio_Enabled();
    }
}
