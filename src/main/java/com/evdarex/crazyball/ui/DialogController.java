/*
 * A message overlay that shows either a single OK button or yes and no buttons, and reports the
 * choice through a DialogActions callback. Construction inflates the layout, sets up the buttons
 * for the dialog type, and posts a task to the UI thread that adds the view above the current
 * panel host. The static dialogs list tracks open dialogs, so the activity can tell whether one is
 * showing and can cancel the newest on back. A button press or cancel calls the callback and then
 * hides the dialog, which clears its message and callback.
 */
package com.evdarex.crazyball.ui;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdarex.crazyball.R;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class DialogController extends LinearLayout {
    /**
     * Shared by all instances; the activity checks whether it is empty and treats the last entry
     * as the topmost dialog.
     */
    public static final ArrayList<DialogController> dialogs = new ArrayList<>();
    private DialogActions dialogActions;
    private TextView msg_text;
    public TextView yes_but;
    private TextView no_but;
    private final  MainActivity mainActivity;


    public DialogController(MainActivity mainActivity,int Strmsg, DialogActions actions, dialog_type type) {
        super(mainActivity);
        this.mainActivity = mainActivity;
        init();
        // The message is a string resource id resolved through the activity; a null type builds
        // the view but never shows it.
        if (type == dialog_type.yes_no) yes_no_dialog(mainActivity.str(Strmsg), actions);
        else if (type == dialog_type.ok) ok_dialog(mainActivity.str(Strmsg), actions);
    }
    public DialogController(MainActivity mainActivity,String msg, DialogActions actions, dialog_type type) {
        super(mainActivity);
        this.mainActivity = mainActivity;
        init();
        if (type == dialog_type.yes_no) yes_no_dialog(msg, actions);
        else if (type == dialog_type.ok) ok_dialog(msg, actions);
    }

    private void init() {
        setGravity(Gravity.CENTER);
        // The layout is inflated into this view itself, so ids can be found through either this or
        // root.
        View root =  inflate(mainActivity, R.layout.dialog, this);
        msg_text = findViewById(R.id.text);
        yes_but = root.findViewById(R.id.yes_but);
        no_but = root.findViewById(R.id.no_but);

        yes_but.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before hide, while the dialog is still attached and
                // registered.
                if (dialogActions != null) dialogActions.act(true, false, false);
                hide();
            }
        });
        no_but.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogActions != null) dialogActions.act(false, true, false);
                hide();
            }
        });
    }

    private void show() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) mainActivity.current_panel_host.getParent().getParent()).addView(DialogController.this);
                // Registration happens only when this runnable runs, so there_is_dialog stays
                // false until then.
                dialogs.add(DialogController.this);
            }
        });

    }

    private void hide() {
        ((ViewGroup) getParent()).removeView(this);
        dialogs.remove(this);
        msg_text.setText("");
        dialogActions = null;
    }

    private void ok_dialog(String msg, DialogActions actions) {
        no_but.setVisibility(GONE);
        yes_but.setVisibility(VISIBLE);
        // An OK dialog reuses the yes button, so pressing OK reports yes=true.
        yes_but.setText(android.R.string.ok);
        dialogActions = actions;
        msg_text.setText(msg);
        show();
    }

    private void yes_no_dialog(String msg, DialogActions actions) {
        no_but.setVisibility(VISIBLE);
        yes_but.setVisibility(VISIBLE);
        yes_but.setText("yes");
        no_but.setText("no");
        dialogActions = actions;
        msg_text.setText(msg);
        show();
    }

    public void cancel() {
        // Cancel reports the no flag as well as the cancel flag, so callers that check only yes or
        // no treat it like no.
        if (dialogActions != null) dialogActions.act(false, true, true);
        hide();
    }

    public interface DialogActions {
        void act(boolean yes, boolean no, boolean cancel);
    }

    public enum dialog_type {
        ok, yes_no
    }
}
