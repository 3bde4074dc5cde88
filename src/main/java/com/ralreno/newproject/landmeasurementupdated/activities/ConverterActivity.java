package com.ralreno.newproject.landmeasurementupdated.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralreno.newproject.landmeasurementupdated.R;

/**
 * Hosts the area and length converters, one above the other.
 */
public class ConverterActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter);
    }
}
