/*
 * Shows blocking progress spinners and OK-only alerts. The two spinners live in public fields so
 * callers can dismiss them later; the two alerts share one inflated layout and differ in whether
 * they close without OK and whether OK also finishes the activity.
 */
package com.valratix.sgftv.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valratix.sgftv.R;

public class CommonMethod {
    /**
     * Each show call overwrites its field without dismissing the old dialog, so after two calls
     * only the newer one can still be reached for dismissal.
     */
    public ProgressDialog pDialog,pDialog2;
    /**
     * Not cancelable, so back and outside taps do nothing; the caller must call pDialog.dismiss()
     * itself.
     */
    public void showProgressDailogue(Context context) {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void showProgressDailogue2(Context context) {
        pDialog2 = new ProgressDialog(context);
        pDialog2.setMessage("Please wait...");
        pDialog2.setCancelable(false);
        pDialog2.show();
    }


    public  void showAlert(String title,String name,Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setView below makes the dialog its parent.
        View layout = mInflater.inflate(R.layout.alert_layout, null);
        TextView textView_DailogueTitleName=layout.findViewById(R.id.textView_DailogueTitleName);
        Button button_OK=layout.findViewById(R.id.button_OK);
        TextView textView_NameDel=layout.findViewById(R.id.textView_NameDel);
        textView_DailogueTitleName.setText(title);
        textView_NameDel.setText(name);

        // Left cancelable, so back or an outside tap also closes it without OK.
        final AlertDialog alertD = new AlertDialog.Builder(context).create();

        button_OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertD.dismiss();
            }
        });
        alertD.setView(layout);
        alertD.show();
    }
    /**
     * The context must be an Activity, since OK casts it to one to finish the screen; any other
     * Context fails with ClassCastException, but only when OK is tapped.
     */
    public  void showListAleart(String title,String name,Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mInflater.inflate(R.layout.alert_layout, null);
        TextView textView_DailogueTitleName=layout.findViewById(R.id.textView_DailogueTitleName);
        Button button_OK=layout.findViewById(R.id.button_OK);
        TextView textView_NameDel=layout.findViewById(R.id.textView_NameDel);
        textView_DailogueTitleName.setText(title);
        textView_NameDel.setText(name);

        // Not cancelable, so OK is the only way to close it, and every close also finishes the
        // activity.
        final AlertDialog alertD = new AlertDialog.Builder(context).setCancelable(false).create();

        button_OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertD.dismiss();
((Activity)context).finish();
            }
        });
        alertD.setView(layout);
        alertD.show();
    }
}
