/*
 * Turns a contact and recipe suggestion form into a plain-text e-mail and hands it to whatever
 * mail app the user picks from a chooser. onCreate styles the toolbar, binds the views through
 * init, takes the toolbar title from the launching intent, and installs the submit listener. When
 * the device is online, a tap reads all seven inputs, builds one labelled message body and starts
 * an ACTION_SEND chooser; when it is offline, only an alert is shown. init has to run before any
 * bound view is touched, because every view field stays null until it does.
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

public class SuggestionActivity extends AppCompatActivity {

    public static String TAG = "SuggestionActivity";

    /* Declaring global variables to check the internet connection*/
    CommonMethod commonMethod = new CommonMethod();

    /*Declare a Toolbar*/
    private Toolbar mToolbar;

    private FirebaseAnalytics mFirebaseAnalytics;

    /*Declare the GUI*/
    TextView textView_Header;
    /**
     * These seven inputs are read only when Submit is tapped. Each value becomes one labelled line
     * of the message body.
     */
    EditText editText_Suggestion_FirstName, editText_Suggestion_LastName, editText_Suggestion_Email, editText_Suggestion_Mobile;
    EditText editText_Suggestion_RecipeName, editText_Suggestion_RecipeUrl, editText_Suggestion_Comments;
    Button button_Suggestion_Submit;

    /*String decalaration*/
    String str_FName, str_LName, str_Email, str_Mobile, str_Comment, str_RecipeName, str_RecipeUrl, str_Title, str_Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);

        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        // Hiding the default title leaves the custom toolbar_title TextView as the only title on
        // screen.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView textView = (TextView) mToolbar.findViewById(R.id.toolbar_title);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/din-bold.ttf");
        textView.setTypeface(myTypeface);

        // Must come before the next setTypeface call, since textView_Header is still null until
        // init binds it.
        init();

        textView_Header.setTypeface(myTypeface);

        //Receive a intent data from other activity
        Intent intent = getIntent();
        // If the launching intent has no Constant.str_Class extra, this is null and setText shows
        // an empty title.
        str_Title = intent.getStringExtra(Constant.str_Class);
        textView.setText(str_Title);

        /* Click the Submit button*/
        button_Suggestion_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the internet connection
                Boolean checkInternet = NetworkState.getInstance(SuggestionActivity.this).isOnline();
                // Values are read at tap time, so any edits made up to the press are sent. No
                // field is checked, and an empty field still produces its label followed by
                // nothing.
                if (checkInternet == true) {
                    str_Mobile = editText_Suggestion_Mobile.getText().toString();
                    str_Email = editText_Suggestion_Email.getText().toString();
                    str_Comment = editText_Suggestion_Comments.getText().toString();
                    str_FName = editText_Suggestion_FirstName.getText().toString();
                    str_LName = editText_Suggestion_LastName.getText().toString();
                    str_RecipeName = editText_Suggestion_RecipeName.getText().toString();
                    str_RecipeUrl = editText_Suggestion_RecipeUrl.getText().toString();
                    // The body starts with a newline, and blank lines split it into three groups:
                    // contact details, recipe, and comments. For example, first name "Ana" with an
                    // empty last name gives "\nFirst Name: Ana\nLast Name: \n…".
                    String email = "\nFirst Name: " + str_FName + "\nLast Name: " + str_LName + "\nE-mail: " + str_Email + "\nPhone Number: " + str_Mobile + "\n \nRecipe Name: " + str_RecipeName + "\nUrl: " + str_RecipeUrl + "\n\nComments: " + str_Comment;

                    // Hand the form over to an e-mail client
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that handle e-mail
                    // messages.
                    sendIntent.setType("message/rfc822");
                    // EXTRA_EMAIL must be a String array of recipients, even when there is only
                    // one.
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@company.example"});
                    sendIntent.putExtra(Intent.EXTRA_TEXT, email);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "SGFTV app contact form");
                    // Wrapping the intent in a chooser makes the app picker appear on every submit
                    // instead of using a saved default.
                    startActivity(Intent.createChooser(sendIntent, "Send e-mail"));

                } else {
                    // Offline, nothing is read or sent. The alert is titled with the app's action
                    // bar title string.
                    commonMethod.showListAleart(getResources().getString(R.string.actionbar_title), Constant.str_Internet_Msg, SuggestionActivity.this);
                }
            }
        });

    }

    /* Declaring methods to initiate the GUI*/
    private void init() {
        // Each id must exist in activity_suggestion, or the field stays null and the first use in
        // onCreate or the click handler fails.
        textView_Header = (TextView) findViewById(R.id.textView_Header);
        editText_Suggestion_FirstName = (EditText) findViewById(R.id.editText_Suggestion_FirstName);
        editText_Suggestion_LastName = (EditText) findViewById(R.id.editText_Suggestion_LastName);
        editText_Suggestion_Email = (EditText) findViewById(R.id.editText_Suggestion_Email);
        editText_Suggestion_Mobile = (EditText) findViewById(R.id.editText_Suggestion_Mobile);

        editText_Suggestion_RecipeName = (EditText) findViewById(R.id.editText_Suggestion_RecipeName);
        editText_Suggestion_RecipeUrl = (EditText) findViewById(R.id.editText_Suggestion_RecipeUrl);

        editText_Suggestion_Comments = (EditText) findViewById(R.id.editText_Suggestion_Comments);

        button_Suggestion_Submit = (Button) findViewById(R.id.button_Suggestion_Submit);

    }
}
