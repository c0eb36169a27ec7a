// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.datasets.IRadarDataSet: only the members the app and RadarChart use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

/**
 * A radar series: one value per spoke, drawn as a polygon that may be filled.
 */
public interface IRadarDataSet extends IDataSet<RadarEntry> {

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    float getLineWidth();
}
