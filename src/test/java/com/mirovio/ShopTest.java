package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirovio.util.SessionManager;
import com.razorpay.CheckoutTestMode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shop jobs: browse the shop (Home's Mall tab, product list, details), order a product (form, payment, history). */
public class ShopTest extends AppTestBase {

    private static String email(String what) { return "shop-" + what + "-" + System.nanoTime() + "@example.com"; }

    /** The laid-out row of rv whose TextView textId reads text (waits for it). */
    private static View row(RecyclerView rv, int textId, String text) {
        final View[] found = new View[1];
        waitFor("a row \"" + text + "\"", () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(textId);
                if (t != null && text.equals(t.getText().toString())) { found[0] = rv.getChildAt(i); return true; }
            }
            return false;
        });
        return found[0];
    }

    private static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    private static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    private static JsonObject mallOrder(int userId) {
        JsonObject state = backend("GET", "/stub/state").getAsJsonObject("data"), found = null;
        if (state.has("mallOrders"))
            for (JsonElement e : state.getAsJsonArray("mallOrders"))
                if (e.getAsJsonObject().get("userId").getAsInt() == userId) found = e.getAsJsonObject();
        return found;
    }

    /** Home's Mall tab: banners, categories, e-puja and our products from the server. */
    private static HomeActivity mallTab() {
        HomeActivity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.tvMall));
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_layout_shopping_mall).getVisibility());
        return home;
    }

    @Test
    public void browseTheShop() {
        signedIn(email("browse"));
        HomeActivity home = mallTab();
        ViewPager banners = home.findViewById(R.id.viewPagerShop);
        waitFor("the mall banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        View puja = row(home.findViewById(R.id.rvEPujaList), R.id.tvTitleName, "Navagraha Shanti Puja");
        assertEquals("Price: \u20B9 1100", text(puja, R.id.tvPrice));
        row(home.findViewById(R.id.rvOurProductList), R.id.tvTitleName, "Yellow Sapphire 5 ct");

        click(row(home.findViewById(R.id.rvCategoryList), R.id.tv_service_category_name, "Gemstones"));
        waitForStart(ProductListActivity.class);
        ProductListActivity list = launch(ProductListActivity.class);
        assertEquals("Gemstones", text(list, R.id.tvToolbarTitle));
        View gem = row(list.findViewById(R.id.rv_blog_list), R.id.tvTitleName, "Yellow Sapphire 5 ct");
        assertEquals("Rs.5500", text(gem, R.id.tvPrice));

        click(gem.findViewById(R.id.tvTitleName));
        waitForStart(ProductDetailsActivity.class);
        ProductDetailsActivity details = launch(ProductDetailsActivity.class);
        waitFor("the product details", () -> "Yellow Sapphire 5 ct".equals(text(details, R.id.tvProductName)));
        assertEquals("Rs.5500.0", text(details, R.id.tvPrice));
        assertEquals("Certified pukhraj", text(details, R.id.tvAboutUsDetails));

        click(details.findViewById(R.id.tvBookNow));
        waitForStart(ShoppingMallFormActivity.class);
        assertEquals(2, prefs().getDataInt("ShoppingMallProductTypeId"));

        // left before the details arrive: the late answer is dropped, and the product opens again
        ActivityController<ProductDetailsActivity> left = Robolectric.buildActivity(ProductDetailsActivity.class).create();
        left.get().finish();
        left.destroy();
        ProductDetailsActivity again = launch(ProductDetailsActivity.class);
        waitFor("the product details again", () -> "Yellow Sapphire 5 ct".equals(text(again, R.id.tvProductName)));
    }

    /** Outside India (session time zone) the foreign price shows; logged out, buying asks for login. */
    @Test
    public void foreignPricesAndBuyingNeedsLogin() {
        signedIn(email("abroad"));
        new SessionManager(RuntimeEnvironment.getApplication()).setTimeZone("America/New_York");
        prefs().saveDataInt("CatId", 6);
        ProductListActivity list = launch(ProductListActivity.class);
        View puja = row(list.findViewById(R.id.rv_blog_list), R.id.tvTitleName, "Lakshmi Puja");
        assertEquals("Price: US$ 45.0", text(puja, R.id.tvPrice));
        click(puja.findViewById(R.id.tvViewDetails));
        waitForStart(ProductDetailsActivity.class);
        ProductDetailsActivity details = launch(ProductDetailsActivity.class);
        waitFor("the product details", () -> "Lakshmi Puja".equals(text(details, R.id.tvProductName)));
        assertEquals("Price: US$ 45.0", text(details, R.id.tvPrice));

        prefs().saveDataInt("Session_login", 0);
        click(details.findViewById(R.id.tvBookNow));
        waitForStart(LoginActivity.class);
        HomeActivity home = mallTab();
        click(row(home.findViewById(R.id.rvEPujaList), R.id.tvTitleName, "Lakshmi Puja").findViewById(R.id.tvBookNow));
        waitForStart(LoginActivity.class);
    }

    /** Our products -> Book Now -> form with the product type's fields -> order created -> payment unpaid -> history. */
    @Test
    public void orderAProduct() {
        int userId = signedIn(email("order"));
        HomeActivity home = mallTab();
        click(row(home.findViewById(R.id.rvOurProductList), R.id.tvTitleName, "Yellow Sapphire 5 ct").findViewById(R.id.tvBookNow));
        waitForStart(ShoppingMallFormActivity.class);
        ShoppingMallFormActivity form = launch(ShoppingMallFormActivity.class);
        // product type 2 asks for name, e-mail, mobile, country code and a comment only
        waitFor("the form fields of the product type", () -> form.findViewById(R.id.relativeLayoutEditDOB).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, form.findViewById(R.id.relativeLayoutEditFullName).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.relativeLayoutComment).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.relativeLayoutPartnerName).getVisibility());
        type(form, R.id.etFullName, "Asha Rao");
        type(form, R.id.etEmail, "asha@example.com");
        type(form, R.id.etCountryCode, "91");
        type(form, R.id.etMobileNumber, "9876543210");
        type(form, R.id.etCommet, "Ring size 7");
        click(form.findViewById(R.id.cardviewSubmit));
        waitForStart(PaymentDetailsShoppingMallProductActivity.class);

        JsonObject order = mallOrder(userId);
        assertNotNull("no mall order on the server", order);
        assertEquals(3, order.get("productId").getAsInt());
        assertEquals(5500.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals("PENDING_PAYMENT", order.get("status").getAsString());
        assertEquals(order.get("id").getAsInt(), prefs().getDataInt("IntakeId"));

        PaymentDetailsShoppingMallProductActivity pay = launch(PaymentDetailsShoppingMallProductActivity.class);
        assertEquals("\u20B95500.00", text(pay, R.id.tvProductPriceShop));
        assertEquals("\u20B9165.00", text(pay, R.id.tvProductGstShop));
        assertEquals("\u20B95665.00", text(pay, R.id.tvProductTotalShop));
        ShadowToast.reset();
        click(pay.findViewById(R.id.tvPayShop));
        assertEquals("Payment failed. Rs 5665 was not charged.", waitForToast());
        assertEquals("PENDING_PAYMENT", mallOrder(userId).get("status").getAsString());

        OrderActivity orders = launch(OrderActivity.class);
        ((ViewPager) orders.findViewById(R.id.viewPagerOrder)).setCurrentItem(4);
        View shown = row(orders.findViewById(R.id.rvOrderHistroy), R.id.tvOrderName, "Yellow Sapphire 5 ct");
        assertEquals("Order Id: " + order.get("orderId").getAsInt(), text(shown, R.id.tvOrderId));
    }

    /** Paid through the billing stand-in, the order is placed from the payment and the history opens. */
    @Test
    public void paidOrderIsPlaced() {
        int userId = signedIn(email("paid"));
        JsonObject created = backend("POST", "/mirovio/product-type/astromall/order/create?userId=" + userId + "&productId=4&quantity=1"
                + "&timezone=Asia/Kolkata&name=Asha&email=a%40b.c&mobile=9876543210&countrycode=%2B91&comment=x");
        prefs().saveDataInt("IntakeId", created.get("id").getAsInt());
        prefs().saveDataInt("ShoppingMallProductId", 4);
        prefs().saveDataString("ShoppingMallProductName", "Shree Yantra");
        prefs().saveDataString("ShoppingMallProductPrice", "751");
        prefs().saveDataFloat("ShoppingMallGST", 3);
        PaymentDetailsShoppingMallProductActivity pay = launch(PaymentDetailsShoppingMallProductActivity.class);
        CheckoutTestMode.paid("pay_t9");
        try {
            click(pay.findViewById(R.id.tvPayShop));
            waitForStart(OrderActivity.class);
        } finally {
            CheckoutTestMode.unpaid();
        }
        assertEquals("PLACED", mallOrder(userId).get("status").getAsString());
    }

    /** A field the product type asks for, left empty, stops the order. */
    @Test
    public void emptyRequiredFieldIsRefused() {
        int userId = signedIn(email("empty"));
        prefs().saveDataInt("ShoppingMallProductId", 1);
        prefs().saveDataInt("ShoppingMallProductTypeId", 1);
        prefs().saveDataString("ShoppingMallProductName", "Navagraha Shanti Puja");
        prefs().saveDataString("ShoppingMallProductPrice", "1100");
        ShoppingMallFormActivity form = launch(ShoppingMallFormActivity.class);
        waitFor("the form fields of the product type", () -> prefs().getDataFloat("ShoppingMallGST") == 18f);
        type(form, R.id.etFullName, "Asha Rao");
        click(form.findViewById(R.id.cardviewSubmit));
        assertEquals("Enter Email", ShadowToast.getTextOfLatestToast());
        assertNull(mallOrder(userId));
    }
}
