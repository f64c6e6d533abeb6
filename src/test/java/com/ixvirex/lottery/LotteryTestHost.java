/*
 * A JUnit rule that, before each test, saves LotteryComponent's host factory and installs one that
 * returns itself. After the test it puts the saved factory back. While installed, the lottery
 * code's reports and scheme openings land in the events list. Its static helpers reach the server
 * rule's lottery data and poll the main looper until answers from other threads arrive.
 */
package com.ixvirex.lottery;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function1;

import org.junit.rules.ExternalResource;

import standin.LotteryRoutes;
import standin.StandInServerRule;
import unnamed.LotteryComponent;
import unnamed.LotteryHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host a test hands the lottery in place of the main app's (a rule: it puts the app's back
 * after the test); it records the reported events and the opened schemes.
 */
public class LotteryTestHost extends ExternalResource implements LotteryHost {
    /**
     * Event names and opened scheme URLs share this one list in call order; tests check it with
     * contains or count entries in it.
     */
    public final List<String> events = new ArrayList<>();
    private Function1<Context, LotteryHost> appHost;

    @Override
    protected void before() {
        // Saved here so after() can restore the app's factory; this only works if before() ran
        // first.
        appHost = LotteryComponent.getHostFactory();
        LotteryComponent.setHostFactory(context -> this);
    }

    @Override
    protected void after() {
        LotteryComponent.setHostFactory(appHost);
    }

    /** The data of the lottery's stand-in server. */
    public static LotteryRoutes lottery(StandInServerRule server) {
        return server.route(LotteryRoutes.Endpoint.class).lottery;
    }

    /** Runs the main looper until the condition holds (the lottery's requests answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of idling plus 20 ms sleeps, about five seconds in all. The loop ends
        // early once the condition holds. It never fails on a timeout, so the caller's assertions
        // are what report one.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever was posted by the answer that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void openFeedback() {
    }

    @Override
    public String getChannel() {
        return "test";
    }

    @Override
    public String getAppKey() {
        return "test";
    }

    @Override
    public String vaid() {
        // Fixed id that the tests key the server's data by, such as the draws map and the known
        // users.
        return "device-1";
    }

    @Override
    public void reportLotteryEvent(String eventType, String eventName, String reason) {
        events.add(eventName);
    }

    @Override
    public void openScheme(String schemeUrl, Context context) {
        events.add(schemeUrl);
    }
}
