/*
 * Builds one tracking message that fills every part, then checks two things: serializing and
 * parsing it yields an equal message, and a cut byte stream is rejected. Both tests start from
 * sample(), so changing sample changes what each test covers.
 */
package com.ixridor.mobile.contracts.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ixridor.mobile.contracts.tracking.FacebookDataContract.CustomEventsFile;
import com.ixridor.mobile.contracts.tracking.FacebookDataContract.FacebookData;
import com.ixridor.mobile.contracts.tracking.FacebookDataContract.KeyValueStringString;
import com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData;
import com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double;
import com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String;
import com.ixridor.mobile.contracts.tracking.OrderContract.Order;

import java.util.Arrays;

import org.junit.Test;

/** Job: build, serialize and parse tracking messages (the protobuf-lite contracts). */
public class TrackingContractsTest {

    /**
     * Fills the event, the SDK and device parts, an order with one entry in each of its three
     * key-value lists, two products, and a nested event part holding one custom event with one
     * parameter, so each nested type is encoded at least once.
     */
    private static MobileTrackingData sample() {
        // The second product sets only id, name and count, so the round trip also covers an entry
        // with most fields left unset.
        return MobileTrackingData.newBuilder()
                .setEvent("purchase")
                .setData(SdkDataContract.SdkData.newBuilder().setAdvertisingId("ad-1").setTpId("tp")
                        .setBundleId("com.mirovio").setApplicationPackageName("com.mirovio")
                        .setAdvertiserTrackingEnabled("1").setBundleVersion("183").setBundleShortVersion("1.8.3")
                        .setSdk("android").setGdpr(1).setGdprConsent("yes"))
                .setDevice(DeviceDataContract.DeviceData.newBuilder().setOsVersion("15").setLanguage("en")
                        .setModel("Pixel").setDeviceType(2).setUserAgent("ua").setMake("Google"))
                .setOrder(Order.newBuilder().setOrderId("o-7").setSale(499.5).setCurrency("INR")
                        .setOrderStatus("paid").setEmail("a@b.c").setFirstName("Ann").setLastName("Roy")
                        .setPhone("9876543210").setCountry("IN").setBasketSize(2)
                        .addCustomVariables(KeyValueInt32String.newBuilder().setKey(1).setValue("gold"))
                        .addSystemVariables(KeyValueInt32String.newBuilder().setKey(2).setValue("sys"))
                        .addNumericSystemVariables(KeyValueInt32Double.newBuilder().setKey(3).setValue(2.5)))
                .addProducts(ProductContract.Product.newBuilder().setId("p1").setCategoryId("6")
                        .setCategoryName("Puja").setProductName("Lamp").setProductCount(1).setWeight(3)
                        .setStep(1).setSale(199.0))
                .addProducts(ProductContract.Product.newBuilder().setId("p2").setProductName("Gem").setProductCount(1))
                .setFacebookData(FacebookData.newBuilder().setEvent("fb").addExtinfo("a2").addExtinfo("x")
                        .setAttribution("attr").addUrlSchemes("mirovio")
                        .addCustomEventsFile(CustomEventsFile.newBuilder().setEventName("buy").setLogTime(1700000000000L)
                                .setUi("home")
                                .addCustomParameters(KeyValueStringString.newBuilder().setKey("k").setValue("v"))))
                .build();
    }

    @Test
    public void roundTripKeepsEveryPart() throws Exception {
        MobileTrackingData original = sample();
        // Serializes to bytes and parses them back into a separate object, so the equality check
        // below compares two distinct instances field by field.
        MobileTrackingData parsed = MobileTrackingData.parseFrom(original.toByteArray());
        assertEquals(original, parsed);
        assertEquals(2, parsed.getProductsCount());
        // A tolerance of 0.0 demands an exact match, which holds because 2.5 is exactly
        // representable as a double.
        assertEquals(2.5, parsed.getOrder().getNumericSystemVariables(0).getValue(), 0.0);
        assertEquals("v", parsed.getFacebookData().getCustomEventsFile(0).getCustomParameters(0).getValue());
        // 1700000000000 exceeds the int maximum of 2147483647, so this checks that the full 64-bit
        // value survives the round trip.
        assertEquals(1700000000000L, parsed.getFacebookData().getCustomEventsFile(0).getLogTime());
    }

    @Test
    public void truncatedBytesAreRefused() {
        byte[] bytes = sample().toByteArray();
        try {
            // Drops the last five bytes; the test relies on the cut landing inside an encoded
            // field, so the parser throws instead of returning a shorter message.
            MobileTrackingData.parseFrom(Arrays.copyOf(bytes, bytes.length - 5));
            // Reached only if the parse succeeded, and then fails the test with this message.
            assertTrue("truncated message parsed", false);
        } catch (InvalidProtocolBufferException expected) {
            // the parser notices the cut message
        }
    }
}
