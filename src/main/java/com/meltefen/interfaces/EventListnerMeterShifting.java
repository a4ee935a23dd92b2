/*
 * Callbacks for a meter-shifting flow: three step buttons, one back button and a finish button.
 */
package com.meltefen.interfaces;

public interface EventListnerMeterShifting {

    public void MeterShifting1ButtonClicked();
    public void MeterShiftingBackClicked();
    public void MeterShifting2ButtonClicked();
    public void MeterShifting3ButtonClicked();
    public void MeterShiftingfinishButtonClicked();


}
