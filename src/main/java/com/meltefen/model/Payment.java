/*
 * Selectable payment entry for one account whose amount starts at 0 and is kept rounded to two
 * decimal places on both set and get.
 */
package com.meltefen.model;

public class Payment {

    String accountNumber;
    float amount = 0;
    boolean isSelected;



    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public float getAmount() {
        // Rounding goes through double: 12.345f times 100.0 is about 1234.5, Math.round gives
        // 1235, dividing by 100.0 gives 12.35, then it narrows back to float. The getter also
        // writes the rounded value back into the field.
        amount = (float) (Math.round(amount * 100.0) / 100.0);
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = (float) (Math.round(amount * 100.0) / 100.0);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
