/*
 * Drives LotteryActivity end to end under Robolectric, against the server rule's lottery data,
 * with LotteryTestHost as the host. Every test starts from openTheLottery, which opens the
 * activity with the enter action and waits until the balance shows. Helpers click views and idle
 * the main looper, read text, find the navigation controller and wait for RecyclerView rows to be
 * bound. Tests change the server's data first (draws, coupons, records), follow navigation between
 * destinations, then check the screens, the server's state and the host's recorded events.
 */
package com.ixvirex.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvezo.polyunion.view.AdView;
import com.ixvirex.lottery.LotteryTestHost;
import com.ixvirex.lottery.R;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.LotteryRoutes;
import standin.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    @Rule
    public final LotteryTestHost host = new LotteryTestHost();
    private LotteryActivity activity;

    @Before
    public void openTheLottery() throws Exception {
        // The activity is built from its class, but it receives this intent with the enter action
        // and package as its own.
        Intent enter = new Intent("com.ixvirex.lottery.enter").setPackage("com.tallalix.searchbox");
        activity = Robolectric.buildActivity(LotteryActivity.class, enter).setup().get();
        // The balance comes from a server request answered off the main thread, so every test
        // waits for it before acting.
        LotteryTestHost.await(() -> text(R.id.tv_balance).length() > 0);
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // A view that isn't inflated yet reads as empty text, so wait conditions can poll views of
        // destinations not yet shown without throwing.
        return view == null ? "" : view.getText().toString();
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs what the click posted, such as a navigation or a request's
        // callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int recyclerId, int position, int childId) throws InterruptedException {
        RecyclerView list = activity.findViewById(recyclerId);
        // A holder exists only once the adapter has data and layout has placed that position, so
        // the helper waits for it before reading.
        LotteryTestHost.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Passing View.NO_ID returns the whole row, as when a quota row itself is clicked.
        return childId == View.NO_ID ? item : item.findViewById(childId);
    }

    @Test
    public void theDrawPageShowsTheBalanceAndAWatchedAdDrawsAPrize() throws Exception {
        assertEquals("余额：12.50元", text(R.id.tv_balance));

        click(R.id.bt_watch_ad);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_ad).getVisibility());
        // Advancing the looper clock by AdView.SHOW_MILLIS lets the ad's display time run out,
        // after which the draw goes to the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdView.SHOW_MILLIS));
        LotteryTestHost.await(() -> text(R.id.tv_prize).length() > 0);

        assertEquals("恭喜抽中：满20减2元券", text(R.id.tv_prize));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_ad).getVisibility());
    }

    @Test
    public void noDrawLeftLeadsToTheNoTimesPage() throws Exception {
        // Setting device-1, the host's vaid, to DRAWS_PER_DAY leaves no draw for today, so the
        // draw ends on the no-times page.
        LotteryTestHost.lottery(server).draws.put("device-1", LotteryRoutes.DRAWS_PER_DAY);

        click(R.id.bt_watch_ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdView.SHOW_MILLIS));
        LotteryTestHost.await(() -> nav().getCurrentDestination().getId() == R.id.watchAdNoTimesFragment);

        assertEquals(R.id.watchAdNoTimesFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void thePrizeListShowsTheCouponsAndOpensOneWithAToken() throws Exception {
        click(R.id.tv_coupons);
        // The server's default data holds three coupons; waiting on that count makes sure the list
        // has loaded before rows are read.
        LotteryTestHost.await(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);

        TextView name = (TextView) row(R.id.recycler_view, 0, R.id.tv_name);
        assertEquals("满50减5元券", name.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_rule).getVisibility());
        row(R.id.recycler_view, 0, R.id.bt_go_user).performClick();
        LotteryTestHost.await(() -> nav().getCurrentDestination().getId() == R.id.webFragment);

        assertEquals("满50减5元券", text(R.id.title_text));
        // The web fragment is the primary navigation fragment of the nav host's child manager. Its
        // url argument carries coupon id 1 and a token built from device-1 and that id.
        Fragment web = activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("http://lottery.example:8301/redeem/1?token=token-device-1-1", web.getArguments().getString("url"));
    }

    @Test
    public void thePrizeListGrowsByAPageAtItsEnd() throws Exception {
        List<Map<String, Object>> coupons = LotteryTestHost.lottery(server).coupons;
        // Copies of the first coupon with ids 4 to 25 bring the total to 25, more than the first
        // page shows.
        for (int id = 4; id <= 25; id++) {
            Map<String, Object> coupon = new LinkedHashMap<>(coupons.get(0));
            coupon.put("id", id);
            coupons.add(coupon);
        }
        click(R.id.tv_coupons);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting for at least 20 items means the first page is in. Scrolling to the last item
        // makes the list ask for more, which brings the count to 25.
        LotteryTestHost.await(() -> list.getAdapter().getItemCount() >= 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        LotteryTestHost.await(() -> list.getAdapter().getItemCount() == 25);

        assertEquals(25, list.getAdapter().getItemCount());
    }

    private void chooseTheSecondAmountAndWithdraw() throws InterruptedException {
        click(R.id.tv_withdraw);
        // Three amounts are offered; the row at position 1 is the second one.
        LotteryTestHost.await(() -> ((RecyclerView) activity.findViewById(R.id.rc_quota)).getAdapter().getItemCount() == 3);
        row(R.id.rc_quota, 1, View.NO_ID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.go_withdraw);
    }

    @Test
    public void aWithdrawalGoesThroughTheAccountAndItsConfirmationToItsResult() throws Exception {
        chooseTheSecondAmountAndWithdraw();
        // Before the test types its own number, the account page shows the number the server sent.
        assertEquals("13812345678", text(R.id.et_phone));
        ((TextView) activity.findViewById(R.id.et_phone)).setText("13900001111");
        click(R.id.tv_send_code);
        // The server stores a code under the phone number once the send-code request arrives. The
        // test types that exact code so verification passes.
        LotteryTestHost.await(() -> LotteryTestHost.lottery(server).codes.containsKey("13900001111"));
        ((TextView) activity.findViewById(R.id.et_code)).setText(LotteryTestHost.lottery(server).codes.get("13900001111"));
        click(R.id.bt_next);
        LotteryTestHost.await(() -> nav().getCurrentDestination().getId() == R.id.confirmAccountInfoFragment);

        View confirm = null;
        // The confirm fragment's view is looked up among the nav host's child fragments; if
        // several matched, the last one would win.
        for (Fragment f : activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof ConfirmAccountInfoFragment) {
                confirm = f.requireView();
            }
        }
        // The confirm page groups the eleven digits as three, four and four.
        assertEquals("139 0000 1111", ((TextView) confirm.findViewById(R.id.phone_text)).getText().toString());
        confirm.findViewById(R.id.confirm_button).performClick();
        LotteryTestHost.await(() -> nav().getCurrentDestination().getId() == R.id.withdrawDetailFragment);
        LotteryTestHost.await(() -> text(R.id.tv_money).length() > 0);

        assertEquals("5.0", text(R.id.tv_money));
        assertEquals("13900001111", text(R.id.tv_account));
        assertEquals("提现中", text(R.id.tv_withdraw_result));
        // The starting balance of 12.50 less the second amount, 5.0, leaves 7.5 on the server.
        assertEquals(7.5f, LotteryTestHost.lottery(server).balance, 0.001f);
    }

    @Test
    public void aWrongCodeKeepsTheAccountPage() throws Exception {
        chooseTheSecondAmountAndWithdraw();
        click(R.id.tv_send_code);
        // The send-code label turning into a countdown starting at 59 shows the request went out;
        // only then is the wrong code typed.
        LotteryTestHost.await(() -> text(R.id.tv_send_code).startsWith("59"));
        ((TextView) activity.findViewById(R.id.et_code)).setText("000000");
        click(R.id.bt_next);
        // getTextOfLatestToast is null until some toast is shown, so this waits for the error
        // message.
        LotteryTestHost.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.accountInfoFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void theProgressListShowsAWithdrawalAndItsDetail() throws Exception {
        // Puts one withdrawal record with an amount of 5 on the server before the list opens.
        LotteryTestHost.lottery(server).addRecord(5f, 1);
        click(R.id.tv_records);
        TextView status = (TextView) row(R.id.recycler_view, 0, R.id.status);

        assertEquals("提现中", status.getText().toString());
        assertEquals("2026-12-15 10:00:00", ((TextView) row(R.id.recycler_view, 0, R.id.time)).getText().toString());
        row(R.id.recycler_view, 0, R.id.detail).performClick();
        LotteryTestHost.await(() -> text(R.id.tv_account).length() > 0);

        assertEquals(R.id.withdrawDetailFragment, nav().getCurrentDestination().getId());
        assertEquals("13812345678", text(R.id.tv_account));
        // Opening the progress list reports this page event to the host.
        assertTrue(host.events.contains("lotteryWithdrawalProgressPageEvent"));
    }

    @Test
    public void theRulePageLoadsTheRuleUrlFromTheServer() throws Exception {
        click(R.id.tv_rule);
        LotteryTestHost.await(() -> nav().getCurrentDestination().getId() == R.id.webFragment);

        assertEquals("抽奖规则", text(R.id.title_text));
        com.tencent.smtt.sdk.WebView web = activity.findViewById(R.id.web_view);
        // The web_view widget wraps an android.webkit.WebView returned by getView, and that view's
        // shadow remembers the last URL loaded.
        android.webkit.WebView page = (android.webkit.WebView) web.getView();
        assertEquals("http://lottery.example:8301/rule/draw.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLinkThatIsNotHttpGoesToTheHost() throws Exception {
        click(R.id.tv_rule);
        LotteryTestHost.await(() -> nav().getCurrentDestination().getId() == R.id.webFragment);
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.web_view)).getView();

        // The client is called directly with a non-http scheme. True means the page doesn't load
        // it, and the host's openScheme records the URL in events.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://dl/business"));
        assertTrue(host.events.contains("weixin://dl/business"));
    }

    @Test
    public void afterAFailedAdGetItNowWatchesTheAdAgain() throws Exception {
        // Navigating straight to the failed-ad page stands for a failed ad; showing the page
        // reports the failed-ad event.
        nav().navigate(R.id.watchAdFailedFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.events.contains("lotteryFullScreenAdFailedKey"));

        // Get-it-now returns to the lottery page and shows the ad area again at once, with only
        // the idle inside click().
        click(R.id.watch_ad_button);

        assertEquals(R.id.lotteryFragment, nav().getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_ad).getVisibility());
    }

    @Test
    public void comingBackFromThePrizesAfterGetItNowAsksForNoSecondAd() throws Exception {
        nav().navigate(R.id.watchAdFailedFragment);
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.watch_ad_button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdView.SHOW_MILLIS));
        LotteryTestHost.await(() -> text(R.id.tv_prize).length() > 0);

        click(R.id.tv_coupons);
        nav().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.lotteryFragment, nav().getCurrentDestination().getId());
        // A second ad request would add a second entry: after getting a prize and popping back
        // from the coupons, exactly one ad request is counted.
        assertEquals(1, Collections.frequency(host.events, "lotteryFullScreenAdRequestKey"));
    }
}
