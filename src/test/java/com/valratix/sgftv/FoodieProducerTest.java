/*
 * Walks the Foodie Friend path from category to products to product detail, and the Producer
 * Partner path one level deeper, checking titles and texts on each screen. harbourGrill chains two
 * tapInto calls so that several tests start from the same detail screen; tapInto waits for the
 * adapter, taps, checks the row count and consumes the started intent through follow. The detail
 * tests then check the description HTML, the image slots, which link icons are active, the intents
 * their taps start, the map marker and camera, and the permission step before a phone call.
 */
package com.valratix.sgftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valratix.sgftv.Utils.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Foodie Friend and Producer Partner: categories, products, product detail and its links. */
public class FoodieProducerTest extends AppTest {

    /** Taps the row once loaded, checks the row count, and opens the screen the tap started. */
    private static <T extends Activity> T tapInto(Activity screen, int viewId, int rows, int position, Class<T> next) {
        AdapterView<?> view = screen.findViewById(viewId);
        tapWhenLoaded(view, position);
        assertEquals(rows, view.getAdapter().getCount());
        // follow consumes the queued intent, so a later getNextStartedActivity on the same screen
        // sees only what happens after this tap.
        return follow(screen, next);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Product 711 of the stand-in: Harbour Grill, with a location, a phone and no Twitter. */
    private static FoodieFriendDetailActivity harbourGrill() {
        FoodieFriendActivity categories = open(FoodieFriendActivity.class);
        FoodieFriendProductsActivity products = tapInto(categories, R.id.gridView_FoodieFriend, 2, 0, FoodieFriendProductsActivity.class);
        assertEquals("Restaurants", text(products, R.id.toolbar_title));
        // Row 0 is taken in both grids; the "Restaurants" title shows that the tapped category's
        // name reached the products screen.
        return tapInto(products, R.id.gridView_FoodieFriendProducts, 2, 0, FoodieFriendDetailActivity.class);
    }

    private static int artOf(ImageView icon) {
        // The wait covers icon art that is set some time after the screen opens.
        idleUntil(() -> icon.getDrawable() != null);
        // Reads which drawable resource built the bitmap, so the tests compare resource ids rather
        // than pixels.
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void foodieCategoryOpensItsProductsAndTheProductDetail() {
        FoodieFriendDetailActivity detail = harbourGrill();
        assertEquals("Harbour Grill", text(detail, R.id.toolbar_title));
        assertEquals("Harbour Grill, Pier 4", text(detail, R.id.textView_FoodieDetail_Title));
        WebView description = detail.findViewById(R.id.webView_FoodieDetail_Description);
        // The description is loaded into the WebView as HTML data; the check looks for the raw
        // markup, tags included, inside the loaded data.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Grilled fish and <b>local</b> oysters."));
        // All four image slots are expected to show the same drawable resource for this product.
        for (int id : new int[]{R.id.imageView_FoodieDetail_img1, R.id.imageView_FoodieDetail_img2, R.id.imageView_FoodieDetail_img3, R.id.imageView_FoodieDetail_img4}) {
            assertEquals(R.drawable.top, shadowOf(((ImageView) detail.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void linkIconsAreEnabledOnlyWhereTheProductHasTheLink() {
        FoodieFriendDetailActivity detail = harbourGrill();
        ImageView facebook = detail.findViewById(R.id.imageView_FoodieProduct_facebook);
        ImageView twitter = detail.findViewById(R.id.imageView_FoodieProduct_twiter);
        // A link the product has gives the full icon; a missing link gives the disabled art and,
        // checked next, no click listener.
        assertEquals(R.drawable.facebook_big, artOf(facebook));
        assertEquals(R.drawable.twitter_disable, artOf(twitter));
        assertFalse(twitter.hasOnClickListeners());

        // Clicking an active icon opens ShopActivity with the link and a label naming the site.
        facebook.performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Facebook", page.getStringExtra(Constant.str_Class));
        assertEquals("https://www.facebook.com/harbourgrill.example", page.getStringExtra(Constant.str_Url));

        // The earlier read consumed the Facebook intent, so this read gets the web-shop intent.
        detail.findViewById(R.id.imageView_FoodieProduct_webshop).performClick();
        assertEquals("https://shop.harbourgrill.example", shadowOf(detail).getNextStartedActivity().getStringExtra(Constant.str_Url));
    }

    @Test
    public void mapShowsTheProductAtItsLocation() {
        FoodieFriendDetailActivity detail = harbourGrill();
        // Fine location is granted before the map opens; the last assertion expects the
        // my-location layer to be on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        detail.findViewById(R.id.imageView_FoodieProduct_googlemap).performClick();
        MapsActivity maps = follow(detail, MapsActivity.class);

        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        assertEquals(1, map[0].getMarkers().size());
        MarkerOptions marker = map[0].getMarkers().get(0);
        assertEquals("Harbour Grill", marker.getTitle());
        // Marker and camera both sit at the product's coordinates; the delta of 1e-9 allows only
        // rounding noise, and the zoom must equal 13 exactly.
        assertEquals(59.3293, marker.getPosition().latitude, 1e-9);
        assertEquals(18.0686, marker.getPosition().longitude, 1e-9);
        assertEquals(59.3293, map[0].getCamera().target.latitude, 1e-9);
        assertEquals(13f, map[0].getCamera().zoom, 0f);
        assertTrue(map[0].isMyLocationEnabled());
    }

    @Test
    public void callAsksForThePermissionThenDials() {
        FoodieFriendDetailActivity detail = harbourGrill();
        // Discards any intent the detail screen has started so far, so the next read belongs to
        // the call tap.
        shadowOf(detail).getNextStartedActivity();
        detail.findViewById(R.id.imageView_FoodieProduct_call).performClick();
        // Without the permission, the click starts the system permission request rather than a
        // call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The result callback is driven by hand, with request code 1 and a granted result, after
        // the permission is granted; it must then start the call to the product's number.
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:+4681234567"), call.getData());
    }

    @Test
    public void producerCategoryOpensSubcategoriesProductsAndDetail() {
        ProducerPartnerActivity categories = open(ProducerPartnerActivity.class);
        // Producer Partner has one level more than Foodie Friend: category, subcategory, products,
        // detail, each reached through row 0 of a grid with 2 rows.
        ProducerPartnerProductActivity subcategories = tapInto(categories, R.id.gridView_ProducerPartner, 2, 0, ProducerPartnerProductActivity.class);
        assertEquals("Dairy", text(subcategories, R.id.toolbar_title));
        ProducerPartnerProductDetailActivity products = tapInto(subcategories, R.id.gridView_ProducerPartnerProducts, 2, 0, ProducerPartnerProductDetailActivity.class);
        assertEquals("Cheese", text(products, R.id.toolbar_title));
        // The products screen uses the same grid id as the subcategory screen; findViewById
        // searches only the given activity, so the two never clash.
        ProducerPartnerDetailActivity detail = tapInto(products, R.id.gridView_ProducerPartnerProducts, 2, 0, ProducerPartnerDetailActivity.class);

        assertEquals("Cave Cheddar", text(detail, R.id.toolbar_title));
        assertEquals("Cave Cheddar from Coast Dairy", text(detail, R.id.textView_ProducerDetail_Title));
        // As with Foodie Friend, a product without a Twitter link has no click listener on that
        // icon.
        assertFalse(detail.findViewById(R.id.imageView_ProducerDetail_twiter).hasOnClickListeners());
        detail.findViewById(R.id.imageView_ProducerDetail_webshop).performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        // The web-shop tap is labelled "WebShop" rather than a site name.
        assertEquals("WebShop", page.getStringExtra(Constant.str_Class));
        assertEquals("https://shop.coastdairy.example/cheddar", page.getStringExtra(Constant.str_Url));
    }
}
