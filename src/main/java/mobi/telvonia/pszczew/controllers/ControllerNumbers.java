/*
 * Turns a typed exhibit number into a details screen. The open button's click handler reads the
 * input field at the moment of the tap. It either shows a short toast or pushes an ItemController
 * for that number through ViewUtils.pushController under the tag "ItemController".
 */
package mobi.telvonia.pszczew.controllers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.bluelinelabs.conductor.Controller;

import mobi.telvonia.pszczew.R;
import mobi.telvonia.pszczew.controllers.nested.details.ItemController;
import mobi.telvonia.pszczew.utils.ViewUtils;

/**
 * The exhibit number screen: the typed number opens that exhibit's details.
 */
public class ControllerNumbers extends Controller {

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        View view = inflater.inflate(R.layout.controller_numbers, container, false);
        EditText input = view.findViewById(R.id.numbers_input);
        view.findViewById(R.id.numbers_open).setOnClickListener(v -> {
            // Trimming comes before the checks, so surrounding spaces do not make a numeric entry
            // fail the digit test; for example " 42 " becomes "42".
            String number = input.getText().toString().trim();
            // An empty or non-numeric entry is refused with a message.
            if (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number)) {
                Toast.makeText(getActivity(), R.string.numbers_invalid, Toast.LENGTH_SHORT).show();
            } else {
                ViewUtils.pushController(getActivity(), new ItemController().withItemId(Integer.parseInt(number)), "ItemController", true, false);
            }
        });
        return view;
    }
}
