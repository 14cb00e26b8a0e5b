package com.evdarex.crazyball;

import com.evdarex.crazyball.Treading.Runners;
import com.jme3.app.LegacyApplication;
import com.jme3.app.state.AppState;
import com.jme3.input.KeyInput;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.KeyTrigger;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Node;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeContext;

/**
 * Minimal application base: attaches the root and gui scenes, maps the exit key
 * and drives the per-frame update through {@link Runners}.
 */
public abstract class SimpleApp extends LegacyApplication {
    private static final String INPUT_MAPPING_EXIT = "SIMPLEAPP_Exit";
    final Node guiNode = new Node("Gui Node");
    /**
     * The root node of the scene graph.
     * Use this node to create your scene graph.
     */
    public final Node rootNode = new Node("Root Node");
    private final AppActionListener actionListener = new AppActionListener();
    public Runners update_thread;

    SimpleApp(final AppState... initialStates) {
        super(initialStates);
        // Publishes this instance as the global game, so any subclass that is not a Game_app fails
        // here with a ClassCastException.
        Game_app.game = (Game_app) this;
        update_thread = new Runners();
    }

    @Override
    public void start() {
        // set some default settings if not set
        if (settings == null) {
            setSettings(new AppSettings(true));
        }
        setSettings(settings);

        super.start();
    }

    /**
     * Do not call manually.
     * Callback from ContextListener.
     */
    @Override
    public void initialize() {
        super.initialize();

        // The Gui bucket makes the gui node render as a screen-space overlay rather than in the 3D
        // scene.
        guiNode.setQueueBucket(RenderQueue.Bucket.Gui);
        viewPort.attachScene(rootNode);

        guiViewPort.attachScene(guiNode);


        if (inputManager != null) {
            // Escape is mapped only for a Display context. The listener is still registered, but
            // in other contexts it fires only if something else maps the exit name.
            if (context.getType() == JmeContext.Type.Display) {
                inputManager.addMapping(INPUT_MAPPING_EXIT, new KeyTrigger(KeyInput.KEY_ESCAPE));
            }

            inputManager.addListener(actionListener, INPUT_MAPPING_EXIT);
        }

        // Runs last, so the subclass can rely on the viewports, scenes and input mappings set up
        // above.
        simpleInitApp();
    }

    /**
     * Do not call manually.
     * Callback from ContextListener.
     */
    @Override
    public void update() {
        // These are the important methods to call each frame.
        timer.update();

        // The timer is advanced before this check, so after a pause tpf covers only one frame.
        // Nothing below runs while paused or at zero speed, not even rendering.
        if (speed == 0f || paused) {
            return;
        }

        float tpf = timer.getTimePerFrame();
        // update states/controls
        audioRenderer.update(tpf);

        // Runners are applied before the geometric-state refresh, so the transforms they change
        // are visible in this frame's render.
        update_thread.apply();

        rootNode.updateGeometricState();

        guiNode.updateGeometricState();

        inputManager.update(tpf);
        renderManager.render(tpf, context.isRenderable());
    }

    @Override
    public void gainFocus() {
        super.gainFocus();
        update_thread.updateStatus(false);
    }

    @Override
    public void loseFocus() {
        super.loseFocus();
        update_thread.updateStatus(true);
    }

    /**
     * Use this method to initialize the application.
     */
    protected abstract void simpleInitApp();


    private class AppActionListener implements ActionListener {
        /**
         * {@inheritDoc}
         */
        @Override
        public void onAction(final String name, final boolean isPressed, final float tpf) {
            // Only the press acts, so a key release cannot call stop a second time.
            if (!isPressed) {
                return;
            }
            if (name.equals(INPUT_MAPPING_EXIT)) {
                stop();
            }
        }
    }
}
