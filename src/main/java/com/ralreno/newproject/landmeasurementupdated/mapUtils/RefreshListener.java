/*
 * Callback run after each redraw of the measured points.
 */
package com.ralreno.newproject.landmeasurementupdated.mapUtils;

public interface RefreshListener {

    void displayArea();
}
