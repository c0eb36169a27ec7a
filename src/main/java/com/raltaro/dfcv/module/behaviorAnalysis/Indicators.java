/*
 * Groups trip-record indicators into four lists of IndicatorsData: safety, economy, civility and
 * the mtIndicators group. Each list is stored by reference and starts null, so a category never
 * set stays null rather than empty.
 */
package com.raltaro.dfcv.module.behaviorAnalysis;

import com.raltaro.dfcv.module.BaseModel;

import java.util.List;

/**
 * 行驶记录指标
 */
public class Indicators extends BaseModel {
    private List<IndicatorsData> safeIndicators; // 安全指标
    private List<IndicatorsData> ecoIndicators; // 经济性指标
    private List<IndicatorsData> mtIndicators;
    private List<IndicatorsData> civIndicators; // 文明指标


    public List<IndicatorsData> getSafeIndicators() {
        return safeIndicators;
    }

    /**
     * Holds the given list itself, not a copy, so edits the caller makes later appear in
     * getSafeIndicators results.
     */
    public void setSafeIndicators(List<IndicatorsData> safeIndicators) {
        this.safeIndicators = safeIndicators;
    }

    public List<IndicatorsData> getEcoIndicators() {
        return ecoIndicators;
    }

    public void setEcoIndicators(List<IndicatorsData> ecoIndicators) {
        this.ecoIndicators = ecoIndicators;
    }

    public List<IndicatorsData> getMtIndicators() {
        return mtIndicators;
    }

    public void setMtIndicators(List<IndicatorsData> mtIndicators) {
        this.mtIndicators = mtIndicators;
    }

    public List<IndicatorsData> getCivIndicators() {
        return civIndicators;
    }

    public void setCivIndicators(List<IndicatorsData> civIndicators) {
        this.civIndicators = civIndicators;
    }
}
