package com.lorvonex.cproject.mode;

/**
 * Carries one int result, set through the constructor. The class does not check that the value is
 * 0 or 1.
 */
public class PaySuccess {
    private int isSuccss;//1代表支付成功,0代表支付失败

    public PaySuccess(int isSuccss) {
        this.isSuccss = isSuccss;
    }

    public int getIsSuccss() {
        return isSuccss;
    }

    public void setIsSuccss(int isSuccss) {
        this.isSuccss = isSuccss;
    }
}
