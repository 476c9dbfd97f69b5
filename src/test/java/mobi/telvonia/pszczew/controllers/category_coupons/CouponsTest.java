/*
 * Tests the type 10 coupon module: a category row opens its coupons in the same recycler view id,
 * a coupon row opens CouponDetailsController, and tapping discover shows the code and its EAN
 * image. A refused usage request must keep the code hidden. The cache test reads the container's
 * coupon cache, keyed by coupon id, after discovering a one-time and a reusable coupon.
 */
package mobi.telvonia.pszczew.controllers.category_coupons;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import java.util.Map;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.ModuleTest;
import mobi.telvonia.pszczew.controllers.category_coupons.details.CouponDetailsController;
import mobi.telvonia.pszczew.utils.ApiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CouponsTest extends ModuleTest {
    /** From the coupon categories: opens a category, then its coupon, and discovers it. */
    private View discover(int category, int coupon) {
        // top() is looked up again for the second tap because the coupons list belongs to the
        // controller that the first tap pushed.
        tap(top().getView().findViewById(R.id.coupons_recycler_view), category);
        tap(top().getView().findViewById(R.id.coupons_recycler_view), coupon);
        assertTrue(top() instanceof CouponDetailsController);
        View view = top().getView();
        // The discover click is made only after the button has become visible.
        assertTrue(waitFor(() -> view.findViewById(R.id.coupon_text_discover).getVisibility() == View.VISIBLE));
        view.findViewById(R.id.coupon_text_discover).performClick();
        // An empty code text means the coupon is not yet discovered, so this waits until the code
        // has been filled in.
        assertTrue(waitFor(() -> !text(view, R.id.coupon_discover_ean_text).isEmpty()));
        return view;
    }

    @Test
    public void discoveredCouponShowsItsCodeAndEan() {
        openModule(10);
        View view = discover(0, 0);
        assertEquals("Kawa gratis", text(view, R.id.coupon_text_title));
        assertEquals("100 %", text(view, R.id.coupon_text_discount_text));
        assertEquals("5901234123457", text(view, R.id.coupon_discover_ean_text));
        assertNotNull(((ImageView) view.findViewById(R.id.coupon_discover_ean)).getDrawable());
    }

    @Test
    public void refusedUsageKeepsTheCodeHidden() {
        openModule(10);
        tap(top().getView().findViewById(R.id.coupons_recycler_view), 0);
        tap(top().getView().findViewById(R.id.coupons_recycler_view), 0);
        View view = top().getView();
        assertTrue(waitFor(() -> view.findViewById(R.id.coupon_text_discover).getVisibility() == View.VISIBLE));
        // Set before the click so the usage request made by discovering is the one refused.
        server.failNext("coupons/usage");
        view.findViewById(R.id.coupon_text_discover).performClick();
        // Expects idleUntil to give up with the code still empty, so the condition never became
        // true while it waited.
        assertFalse(idleUntil(() -> !text(view, R.id.coupon_discover_ean_text).isEmpty()));
    }

    @Test
    public void onlyAnUnusedOneTimeCouponIsNotCached() {
        openModule(10);
        Map<Integer, ?> cache = ApiUtils.getContainer(main).getCouponCache();
        discover(1, 0); // coupon 3: one-time, not used yet
        assertFalse(cache.containsKey(3));
        main.onBackPressed();
        // Two back presses leave the details and then the coupons list, returning to the
        // categories.
        main.onBackPressed();
        idle(500);
        discover(0, 1); // coupon 2: not one-time
        assertTrue(cache.containsKey(2));
    }
}
