/*
 * Gives the order tests a fresh stub server for each test, waits that fail with a message, and
 * lookups into the server's JSON state by field value.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import unnamed.Waits;

import static org.junit.Assert.assertTrue;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The order tests' server and waits. */
abstract class OrderTestBase {

    StubServer server;

    /**
     * A new server for each test keeps state changed by one test from reaching the next; JUnit
     * pairs this with stopServer.
     */
    @Before
    public void startServer() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for up to about five seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Waits.waitFor(condition);
        // The wait can return with the condition still false, so this check turns a timeout into a
        // failed test.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the first element of the named array whose field, read as a string, equals value, or
     * null if there is none. The object returned is the one held in the state, so changing it
     * changes what the server holds.
     */
    JsonObject record(String list, String key, String value) {
        for (JsonElement e : server.state.getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject order(String orderId) {
        return record("orders", "OrderId", orderId);
    }
}
