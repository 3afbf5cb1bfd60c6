// Stand-in for the Scene navigation framework: a DialogContainerScene whose
// dialog is a material BottomSheetDialog holding the view of onCreateContentView.
package com.bytedance.scene.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BottomSheetDialogScene extends DialogContainerScene {
    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireSceneContext());
        dialog.setContentView(onCreateContentView(getLayoutInflater(), new FrameLayout(requireSceneContext()),
                savedInstanceState));
        return dialog;
    }

    /** The sheet's behavior, from onActivityCreated (after super) on. */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return ((BottomSheetDialog) getDialog()).getBehavior();
    }
}
