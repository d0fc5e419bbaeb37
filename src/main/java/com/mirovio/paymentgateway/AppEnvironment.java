package com.mirovio.paymentgateway;

/**
 * The payment environment the app runs against.
 */
public enum AppEnvironment {
    PRODUCTION
}
