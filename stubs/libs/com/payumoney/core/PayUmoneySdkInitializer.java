// Stand-in for the PayUmoney SDK (billing, not served): the payment parameter type, which the app
// only declares as a field.
package com.payumoney.core;

public class PayUmoneySdkInitializer {
    public static class PaymentParam {
    }
}
