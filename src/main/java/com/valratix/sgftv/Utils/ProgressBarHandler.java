/*
 * Overlays a centered gray indeterminate spinner on an activity's window and toggles it together
 * with a window flag that makes the whole window ignore touches. The constructor attaches the
 * overlay once and leaves it hidden; each show must be followed by dismiss, or the window stays
 * untouchable.
 */
package com.valratix.sgftv.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class ProgressBarHandler {
    private ProgressBar mProgressBar;
private Context mContext;
    public ProgressBarHandler(Context context) {
        this.mContext=context;
        // The context must be an Activity; the overlay goes on the root above the content view,
        // covering the activity's own layout.
        ViewGroup layout = (ViewGroup) ((Activity)context).findViewById(android.R.id.content).getRootView();

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        mProgressBar.setIndeterminate(true);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout rl = new RelativeLayout(context);

        rl.setGravity(Gravity.CENTER);
        rl.addView(mProgressBar);

        layout.addView(rl, params);

        // Starts hidden and touchable; nothing in this class removes the overlay afterwards.
        dismiss();
    }

    public void show() {
        // Block touches on the window while the progress bar is shown
        ((Activity) mContext).getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        ((Activity) mContext).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // INVISIBLE rather than GONE, so the full-size overlay keeps its layout space.
        mProgressBar.setVisibility(View.INVISIBLE);
    }


}
