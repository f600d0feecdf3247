/*
 * Collects a contact form and hands it to an e-mail app of the user's choice instead of sending it
 * itself. onCreate sets the toolbar title from the Constant.str_Class extra and wires the submit
 * button. On a tap while online, the five fields are joined into a plain-text body, and an
 * ACTION_SEND chooser opens with a fixed recipient and subject. Offline, only an alert is shown.
 */
package com.valratix.sgftv;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valratix.sgftv.Utils.CommonMethod;
import com.valratix.sgftv.Utils.Constant;
import com.valratix.sgftv.Utils.NetworkState;

public class ContactusActivity extends AppCompatActivity {
    public static String TAG = "ContactusActivity";

    CommonMethod commonMethod = new CommonMethod();
    TextView textView_Header;
    EditText editText_Contactus_FirstName, editText_Contactus_LastName, editText_Contactus_Email, editText_Contactus_Mobile, editText_Contactus_Comments;
    Button button_Contactus_Submit;
    String str_FName, str_LName, str_Email, str_Mobile, str_Comment;

    private FirebaseAnalytics mFirebaseAnalytics;
    private Toolbar mToolbar;
    String str_Title, str_Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        toolbar_title.setTypeface(fontBold);

        // Must run before textView_Header is styled and before the button listener is attached,
        // because both use views it looks up.
        init();
        textView_Header.setTypeface(fontBold);
        // The title comes from whichever screen launched this one, passed under
        // Constant.str_Class.
        str_Title = getIntent().getStringExtra(Constant.str_Class);
        toolbar_title.setText(str_Title);

        button_Contactus_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The connectivity check comes first, so an offline tap reads no fields and
                // launches nothing.
                if (NetworkState.getInstance(ContactusActivity.this).isOnline()) {

                    // Fields are read as typed, with no checks; an empty field still produces its
                    // label followed by nothing.
                    str_Mobile = editText_Contactus_Mobile.getText().toString();
                    str_Email = editText_Contactus_Email.getText().toString();
                    str_Comment = editText_Contactus_Comments.getText().toString();
                    str_FName = editText_Contactus_FirstName.getText().toString();
                    str_LName = editText_Contactus_LastName.getText().toString();

                    // For example, first name A and last name B with the other fields empty gives
                    // the lines First Name: A, Last Name: B, E-mail:, Phone Number:, a blank line,
                    // then Comments:.
                    String shareBody = "\nFirst Name: " + str_FName + "\nLast Name: " + str_LName + "\nE-mail: " + str_Email + "\nPhone Number: " + str_Mobile + "\n\nComments: " + str_Comment;
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // The message/rfc822 type asks for apps that handle e-mail messages as share
                    // targets.
                    sharingIntent.setType("message/rfc822");
                    sharingIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Example app contact form");
                    // The chooser lets the user pick the mail app; the message is sent only if the
                    // user sends it from there.
                    startActivity(Intent.createChooser(sharingIntent, "Send e-mail"));

                } else {
                    commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, ContactusActivity.this);
                }
            }
        });
    }

    private void init() {
        textView_Header = (TextView) findViewById(R.id.textView_Header);
        editText_Contactus_FirstName = (EditText) findViewById(R.id.editText_Contactus_FirstName);
        editText_Contactus_LastName = (EditText) findViewById(R.id.editText_Contactus_LastName);
        editText_Contactus_Email = (EditText) findViewById(R.id.editText_Contactus_Email);
        editText_Contactus_Mobile = (EditText) findViewById(R.id.editText_Contactus_Mobile);
        editText_Contactus_Comments = (EditText) findViewById(R.id.editText_Contactus_Comments);
        button_Contactus_Submit = (Button) findViewById(R.id.button_Contactus_Submit);
    }
}
