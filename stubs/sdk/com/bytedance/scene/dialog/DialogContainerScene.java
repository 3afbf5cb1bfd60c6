// Stand-in for the Scene navigation framework: a scene that shows the Dialog
// of onCreateDialog. show(host) pushes it translucent on the host's NavigationScene; the dialog is
// shown while the scene is started, and dismissing it takes the scene off the stack.
package com.bytedance.scene.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneInternals;
import com.bytedance.scene.interfaces.PushOptions;
import com.bytedance.scene.navigation.NavigationScene;

public class DialogContainerScene extends Scene {
    /** The style value of a dialog without a title. */
    private static final int STYLE_NO_TITLE = 1;

    private int mStyle;
    private int mDialogTheme;
    private boolean mCancelable = true;
    private Dialog mDialog;

    /** Style and theme of the default dialog. */
    public void setStyle(int style, int theme) {
        mStyle = style;
        mDialogTheme = theme;
    }

    /** Only a false value is passed on, so a dialog that made itself uncancelable stays so. */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null && !cancelable) mDialog.setCancelable(false);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** Closes the dialog, which takes this scene off the stack. */
    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireSceneContext(), mDialogTheme);
        if (mStyle == STYLE_NO_TITLE) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void show(Scene hostScene) {
        SceneInternals.findNavigationScene(hostScene)
                .push(this, new PushOptions.Builder().setTranslucent(true).build());
    }

    /** An empty view in the stack; the dialog has its own window. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(requireSceneContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialog = onCreateDialog(savedInstanceState);
        if (!mCancelable) mDialog.setCancelable(false);
        mDialog.setOnDismissListener(dialog -> {
            NavigationScene navigationScene = SceneInternals.findNavigationScene(this);
            if (navigationScene != null) navigationScene.remove(this);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDialog.setOnDismissListener(null);
        mDialog.dismiss();
        mDialog = null;
    }
}
