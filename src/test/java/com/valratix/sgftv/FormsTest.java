/*
 * Opens each form with a title extra, fills its fields, submits and checks the e-mail the form
 * hands to a chooser; when offline, submit shows the alert instead and starts nothing. It also
 * checks MainActivity's title and card, and builds SlidingImage_Adapter over two ads to check one
 * page and the intent its tap starts.
 */
package com.valratix.sgftv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valratix.sgftv.Adapters.SlidingImage_Adapter;
import com.valratix.sgftv.Models.AdvertiseModel;
import com.valratix.sgftv.Utils.Constant;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Contact Us, Suggest Recipe, MainActivity and the ad pager adapter. */
public class FormsTest extends AppTest {

    private static <T extends Activity> T openForm(Class<T> form, String title) {
        // The title travels as an intent extra and the toolbar must show it back, so the form
        // shows whatever label its caller sends.
        T screen = open(form, new Intent().putExtra(Constant.str_Class, title));
        assertEquals(title, ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        return screen;
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Checks that the chooser holds an e-mail to the address, with the subject, holding the lines. */
    private static void assertEmail(Activity screen, String address, String subject, String... lines) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real e-mail intent in EXTRA_INTENT; every check below runs on that
        // inner intent.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // message/rfc822 limits the chooser to apps that handle e-mail.
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{address}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(subject, email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Each line is matched as a substring, so the body may hold other text; the newlines
        // around each field pin where its value starts and ends.
        for (String line : lines) {
            assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(line));
        }
    }

    @Test
    public void contactUsSubmitHandsTheFormToAnEmailChooser() {
        ContactusActivity form = openForm(ContactusActivity.class, "Contact Us");
        fill(form, R.id.editText_Contactus_FirstName, "Ann");
        fill(form, R.id.editText_Contactus_Email, "ann@mail.example");
        fill(form, R.id.editText_Contactus_Comments, "More fish, please");
        form.findViewById(R.id.button_Contactus_Submit).performClick();
        // Last Name is left empty and must still appear with nothing after its colon; Comments
        // comes after a blank line.
        assertEmail(form, "contact@mail.example", "Example app contact form",
                "\nFirst Name: Ann\n", "\nLast Name: \n", "\nE-mail: ann@mail.example\n", "\n\nComments: More fish, please");
    }

    @Test
    public void suggestRecipeSubmitHandsTheFormToAnEmailChooser() {
        SuggestionActivity form = openForm(SuggestionActivity.class, "Suggest Recipe");
        fill(form, R.id.editText_Suggestion_RecipeName, "Fish soup");
        fill(form, R.id.editText_Suggestion_RecipeUrl, "https://recipes.example/fish-soup");
        form.findViewById(R.id.button_Suggestion_Submit).performClick();
        // Only the recipe name and URL are filled, and both must appear as their own lines in the
        // body.
        assertEmail(form, "info@company.example", "SGFTV app contact form",
                "\nRecipe Name: Fish soup\n", "\nUrl: https://recipes.example/fish-soup\n");
    }

    @Test
    public void submitOfflineShowsTheAlertInstead() {
        ContactusActivity form = openForm(ContactusActivity.class, "Contact Us");
        // Going offline after the form opens means the screen loaded normally and only the submit
        // sees the missing network.
        goOffline();
        form.findViewById(R.id.button_Contactus_Submit).performClick();
        assertEquals(Constant.str_Internet_Msg, alertMessage());
        // No chooser may start while offline.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void mainActivityShowsItsTitleAndCard() {
        MainActivity main = open(MainActivity.class);
        assertEquals("Main Activity", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(main.findViewById(R.id.cardView_img));
    }

    @Test
    public void adPagerMakesAPagePerAdAndATapOpensItsUrl() {
        // MainActivity serves only as a Context for the adapter and the pager.
        MainActivity host = open(MainActivity.class);
        List<AdvertiseModel> ads = new ArrayList<>();
        for (String name : new String[]{"spring-menu", "chef-week"}) {
            AdvertiseModel ad = new AdvertiseModel();
            ad.setStr_ImageUrl(Constant.BaseUrl + "/images/ads/" + name + ".jpg");
            ad.setStr_Url("https://www.channel.example/offers/" + name);
            ads.add(ad);
        }
        SlidingImage_Adapter adapter = new SlidingImage_Adapter(host, ads);
        ViewPager pager = new ViewPager(host);
        assertEquals(2, adapter.getCount());

        // Page 1 is the second ad; instantiateItem adds its view to the empty pager, so that view
        // becomes child 0.
        View page = (View) adapter.instantiateItem(pager, 1);
        assertEquals(page, pager.getChildAt(0));
        assertNotNull(page.findViewById(R.id.image));
        // Tapping the page must open ShopActivity with that ad's link, labelled "Advertisement".
        page.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Advertisement", intent.getStringExtra(Constant.str_Class));
        assertEquals("https://www.channel.example/offers/chef-week", intent.getStringExtra(Constant.str_Url));
    }
}
