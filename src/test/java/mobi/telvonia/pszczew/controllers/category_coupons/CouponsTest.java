package mobi.telvonia.pszczew.controllers.category_coupons;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.ModuleTest;
import mobi.telvonia.pszczew.controllers.category_coupons.details.CouponDetailsController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CouponsTest extends ModuleTest {
    @Test
    public void discoveredCouponShowsItsCodeAndEan() {
        openModule(10);
        tap(top().getView().findViewById(R.id.coupons_recycler_view), 0);
        tap(top().getView().findViewById(R.id.coupons_recycler_view), 0);
        assertTrue(top() instanceof CouponDetailsController);
        View view = top().getView();
        assertTrue(waitFor(() -> "Kawa gratis".equals(text(view, R.id.coupon_text_title))));
        assertEquals("100 %", text(view, R.id.coupon_text_discount_text));
        view.findViewById(R.id.coupon_text_discover).performClick();
        assertTrue(waitFor(() -> "5901234123457".equals(text(view, R.id.coupon_discover_ean_text))));
        assertNotNull(((ImageView) view.findViewById(R.id.coupon_discover_ean)).getDrawable());
    }
}
