/*
 * Converts an area typed into any one of ten text fields into the other nine units and shows the
 * results as the user types. onCreateView inflates the layout and hands it to initView, which
 * binds the ten EditText fields and attaches one TextWatcher to each. After its own field changes,
 * a watcher scales the parsed number by fixed factors and writes the results into the other nine
 * with setText. Those writes fire the other fields' watchers too, but every watcher ignores
 * changes unless its own field holds focus, so only the field being edited drives the update.
 * tryParseDouble screens the text before it is converted.
 */
package com.ralreno.newproject.landmeasurementupdated.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ralreno.newproject.landmeasurementupdated.R;

public class AreaFragment extends Fragment{
    /**
     * The ten unit fields, shared by all ten watchers: each watcher reads its own field and writes
     * or clears the other nine. They are null until initView runs, and the watchers are attached
     * only after all ten are bound.
     */
    private EditText mSquareMetre, mSquareKilometre, mSquareMile, mSquareYard,
            mSquareFoot, mSquareInch, mHectare, mAcre, mMarla, mKanal;

    /**
     * Inflates the area layout without attaching it to container, because the fragment manager
     * adds the returned view itself. The fields are bound and their watchers attached before the
     * view is returned, so listeners are in place before the user can type.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area, container, false);
        initView(view);
        return view;

    }

    /**
     * Looks up every field first and only then attaches the watchers, because each watcher's body
     * refers to all ten fields. All ten watchers follow one pattern: do nothing unless focused;
     * convert when the text is a complete number; clear the other fields when the text is blank or
     * unusable; leave them untouched while the text ends in a decimal point.
     */
    private void initView(View view) {
        // Each ID must exist in fragment_area. findViewById returns null for an ID that is not in
        // the inflated view, and the addTextChangedListener call on that field below would then
        // throw.
        mSquareKilometre = view.findViewById(R.id.edittext_square_kilometer);
        mSquareMetre = view.findViewById(R.id.edittext_square_metre);
        mSquareMile = view.findViewById(R.id.edittext_square_mile);
        mSquareYard = view.findViewById(R.id.edittext_square_yard);
        mSquareFoot = view.findViewById(R.id.edittext_square_foot);
        mSquareInch = view.findViewById(R.id.edittext_square_inch);
        mHectare = view.findViewById(R.id.edittext_hectare);
        mAcre = view.findViewById(R.id.edittext_acre);
        mMarla = view.findViewById(R.id.edittext_marla);
        mKanal = view.findViewById(R.id.edittext_kanal);

        // Square kilometres as the source unit. Example: typing 2 writes 2000000.0 to square
        // metres (2 × 1E06), 200.0 to hectares (2 × 100.0) and about 0.7722 to square miles (2 ×
        // 0.3861).
        mSquareKilometre.addTextChangedListener(new TextWatcher() {
            // Holds the count passed to the latest beforeTextChanged, the number of characters
            // about to be replaced; the guard in afterTextChanged reads it.
            int charCount = 0;

            // Runs before every edit, including setText and clear calls made on this field by
            // other watchers, so charCount is overwritten on each change.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charCount = count;
            }

            // No work happens mid-edit; everything waits for afterTextChanged, when the Editable
            // holds the final text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Called after each change to the square kilometre text, whether the user typed it or
            // another field's watcher set it.
            @Override
            public void afterTextChanged(Editable s) {
                // The focus check breaks the feedback loop. When this watcher writes square
                // metres, that field's watcher fires, sees its field is unfocused and returns, so
                // a value is never converted back into the field being typed in.
                if (mSquareKilometre.isFocused()) {
                    // The text must be non-blank, must not end in '.', and must parse as a double.
                    // Input such as "12." fails here and also fails the clearing branch, so the
                    // other fields keep the figures for 12 until a digit follows the point.
                    // Because this is a plain parse, forms such as "1e3" or "NaN" also pass and
                    // are converted.
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        // Each value is parsed again from the untrimmed text; Double.parseDouble
                        // ignores surrounding whitespace, so this gives the same number that was
                        // checked. String.valueOf uses exponent form from 1E7 upward, so 10 square
                        // kilometres shows as 1.0E7 square metres, and that text still parses if
                        // the user then edits that field.
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())* 1E06));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())* 0.3861));
                        // Square yards, feet and inches divide by the size of one such unit in
                        // square kilometres rather than multiplying. Example: 1 square kilometre /
                        // 8.3612736e-07 gives about 1195990 square yards.
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())/ 8.3612736e-07));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())/9.290304e-08));
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())/6.4516e-10));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())*100.0));
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())/0.00404685642));
                        // Marla and kanal come from fixed multipliers on the kilometre value: 1
                        // gives 39536.787 marla and 1976.843 kanal.
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())*39536.787));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())*1976.843));



                    } else  if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')) {
                        // Reached when the text is blank, or does not end in '.' yet still fails
                        // the parse, as with "-" or "1e"; the other nine fields are emptied so no
                        // stale figures remain. The blank test is evaluated first, so charAt is
                        // never called on an empty string, where it would throw. Each clear fires
                        // that field's watcher, which returns because the field is unfocused.
                        mSquareMetre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareFoot.getText().clear();
                        mSquareInch.getText().clear();
                        mHectare.getText().clear();
                        mAcre.getText().clear();
                        mMarla.getText().clear();
                        mKanal.getText().clear();
                    }
                }

            }
        });

        // Square metres as the source unit; most targets are divided by the size of that unit in
        // square metres. Example: 10000 gives 0.01 square kilometres, 1.0 hectare and about 2.471
        // acres (10000 / 4046.85642).
        mSquareMetre.addTextChangedListener(new TextWatcher() {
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
                // Writes from the square kilometre watcher land here while this field is
                // unfocused, so this block skips them.
                if (mSquareMetre.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        // Square miles use 2.58998811E06 square metres per square mile, the same
                        // factor the square mile watcher multiplies by, so a value converted one
                        // way and back returns to itself up to double rounding.
                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())/ 1E06));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())/2.58998811E06));
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())/ 0.83612736));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())/0.09290304));
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())/0.00064516));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())/10000.0));
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())/4046.85642));
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())/25.293));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())/505.857));

                    } else  if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')){
                        // Only the other nine fields are emptied; the square metre text stays as
                        // the user left it.
                        mSquareKilometre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareFoot.getText().clear();
                        mSquareInch.getText().clear();
                        mHectare.getText().clear();
                        mAcre.getText().clear();
                        mMarla.getText().clear();
                        mKanal.getText().clear();
                    }
                }


            }
        });

        // Square miles as the source unit; every target is reached by multiplication. Example: 1
        // gives 640.0 acres, 258.998811 hectares and 2.78784E7 square feet, the last in exponent
        // form because it is at least 1E7.
        mSquareMile.addTextChangedListener(new TextWatcher() {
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
                // Focus guard as in the other watchers. Without it, the square kilometre watcher's
                // writes into this field would be converted again.
                if (mSquareMile.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())* 2.58998811));
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())* 2.58998811E06));
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())* 3.0976E06));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())* 2.78784E07));
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())* 4.0144896E09));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())* 258.998811));
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())* 640.0));
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())* 102399.808));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())* 5120.001));

                    } else  if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')) {
                        mSquareKilometre.getText().clear();
                        mSquareMetre.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareFoot.getText().clear();
                        mSquareInch.getText().clear();
                        mHectare.getText().clear();
                        mAcre.getText().clear();
                        mMarla.getText().clear();
                        mKanal.getText().clear();
                    }
                }


            }
        });

        // Square yards as the source unit. Example: 1 gives 9.0 square feet and 1296.0 square
        // inches (9 × 144). 30.25 gives 1.0 marla (30.25 / 30.25), and 605 gives 1.0 kanal (605 /
        // 605.0).
        mSquareYard.addTextChangedListener(new TextWatcher() {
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
                // Text set here by another watcher while this field is unfocused is skipped, as in
                // every other watcher.
                if (mSquareYard.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())* 8.3612736e-07));
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())* 0.83612736));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())/ 3.0976E06));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())* 9.0));
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())* 1296.0));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())* 8.3612736e-05));
                        // Acres divide by 4840.0 square yards per acre, the same factor the acre
                        // watcher multiplies by.
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())/ 4840.0));
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())/ 30.25));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())/ 605.0));



                    }  else if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')) {
                        mSquareKilometre.getText().clear();
                        mSquareMetre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareFoot.getText().clear();
                        mSquareInch.getText().clear();
                        mHectare.getText().clear();
                        mAcre.getText().clear();
                        mKanal.getText().clear();
                        mMarla.getText().clear();
                    }
                }

            }
        });

        // Square feet as the source unit. Example: 43560 gives 1.0 acre (43560 / 43560.0) and
        // 4840.0 square yards (43560 / 9.0).
        mSquareFoot.addTextChangedListener(new TextWatcher() {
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
                // Acts only while the square foot field has focus; writes from other watchers pass
                // through unchanged.
                if (mSquareFoot.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())* 9.290304e-08));
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())* 0.09290304));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())/ 2.78784E07));
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())/ 9.0));
                        // 144.0 square inches per square foot; the square inch watcher divides by
                        // the same number, so 1 square foot gives 144.0 and 144 square inches
                        // gives 1.0 square foot.
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())* 144.0));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())* 9.290304e-06));
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())/ 43560.0));
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())/ 272.251));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())/ 5444.999));

                    } else  if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')) {
                        mSquareKilometre.getText().clear();
                        mSquareMetre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareInch.getText().clear();
                        mHectare.getText().clear();
                        mAcre.getText().clear();
                        mKanal.getText().clear();
                        mMarla.getText().clear();
                    }
                }


            }
        });

        // Square inches as the source unit. Inputs tend to be large, so the divisors run into the
        // millions. Example: 1296 gives 1.0 square yard (1296 / 1296.0) and 9.0 square feet (1296
        // / 144.0).
        mSquareInch.addTextChangedListener(new TextWatcher() {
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
                // Same focus guard; a square inch value set by another watcher is skipped.
                if (mSquareInch.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())* 6.4516e-10));
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())* 0.00064516));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())/ 4.0144896E09));
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())/ 1296.0));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())/144.0));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())* 6.4516e-08));
                        // 6.27264E06 square inches per acre is 43560 × 144, matching the square
                        // foot and acre factors; 6272640 square inches gives 1.0 acre.
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())/ 6.27264E06));
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())/ 39204.073));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())/ 784079.918));

                    }  else  if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')) {
                        mSquareKilometre.getText().clear();
                        mSquareMetre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareFoot.getText().clear();
                        mHectare.getText().clear();
                        mAcre.getText().clear();
                        mMarla.getText().clear();
                        mKanal.getText().clear();
                    }
                }

            }
        });

        // Hectares as the source unit. Example: 1 gives 10000.0 square metres, 0.01 square
        // kilometres and about 2.471 acres (1 / 0.404685642).
        mHectare.addTextChangedListener(new TextWatcher() {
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
                // Same focus guard as the other watchers.
                if (mHectare.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())/ 100.0));
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())* 10000.0));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())/ 258.998811));
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())/ 8.3612736e-05));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())/9.290304e-06));
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())/6.4516e-08));
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())/ 0.404685642));
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())*395.368));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())*19.768));

                    } else  if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')) {
                        mSquareKilometre.getText().clear();
                        mSquareMetre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareFoot.getText().clear();
                        mSquareInch.getText().clear();
                        mAcre.getText().clear();
                        mMarla.getText().clear();
                        mKanal.getText().clear();
                    }
                }

            }
        });

        // Acres as the source unit. Example: 1 gives 160.0 marla and 8.0 kanal, which agrees with
        // the 20.0 marla per kanal used by the kanal watcher (8 × 20 = 160).
        mAcre.addTextChangedListener(new TextWatcher() {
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
                // Same focus guard; acre values written by other watchers are skipped.
                if (mAcre.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())* 0.00404685642));
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())*4046.85642));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())/ 640.0));
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())*4840.0));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())*43560.0));
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())*6.27264E06));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())*0.404685642));
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())*160.0));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())*8.0));

                    }  else if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')){
                        mSquareKilometre.getText().clear();
                        mSquareMetre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareFoot.getText().clear();
                        mSquareInch.getText().clear();
                        mHectare.getText().clear();
                        mMarla.getText().clear();
                        mKanal.getText().clear();
                    }
                }

            }
        });

        // Marla as the source unit. Example: 20 gives 1.0 kanal (20 / 20.0), 0.125 acres (20 /
        // 160.0) and 605.0 square yards (20 × 30.25).
        mMarla.addTextChangedListener(new TextWatcher() {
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
                // Same focus guard as the other watchers.
                if (mMarla.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())/ 39536.787));
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())* 25.293));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())/ 102399.808));
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())* 30.25));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())* 272.251));
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())* 39204.073));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())/ 395.368));
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())/ 160.0));
                        mKanal.setText(String.valueOf(Double.parseDouble(s.toString())/ 20.0));

                    }  else if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')){
                        mSquareKilometre.getText().clear();
                        mSquareMetre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareFoot.getText().clear();
                        mSquareInch.getText().clear();
                        mHectare.getText().clear();
                        mAcre.getText().clear();
                        mKanal.getText().clear();
                    }
                }

            }
        });

        // Kanal as the source unit; after this call all ten fields have a watcher. Example: 2
        // gives 40.0 marla, 0.25 acres (2 / 8.0) and 1210.0 square yards (2 × 605.0).
        mKanal.addTextChangedListener(new TextWatcher() {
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
                // Same focus guard; kanal text set by the marla or acre watchers is not converted
                // again.
                if (mKanal.isFocused()) {
                    if (!s.toString().trim().isEmpty() && charCount > -1 && !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.') && tryParseDouble(s.toString().trim())) {

                        mSquareKilometre.setText(String.valueOf(Double.parseDouble(s.toString())/ 1976.843));
                        mSquareMetre.setText(String.valueOf(Double.parseDouble(s.toString())* 505.857));
                        mSquareMile.setText(String.valueOf(Double.parseDouble(s.toString())/ 5120.001));
                        mSquareYard.setText(String.valueOf(Double.parseDouble(s.toString())* 605.0));
                        mSquareFoot.setText(String.valueOf(Double.parseDouble(s.toString())* 5444.999));
                        mSquareInch.setText(String.valueOf(Double.parseDouble(s.toString())* 784079.918));
                        mHectare.setText(String.valueOf(Double.parseDouble(s.toString())/ 19.768));
                        mAcre.setText(String.valueOf(Double.parseDouble(s.toString())/8.0));
                        mMarla.setText(String.valueOf(Double.parseDouble(s.toString())*20.0));

                    }  else  if (s.toString().trim().isEmpty() || !(s.toString().trim().charAt(s.toString().trim().length() - 1) == '.')) {
                        // Empties the nine other fields and leaves the kanal text as entered.
                        mSquareKilometre.getText().clear();
                        mSquareMetre.getText().clear();
                        mSquareMile.getText().clear();
                        mSquareYard.getText().clear();
                        mSquareFoot.getText().clear();
                        mSquareInch.getText().clear();
                        mHectare.getText().clear();
                        mAcre.getText().clear();
                        mMarla.getText().clear();


                    }
                }


            }
        });

    }

    /**
     * Reports whether Double.parseDouble accepts the text, turning its NumberFormatException into
     * false so each watcher can branch with a plain if. The watchers pass the trimmed text and, on
     * success, parse again for every target field, so an accepted value is parsed ten times per
     * change.
     */
    private boolean tryParseDouble(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            // Text that parseDouble rejects, such as "-", "1e" or "1,5", ends here. The calling
            // watcher then takes its clearing branch, since such text is non-blank and does not
            // end in '.'.
            return false;
        }
    }
}
