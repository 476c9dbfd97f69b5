package mobi.telvonia.pszczew.controllers.affiliation;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.ModuleTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AffiliationTest extends ModuleTest {
    private View send(View view, String code) {
        ((EditText) view.findViewById(R.id.edit_input)).setText(code);
        view.findViewById(R.id.input_btn).performClick();
        return view;
    }

    @Test
    public void sentCodeShowsTheOffer() {
        View view = send(openModule(16).getView(), "POLEC10");
        assertTrue(waitFor(() -> "Rabat za polecenie".equals(text(view, R.id.coupon_text_title))));
        assertEquals("10% zniżki na bilety przez 7 dni.", text(view, R.id.coupon_text_description));
        assertEquals("10 %", text(view, R.id.coupon_text_discount_text));
    }

    @Test
    public void emptyFieldAndRefusedCodesToast() {
        View view = send(openModule(16).getView(), "");
        assertTrue(toasted("Uzupełnij pole!"));
        send(view, "NIEMA");
        assertTrue(toasted(view.getContext().getString(R.string.affiliation_bad_code)));
        send(view, "LATO2020");
        assertTrue(toasted(view.getContext().getString(R.string.affiliation_end_of_time)));
        send(view, "ZERO");
        assertTrue(toasted(view.getContext().getString(R.string.affiliation_out_of_stock)));
    }
}
