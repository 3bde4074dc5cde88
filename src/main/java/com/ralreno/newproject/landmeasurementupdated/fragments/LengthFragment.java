/*
 * Keeps eleven length fields in step: typing a number into any one of them converts it into the
 * other ten units and writes the results into their fields. onCreateView inflates the layout and
 * passes it to initView, which looks up every field and attaches one TextWatcher to each. Each
 * watcher reads the finished text in afterTextChanged and checks it with tryParseDouble. It then
 * multiplies the parsed value by a fixed factor for each target unit and writes each product with
 * setText, or clears the other fields when the text is empty or not a number. The only shared
 * state is the eleven EditText references, which initView must set before any watcher can fire.
 */
package com.ralreno.newproject.landmeasurementupdated.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralreno.newproject.landmeasurementupdated.R;

public class LengthFragment extends Fragment {
    /**
     * One field per unit, all assigned in initView from the inflated layout. They stay null until
     * onCreateView has run. Each field is both an input and an output: its own watcher reads it,
     * and the other ten watchers write to it.
     */
    private EditText mMetre, mCentimetre, mMillimetre, mMicrometre, mKilometre, mMile, mYard,
            mFoot, mInch, mNauticalMile, mNanometre;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself. The fields are looked up on this local view because getView() would still return
        // null inside onCreateView.
        View view = inflater.inflate(R.layout.fragment_length, container, false);
        // Wiring happens before the view is returned, so the watchers are in place before the user
        // can type into any field.
        initView(view);
        return view;
    }

    /**
     * Looks up the eleven fields and attaches one watcher to each. Each watcher writes the ten
     * fields it does not own, so adding a unit means a new field, a new watcher and an extra
     * conversion line in every existing watcher. If an id is absent from the layout, findViewById
     * returns null and the addTextChangedListener call throws. Calling this method twice on the
     * same view adds a second watcher to every field.
     */
    public void initView(View view) {
        mKilometre= view.findViewById(R.id.edittext_kilometre);
        mMetre = view.findViewById(R.id.edittext_metre);
        mCentimetre = view.findViewById(R.id.edittext_centimetre);
        mMillimetre = view.findViewById(R.id.edittext_millimetre);
        mMicrometre = view.findViewById(R.id.edittext_micrometre);
        mNanometre = view.findViewById(R.id.edittext_nanometre);
        mMile = view.findViewById(R.id.edittext_mile);
        mYard = view.findViewById(R.id.edittext_yard);
        mFoot = view.findViewById(R.id.edittext_foot);
        mInch = view.findViewById(R.id.edittext_inch);
        mNauticalMile = view.findViewById(R.id.edittext_nautical_mile);

        // Each watcher converts only while its own field has focus; input ending in '.' is left untouched.
        mKilometre.addTextChangedListener(new TextWatcher() {
            // Per-watcher state. beforeTextChanged stores here how many characters the coming edit
            // replaces, and the guard in afterTextChanged reads it.
            int charCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            // Left empty because all the work is done in afterTextChanged, where s already holds
            // the final text of the edit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText on the other fields fires their watchers as well. Those fields are not
                // focused, so their watchers return at once, which keeps one keystroke from
                // bouncing conversions back and forth between fields.
                if (mKilometre.isFocused()) {
                    // The isEmpty test comes first, so charAt(length - 1) never runs on an empty
                    // string. Text such as "1e3" or " 2 " passes, because Double.parseDouble
                    // accepts exponents and ignores surrounding whitespace. Text such as "-" or
                    // "abc" fails and falls through to the else branch.
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // The untrimmed s is parsed here. It yields the same value as the trimmed
                        // string checked above, because Double.parseDouble ignores leading and
                        // trailing whitespace. Example: "2" gives 2 * 1000 = 2000.0, shown as
                        // "2000.0".
                        double kilometre_to_metre = (Double.parseDouble(s.toString())) * 1000;
                        mMetre.setText(String.valueOf(kilometre_to_metre));

                        double kilometre_to_centimetre = (Double.parseDouble(s.toString())) * 100000;
                        mCentimetre.setText(String.valueOf(kilometre_to_centimetre));

                        double kilometre_to_millimetre = (Double.parseDouble(s.toString())) * 1000000;
                        mMillimetre.setText(String.valueOf(kilometre_to_millimetre));

                        double kilometre_to_micrometre = (Double.parseDouble(s.toString())) * 1000000000;
                        mMicrometre.setText(String.valueOf(kilometre_to_micrometre));

                        // The long literal is widened to double before the multiplication, so no
                        // integer overflow can occur. String.valueOf switches to scientific
                        // notation from 10^7 upward, so 2 km shows here as "2.0E12". That text
                        // parses back if the user then edits this field.
                        double kilometre_to_nanometre = (Double.parseDouble(s.toString())) * 1000000000000L;
                        mNanometre.setText(String.valueOf(kilometre_to_nanometre));

                        // The imperial factors are rounded to about six significant figures, so 5
                        // km shows as roughly 3.106855 miles.
                        double kilometre_to_mile = (Double.parseDouble(s.toString())) * 0.621371;
                        mMile.setText(String.valueOf(kilometre_to_mile));

                        double kilometre_to_yard = (Double.parseDouble(s.toString())) * 1093.61;
                        mYard.setText(String.valueOf(kilometre_to_yard));

                        double kilometre_to_foot = (Double.parseDouble(s.toString())) * 3280.84;
                        mFoot.setText(String.valueOf(kilometre_to_foot));

                        double kilometre_to_inch = (Double.parseDouble(s.toString())) * 39370.1;
                        mInch.setText(String.valueOf(kilometre_to_inch));

                        double kilometre_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.539957;
                        mNauticalMile.setText(String.valueOf(kilometre_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        // clear() empties each Editable in place. The cleared fields' own watchers
                        // also fire, but they stop at their focus check.
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mMetre.addTextChangedListener(new TextWatcher() {
            int charCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same focus rule as in every watcher: only the field the user is typing into
                // drives the conversion.
                if (mMetre.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // The metre factors are the kilometre ones divided by 1000. For example,
                        // 1500 m gives about 1.5 km, 150000.0 cm and 1500000.0 mm.
                        double metre_to_kilometre = (Double.parseDouble(s.toString())) * 0.001;
                        mKilometre.setText(String.valueOf(metre_to_kilometre));

                        double metre_to_centimetre = (Double.parseDouble(s.toString())) * 100;
                        mCentimetre.setText(String.valueOf(metre_to_centimetre));

                        double metre_to_millimetre = (Double.parseDouble(s.toString())) * 1000;
                        mMillimetre.setText(String.valueOf(metre_to_millimetre));

                        double metre_to_micrometre = (Double.parseDouble(s.toString())) * 1000000;
                        mMicrometre.setText(String.valueOf(metre_to_micrometre));

                        // 1000000000 fits in an int, and an int times a double is computed in
                        // double, so no L suffix is needed. 3 m gives 3.0E9 nm.
                        double metre_to_nanometre = (Double.parseDouble(s.toString())) * 1000000000;
                        mNanometre.setText(String.valueOf(metre_to_nanometre));

                        double metre_to_mile = (Double.parseDouble(s.toString())) * 0.000621371;
                        mMile.setText(String.valueOf(metre_to_mile));

                        double metre_to_yard = (Double.parseDouble(s.toString())) * 1.09361;
                        mYard.setText(String.valueOf(metre_to_yard));

                        // Round trips are not exact because the factors are rounded. 1 m shows
                        // 3.28084 ft, and typing 3.28084 into the foot field then gives 3.28084 *
                        // 0.3048, about 1.000000032 m.
                        double metre_to_foot = (Double.parseDouble(s.toString())) * 3.28084;
                        mFoot.setText(String.valueOf(metre_to_foot));

                        double metre_to_inch = (Double.parseDouble(s.toString())) * 39.3701;
                        mInch.setText(String.valueOf(metre_to_inch));

                        double metre_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.000539957;
                        mNauticalMile.setText(String.valueOf(metre_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mCentimetre.addTextChangedListener(new TextWatcher() {
            // Each anonymous watcher has its own copy of this counter, and nothing is shared
            // between watchers.
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mCentimetre.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // Example: 250 cm gives 250 * 0.00001, about 0.0025 km, together with
                        // about 2.5 m and 2500.0 mm.
                        double centimetre_to_kilometre = (Double.parseDouble(s.toString())) * 0.00001;
                        mKilometre.setText(String.valueOf(centimetre_to_kilometre));

                        double centimetre_to_metre = (Double.parseDouble(s.toString())) * 0.01;
                        mMetre.setText(String.valueOf(centimetre_to_metre));

                        double centimetre_to_millimetre = (Double.parseDouble(s.toString())) * 10;
                        mMillimetre.setText(String.valueOf(centimetre_to_millimetre));

                        double centimetre_to_micrometre = (Double.parseDouble(s.toString())) * 10000;
                        mMicrometre.setText(String.valueOf(centimetre_to_micrometre));

                        double centimetre_to_nanometre = (Double.parseDouble(s.toString())) * 10000000;
                        mNanometre.setText(String.valueOf(centimetre_to_nanometre));

                        double centimetre_to_mile = (Double.parseDouble(s.toString())) * 0.0000062137;
                        mMile.setText(String.valueOf(centimetre_to_mile));

                        // This yard factor carries more digits than the foot and inch factors
                        // beside it, so centimetre-to-yard results keep more of their precision.
                        double centimetre_to_yard = (Double.parseDouble(s.toString())) * 0.010936111996938;
                        mYard.setText(String.valueOf(centimetre_to_yard));

                        double centimetre_to_foot = (Double.parseDouble(s.toString())) * 0.0328084;
                        mFoot.setText(String.valueOf(centimetre_to_foot));

                        double centimetre_to_inch = (Double.parseDouble(s.toString())) * 0.393701;
                        mInch.setText(String.valueOf(centimetre_to_inch));

                        double centimetre_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.00000539957;
                        mNauticalMile.setText(String.valueOf(centimetre_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mMillimetre.addTextChangedListener(new TextWatcher() {
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMillimetre.isFocused()) {
                    // A pasted value such as "1,5" fails Double.parseDouble, which accepts only
                    // '.' as the decimal separator, so it clears the other fields.
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // Small results use scientific notation, because String.valueOf switches
                        // to it below 10^-3. For example, 1 mm gives 1.0E-6 km.
                        double millimetre_to_kilometre = (Double.parseDouble(s.toString())) * 0.000001;
                        mKilometre.setText(String.valueOf(millimetre_to_kilometre));

                        double millimetre_to_metre = (Double.parseDouble(s.toString())) * 0.001;
                        mMetre.setText(String.valueOf(millimetre_to_metre));

                        double millimetre_to_centimetre = (Double.parseDouble(s.toString())) * 0.1;
                        mCentimetre.setText(String.valueOf(millimetre_to_centimetre));

                        double millimetre_to_micrometre = (Double.parseDouble(s.toString())) * 1000;
                        mMicrometre.setText(String.valueOf(millimetre_to_micrometre));

                        double millimetre_to_nanometre = (Double.parseDouble(s.toString())) * 1000000;
                        mNanometre.setText(String.valueOf(millimetre_to_nanometre));

                        double millimetre_to_mile = (Double.parseDouble(s.toString())) * 0.00000062137;
                        mMile.setText(String.valueOf(millimetre_to_mile));

                        double millimetre_to_yard = (Double.parseDouble(s.toString())) * 0.00109361;
                        mYard.setText(String.valueOf(millimetre_to_yard));

                        // 1000 mm gives about 3.28084 ft, the same figure the metre watcher shows
                        // for 1 m, because this factor is the metre factor divided by 1000.
                        double millimetre_to_foot = (Double.parseDouble(s.toString())) * 0.00328084;
                        mFoot.setText(String.valueOf(millimetre_to_foot));

                        double millimetre_to_inch = (Double.parseDouble(s.toString())) * 0.0393701;
                        mInch.setText(String.valueOf(millimetre_to_inch));

                        double millimetre_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.00000053996;
                        mNauticalMile.setText(String.valueOf(millimetre_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mMicrometre.addTextChangedListener(new TextWatcher() {
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMicrometre.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // Every factor here is the millimetre factor divided by 1000. For example,
                        // 5000 micrometres gives about 0.005 m and about 5.0 mm.
                        double micrometre_to_kilometre = (Double.parseDouble(s.toString())) * 0.000000001;
                        mKilometre.setText(String.valueOf(micrometre_to_kilometre));

                        double micrometre_to_metre = (Double.parseDouble(s.toString())) * 0.000001;
                        mMetre.setText(String.valueOf(micrometre_to_metre));

                        double micrometre_to_centimetre = (Double.parseDouble(s.toString())) * 0.0001;
                        mCentimetre.setText(String.valueOf(micrometre_to_centimetre));

                        double micrometre_to_millimetre = (Double.parseDouble(s.toString())) * 0.001;
                        mMillimetre.setText(String.valueOf(micrometre_to_millimetre));

                        double micrometre_to_nanometre = (Double.parseDouble(s.toString())) * 1000;
                        mNanometre.setText(String.valueOf(micrometre_to_nanometre));

                        // With factors this small, a modest input already lands in scientific
                        // notation. 1000 micrometres shows about 6.2137E-7 miles.
                        double micrometre_to_mile = (Double.parseDouble(s.toString())) * 0.00000000062137;
                        mMile.setText(String.valueOf(micrometre_to_mile));

                        double micrometre_to_yard = (Double.parseDouble(s.toString())) * 0.0000010936;
                        mYard.setText(String.valueOf(micrometre_to_yard));

                        double micrometre_to_foot = (Double.parseDouble(s.toString())) * 0.0000032808;
                        mFoot.setText(String.valueOf(micrometre_to_foot));

                        double micrometre_to_inch = (Double.parseDouble(s.toString())) * 0.000039370;
                        mInch.setText(String.valueOf(micrometre_to_inch));

                        double micrometre_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.00000000053996;
                        mNauticalMile.setText(String.valueOf(micrometre_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mNanometre.addTextChangedListener(new TextWatcher() {
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mNanometre.isFocused()) {
                    // Exponent input passes the guard, so "1e9" is converted like 1000000000 and
                    // gives about 1 m.
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // 1000000000000 nm gives about 1 km, since this factor is 10^-12.
                        double nanometre_to_kilometre = (Double.parseDouble(s.toString())) * 0.000000000001;
                        mKilometre.setText(String.valueOf(nanometre_to_kilometre));

                        double nanometre_to_metre = (Double.parseDouble(s.toString())) * 0.000000001;
                        mMetre.setText(String.valueOf(nanometre_to_metre));

                        double nanometre_to_centimetre = (Double.parseDouble(s.toString())) * 0.0000001;
                        mCentimetre.setText(String.valueOf(nanometre_to_centimetre));

                        double nanometre_to_millimetre = (Double.parseDouble(s.toString())) * 0.000001;
                        mMillimetre.setText(String.valueOf(nanometre_to_millimetre));

                        double nanometre_to_micrometre = (Double.parseDouble(s.toString())) * 0.001;
                        mMicrometre.setText(String.valueOf(nanometre_to_micrometre));

                        double nanometre_to_mile = (Double.parseDouble(s.toString())) * 0.00000000000062137;
                        mMile.setText(String.valueOf(nanometre_to_mile));

                        double nanometre_to_yard = (Double.parseDouble(s.toString())) * 0.0000000010936;
                        mYard.setText(String.valueOf(nanometre_to_yard));

                        double nanometre_to_foot = (Double.parseDouble(s.toString())) * 0.0000000032808;
                        mFoot.setText(String.valueOf(nanometre_to_foot));

                        double nanometre_to_inch = (Double.parseDouble(s.toString())) * 0.000000039370;
                        mInch.setText(String.valueOf(nanometre_to_inch));

                        double nanometre_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.00000000000053996;
                        mNauticalMile.setText(String.valueOf(nanometre_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mMile.addTextChangedListener(new TextWatcher() {
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus check as elsewhere: results written into this field by other watchers do
                // not convert back.
                if (mMile.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // Example: 2 miles gives about 3.21868 km and about 3218.68 m.
                        double mile_to_kilometre = (Double.parseDouble(s.toString())) * 1.60934;
                        mKilometre.setText(String.valueOf(mile_to_kilometre));

                        double mile_to_metre = (Double.parseDouble(s.toString())) * 1609.34;
                        mMetre.setText(String.valueOf(mile_to_metre));

                        double mile_to_centimetre = (Double.parseDouble(s.toString())) * 160934;
                        mCentimetre.setText(String.valueOf(mile_to_centimetre));

                        double mile_to_millimetre = (Double.parseDouble(s.toString())) * 1609340;
                        mMillimetre.setText(String.valueOf(mile_to_millimetre));

                        // 1609340000 is below the int maximum of 2147483647, so no L suffix is
                        // needed here; a factor above that limit would need one, as on the next
                        // conversion.
                        double mile_to_micrometre = (Double.parseDouble(s.toString())) * 1609340000;
                        mMicrometre.setText(String.valueOf(mile_to_micrometre));

                        // The L suffix is required: 1609340000000 is outside the int range.
                        double mile_to_nanometre = (Double.parseDouble(s.toString())) * 1609340000000L;
                        mNanometre.setText(String.valueOf(mile_to_nanometre));

                        // The mile-to-yard, foot and inch factors are exact whole numbers, so 1
                        // mile shows 1760.0, 5280.0 and 63360.0.
                        double mile_to_yard = (Double.parseDouble(s.toString())) * 1760;
                        mYard.setText(String.valueOf(mile_to_yard));

                        double mile_to_foot = (Double.parseDouble(s.toString())) * 5280;
                        mFoot.setText(String.valueOf(mile_to_foot));

                        double mile_to_inch = (Double.parseDouble(s.toString())) * 63360;
                        mInch.setText(String.valueOf(mile_to_inch));

                        double mile_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.868976;
                        mNauticalMile.setText(String.valueOf(mile_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mYard.addTextChangedListener(new TextWatcher() {
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typing in the yard field itself starts these conversions.
                if (mYard.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // The yard factors derive from 0.9144 m per yard. For example, 10 yd gives
                        // about 9.144 m and 914.4 cm.
                        double yard_to_kilometre = (Double.parseDouble(s.toString())) * 0.0009144;
                        mKilometre.setText(String.valueOf(yard_to_kilometre));

                        double yard_to_metre = (Double.parseDouble(s.toString())) * 0.9144;
                        mMetre.setText(String.valueOf(yard_to_metre));

                        double yard_to_centimetre = (Double.parseDouble(s.toString())) * 91.44;
                        mCentimetre.setText(String.valueOf(yard_to_centimetre));

                        double yard_to_millimetre = (Double.parseDouble(s.toString())) * 914.4;
                        mMillimetre.setText(String.valueOf(yard_to_millimetre));

                        double yard_to_micrometre = (Double.parseDouble(s.toString())) * 914400;
                        mMicrometre.setText(String.valueOf(yard_to_micrometre));

                        double yard_to_nanometre = (Double.parseDouble(s.toString())) * 914400000;
                        mNanometre.setText(String.valueOf(yard_to_nanometre));

                        double yard_to_mile = (Double.parseDouble(s.toString())) * 0.000568182;
                        mMile.setText(String.valueOf(yard_to_mile));

                        // Whole-number factors give exact results: 4 yd shows 12.0 ft and 144.0
                        // in.
                        double yard_to_foot = (Double.parseDouble(s.toString())) * 3;
                        mFoot.setText(String.valueOf(yard_to_foot));

                        double yard_to_inch = (Double.parseDouble(s.toString())) * 36;
                        mInch.setText(String.valueOf(yard_to_inch));

                        double yard_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.000493737;
                        mNauticalMile.setText(String.valueOf(yard_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mFoot.addTextChangedListener(new TextWatcher() {
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus decides which field is the source, even though all eleven watchers stay
                // attached.
                if (mFoot.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // The foot factors derive from 0.3048 m per foot. For example, 100 ft
                        // gives about 30.48 m.
                        double foot_to_kilometre = (Double.parseDouble(s.toString())) * 0.0003048;
                        mKilometre.setText(String.valueOf(foot_to_kilometre));

                        double foot_to_metre = (Double.parseDouble(s.toString())) * 0.3048;
                        mMetre.setText(String.valueOf(foot_to_metre));

                        double foot_to_centimetre = (Double.parseDouble(s.toString())) * 30.48;
                        mCentimetre.setText(String.valueOf(foot_to_centimetre));

                        double foot_to_millimetre = (Double.parseDouble(s.toString())) * 304.8;
                        mMillimetre.setText(String.valueOf(foot_to_millimetre));

                        double foot_to_micrometre = (Double.parseDouble(s.toString())) * 304800;
                        mMicrometre.setText(String.valueOf(foot_to_micrometre));

                        double foot_to_nanometre = (Double.parseDouble(s.toString())) * 304800000;
                        mNanometre.setText(String.valueOf(foot_to_nanometre));

                        double foot_to_mile = (Double.parseDouble(s.toString())) * 0.000189394;
                        mMile.setText(String.valueOf(foot_to_mile));

                        // One third is cut to six digits, so 3 ft shows about 0.999999 yd.
                        double foot_to_yard = (Double.parseDouble(s.toString())) * 0.333333;
                        mYard.setText(String.valueOf(foot_to_yard));

                        double foot_to_inch = (Double.parseDouble(s.toString())) * 12;
                        mInch.setText(String.valueOf(foot_to_inch));

                        double foot_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.000164579;
                        mNauticalMile.setText(String.valueOf(foot_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mInch.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mInch.addTextChangedListener(new TextWatcher() {
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same entry check as the other watchers: nothing runs unless the inch field has
                // focus.
                if (mInch.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // The inch factors derive from 2.54 cm per inch. For example, 10 in gives
                        // about 25.4 cm and 254.0 mm.
                        double inch_to_kilometre = (Double.parseDouble(s.toString())) * 0.0000254;
                        mKilometre.setText(String.valueOf(inch_to_kilometre));

                        double inch_to_metre = (Double.parseDouble(s.toString())) * 0.0254;
                        mMetre.setText(String.valueOf(inch_to_metre));

                        double inch_to_centimetre = (Double.parseDouble(s.toString())) * 2.54;
                        mCentimetre.setText(String.valueOf(inch_to_centimetre));

                        double inch_to_millimetre = (Double.parseDouble(s.toString())) * 25.4;
                        mMillimetre.setText(String.valueOf(inch_to_millimetre));

                        double inch_to_micrometre = (Double.parseDouble(s.toString())) * 25400;
                        mMicrometre.setText(String.valueOf(inch_to_micrometre));

                        double inch_to_nanometre = (Double.parseDouble(s.toString())) * 25400000;
                        mNanometre.setText(String.valueOf(inch_to_nanometre));

                        double inch_to_mile = (Double.parseDouble(s.toString())) * 0.000015783;
                        mMile.setText(String.valueOf(inch_to_mile));

                        double inch_to_yard = (Double.parseDouble(s.toString())) * 0.0277778;
                        mYard.setText(String.valueOf(inch_to_yard));

                        // This is one twelfth cut to seven digits, so 12 in shows about 0.9999996
                        // ft.
                        double inch_to_foot = (Double.parseDouble(s.toString())) * 0.0833333;
                        mFoot.setText(String.valueOf(inch_to_foot));

                        double inch_to_nautical_mile = (Double.parseDouble(s.toString())) * 0.000013715;
                        mNauticalMile.setText(String.valueOf(inch_to_nautical_mile));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mNauticalMile.getText().clear();
                    }
                }
            }
        });

        mNauticalMile.addTextChangedListener(new TextWatcher() {
            int charCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Last of the eleven watchers. It follows the same focus rule as the others.
                if (mNauticalMile.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && tryParseDouble(s.toString().trim())) {
                        // The nautical mile factors derive from 1852 m. For example, 2 nautical
                        // miles gives 3704.0 m and 370400.0 cm.
                        double nautical_mile_to_kilometre = (Double.parseDouble(s.toString())) * 1.852;
                        mKilometre.setText(String.valueOf(nautical_mile_to_kilometre));

                        double nautical_mile_to_metre = (Double.parseDouble(s.toString())) * 1852;
                        mMetre.setText(String.valueOf(nautical_mile_to_metre));

                        double nautical_mile_to_centimetre = (Double.parseDouble(s.toString())) * 185200;
                        mCentimetre.setText(String.valueOf(nautical_mile_to_centimetre));

                        double nautical_mile_to_millimetre = (Double.parseDouble(s.toString())) * 1852000;
                        mMillimetre.setText(String.valueOf(nautical_mile_to_millimetre));

                        double nautical_mile_to_micrometre = (Double.parseDouble(s.toString())) * 1852000000;
                        mMicrometre.setText(String.valueOf(nautical_mile_to_micrometre));

                        // 1852000000000 is outside the int range, so the long literal is used. 1
                        // nautical mile shows 1.852E12 nm.
                        double nautical_mile_to_nanometre = (Double.parseDouble(s.toString())) * 1852000000000L;
                        mNanometre.setText(String.valueOf(nautical_mile_to_nanometre));

                        double nautical_mile_to_mile = (Double.parseDouble(s.toString())) * 1.15078;
                        mMile.setText(String.valueOf(nautical_mile_to_mile));

                        double nautical_mile_to_yard = (Double.parseDouble(s.toString())) * 2025.37;
                        mYard.setText(String.valueOf(nautical_mile_to_yard));

                        double nautical_mile_to_foot = (Double.parseDouble(s.toString())) * 6076.12;
                        mFoot.setText(String.valueOf(nautical_mile_to_foot));

                        double nautical_mile_to_inch = (Double.parseDouble(s.toString())) * 72913.4;
                        mInch.setText(String.valueOf(nautical_mile_to_inch));
                    }else if(s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.'){
                        mKilometre.getText().clear();
                        mMetre.getText().clear();
                        mCentimetre.getText().clear();
                        mMillimetre.getText().clear();
                        mMicrometre.getText().clear();
                        mNanometre.getText().clear();
                        mMile.getText().clear();
                        mYard.getText().clear();
                        mFoot.getText().clear();
                        mInch.getText().clear();
                    }
                }
            }
        });
    }
    /**
     * Reports whether Double.parseDouble accepts value, turning a NumberFormatException into
     * false. It accepts more than plain decimals: "1e3", "Infinity", "NaN" and hex forms such as
     * "0x1p3" all return true, and the watchers then write the resulting value, NaN or Infinity
     * included, into the other fields. A null value would throw a NullPointerException, which is
     * not caught, but the watchers always pass a trimmed string.
     */
    private boolean tryParseDouble(String value) {
        try {
            // The parsed value is discarded; the watchers parse the text again to use it.
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught and mapped to false.
            return false;
        }
    }
}
