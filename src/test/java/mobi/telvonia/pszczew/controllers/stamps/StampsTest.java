/*
 * Robolectric tests of a stamp campaign reached from the stamps module. openCampaign opens module
 * 11, taps the first campaign in the list and waits until its title shows. send types a code,
 * presses the code button and reports whether the expected toast appeared.
 */
package mobi.telvonia.pszczew.controllers.stamps;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.ModuleTest;

import static org.junit.Assert.assertTrue;

public class StampsTest extends ModuleTest {
    /** Opens the first campaign from the stamps card; its view once its title shows. */
    private View openCampaign() {
        openModule(11);
        tap(top().getView().findViewById(R.id.stamps_list_recycler_view), 0);
        View view = top().getView();
        assertTrue(waitFor(() -> "Szlak zamkowy".equals(text(view, R.id.campaign_title))));
        return view;
    }

    private static boolean send(View view, String code, String toast) {
        ((EditText) view.findViewById(R.id.campaign_code_input)).setText(code);
        view.findViewById(R.id.campaign_code_button).performClick();
        return toasted(toast);
    }

    @Test
    public void stampCodeCollectsTheStamp() {
        View view = openCampaign();
        // A known code gives the success toast and changes the second stamp row (index 1) to
        // "Zebrana".
        assertTrue(send(view, "KSIEGA", "Dodano pieczątkę"));
        RecyclerView stamps = view.findViewById(R.id.campaign_stamps_recycler_view);
        assertTrue(waitFor(() -> "Zebrana".equals(text(row(stamps, 1), R.id.stamp_item_state))));
    }

    @Test
    public void emptyAndUnknownCodesToast() {
        View view = openCampaign();
        // An empty code gets a prompt to enter one, and an unknown code gets its own rejection
        // toast.
        assertTrue(send(view, "", "Wpisz kod pieczątki"));
        assertTrue(send(view, "NIEMA", "Nieznana pieczątka"));
    }
}
