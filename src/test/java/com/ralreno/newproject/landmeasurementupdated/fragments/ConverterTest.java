/*
 * Builds ConverterActivity and drives its EditTexts as a keyboard would, focusing a field and then
 * setting its text, then reads the other fields of both converters. The tests check converted
 * values, that spaces around a number are ignored, that blank input clears every field, and how a
 * trailing point and text that fails to parse are handled.
 */
package com.ralreno.newproject.landmeasurementupdated.fragments;

import android.widget.EditText;

import com.ralreno.newproject.landmeasurementupdated.R;
import com.ralreno.newproject.landmeasurementupdated.activities.ConverterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The two converters as the converter screen hosts them: typing in one field fills the others. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    ConverterActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ConverterActivity.class).setup().get();
    }

    EditText field(int id) {
        return activity.findViewById(id);
    }

    void type(int id, String text) {
        // Focus is requested before the text changes, as when a user taps a field and then types.
        field(id).requestFocus();
        field(id).setText(text);
    }

    String shown(int id) {
        return field(id).getText().toString();
    }

    @Test
    public void typingInOneFieldFillsAllTheOthers() {
        type(R.id.edittext_acre, "2.5");
        // 2.5 acres shows 10117.14105 square metres, i.e. 4046.85642 per acre, and 400 marla, i.e.
        // 160 per acre.
        assertEquals("10117.14105", shown(R.id.edittext_square_metre));
        assertEquals("400.0", shown(R.id.edittext_marla));
        // Hectare is compared as a number to 1e-12, since its printed digits may vary.
        assertEquals(1.011714105, Double.parseDouble(shown(R.id.edittext_hectare)), 1e-12);
        type(R.id.edittext_kilometre, "2.5");
        assertEquals("2500.0", shown(R.id.edittext_metre));
        assertEquals("2.5", shown(R.id.edittext_kilometre));
        // Spaces around the number give the same result as the bare number.
        type(R.id.edittext_acre, " 2.5 ");
        assertEquals("10117.14105", shown(R.id.edittext_square_metre));
        type(R.id.edittext_kilometre, " 2.5");
        assertEquals("2500.0", shown(R.id.edittext_metre));
        type(R.id.edittext_mile, "1");
        assertEquals("1609.34", shown(R.id.edittext_metre));
        // The smaller length units are parsed back to numbers since their text can be in exponent
        // form, such as 1.60934E9.
        assertEquals(1609340, Double.parseDouble(shown(R.id.edittext_millimetre)), 1e-6);
        assertEquals(1.60934e9, Double.parseDouble(shown(R.id.edittext_micrometre)), 1e-3);
        assertEquals(1.60934e12, Double.parseDouble(shown(R.id.edittext_nanometre)), 1);
    }

    @Test
    public void clearingAFieldClearsAllTheOthers() {
        int[] area = {R.id.edittext_square_metre, R.id.edittext_square_kilometer, R.id.edittext_square_mile,
                R.id.edittext_square_yard, R.id.edittext_square_foot, R.id.edittext_square_inch,
                R.id.edittext_hectare, R.id.edittext_acre, R.id.edittext_marla, R.id.edittext_kanal};
        // Each field is refilled from square metres first, so every cleared field starts from a
        // full screen.
        for (int cleared : new int[]{R.id.edittext_hectare, R.id.edittext_acre}) {
            type(R.id.edittext_square_metre, "20000");
            type(cleared, "");
            for (int id : area) assertEquals("", shown(id));
        }
        type(R.id.edittext_metre, "20");
        type(R.id.edittext_metre, "");
        assertEquals("", shown(R.id.edittext_kilometre));
    }

    @Test
    public void aTrailingPointWaitsAndTextThatDoesNotParseClears() {
        type(R.id.edittext_square_metre, "12");
        // "12." parses as 12, so square kilometres show 1.2E-5; Double.toString uses exponent form
        // below 0.001.
        type(R.id.edittext_square_metre, "12.");
        assertEquals("1.2E-5", shown(R.id.edittext_square_kilometer));
        // "12.-" does not parse, and the other fields clear instead of keeping the old value.
        type(R.id.edittext_square_metre, "12.-");
        assertEquals("", shown(R.id.edittext_square_kilometer));

        type(R.id.edittext_metre, "12");
        type(R.id.edittext_metre, "12.");
        assertEquals("0.012", shown(R.id.edittext_kilometre));
        type(R.id.edittext_metre, "12.-");
        assertEquals("", shown(R.id.edittext_kilometre));
    }
}
