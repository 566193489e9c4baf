/*
 * Logs in as the seeded member and checks MainActivity: the bottom navigation and the Account rows
 * swap a single tab into its container, Home fills its dashboard, news, referral links and welcome
 * letter from the API, and the share and print buttons hand that data on. Support lists and adds
 * queries, Team lists the team, and the notification icon opens PopupNotification, whose list,
 * loader and empty state are checked. Printing needs two Robolectric shadows, installed for that
 * test only, which record the job name and the adapter made from the page.
 */
package com.project.ssecomotors.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.project.ssecomotors.R;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * MainActivity's tabs, the Home dashboard with its share and print actions,
 * the Support and Team tabs, and the popup notifications.
 */
public class MainTest extends AppTest {

    /** Whether the tab shown in MainActivity's container has a view with this id. */
    static boolean shows(MainActivity main, int id) {
        // The search starts at the container, so only the tab now shown counts and views elsewhere
        // in the activity are ignored.
        return ((ViewGroup) main.findViewById(R.id.container)).findViewById(id) != null;
    }

    /** Logs in and waits for Home to show the member's data. */
    static MainActivity home() {
        MainActivity main = login();
        // Home's data arrives from the API after the screen opens, so tvName stays empty until the
        // reply is run.
        await(() -> !text(main, R.id.tvName).isEmpty());
        return main;
    }

    @Test
    public void tabsSwitchFromBottomNavigationAndAccountRows() {
        MainActivity main = login();
        // One child in the container: each tab replaces the one before instead of stacking on it.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.container)).getChildCount());
        assertTrue(shows(main, R.id.tvPrint));
        click(main, R.id.team);
        // Each tab is told apart by a view only it has: table_main for Team, etTitle for Support,
        // llLogout for Account and tvPrint for Home.
        assertTrue(shows(main, R.id.table_main) && !shows(main, R.id.etTitle) && !shows(main, R.id.tvPrint));
        click(main, R.id.support);
        assertTrue(shows(main, R.id.etTitle));
        click(main, R.id.account);
        assertTrue(shows(main, R.id.llLogout) && !shows(main, R.id.etTitle));
        click(main, R.id.home);
        assertTrue(shows(main, R.id.tvPrint) && !shows(main, R.id.llLogout));

        click(main, R.id.account);
        // The Account rows lead to the same tabs as the bar: the tree view row to the team table,
        // Submit Query to Support, still with one child in the container.
        click(main, R.id.llTreeView);
        assertTrue(shows(main, R.id.table_main) && !shows(main, R.id.llLogout) && !shows(main, R.id.etTitle));
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.container)).getChildCount());
        click(main, R.id.account);
        click(main, R.id.llSubmitQuery);
        assertTrue(shows(main, R.id.etTitle) && !shows(main, R.id.llLogout));
    }

    @Test
    public void homeShowsTheMembersData() {
        MainActivity main = home();
        // Three groups, each paired index by index with the ids below: the profile header, the
        // dashboard counts and wallets, and the welcome letter fields, where sponsor id and name
        // are expected empty; the two arrays must keep the same shape.
        String[][] expected = {
                {"Ravi Kumar", "SSE10001", "9820000001", "ravi@example.com", "2024-01-05", "2024-01-06"},
                {"20", "18", "11", "7", "3450", "3150", "6500", "9200", "Active"},
                {"Ravi Kumar", "SSE10001", "2024-01-05", "411001", "12 MG Road, Pune, Maharashtra", "", "", "5000", "3"}};
        int[][] ids = {
                {R.id.tvName, R.id.tvUserId, R.id.tvMobile, R.id.tvEmail, R.id.tvDOJ, R.id.tvActdate},
                {R.id.tvTotalTeam, R.id.tvTotalDirect, R.id.tvTotalLeftActive, R.id.tvTotalRightActive,
                        R.id.tvDirectIncome, R.id.tvMainWallet, R.id.tvTopupWallet, R.id.tvMatchingIncome, R.id.tvScootyAcheiver},
                {R.id.tvwlName, R.id.tvwlId, R.id.tvwldoj, R.id.tvwlPincode, R.id.tvwlAddress, R.id.tvwlSponsorId,
                        R.id.tvwlSponsorName, R.id.tvwlAmount, R.id.tvwlPkgName}};
        for (int g = 0; g < ids.length; g++) {
            for (int i = 0; i < ids[g].length; i++) {
                assertEquals(expected[g][i], text(main, ids[g][i]));
            }
        }
        // Each news item shows as title, " : " and text, the items joined with no separator.
        assertEquals("Welcome : New members joining this month get a free welcome kit."
                + "Bonanza : Scooty bonanza is open for 40 matched pairs."
                + "Payouts : Payouts are released every Monday after closing.", text(main, R.id.tvNews));
        // Each referral link is the portal's join path, the user id, then L or R for the side.
        assertEquals("https://referral-portal.example/welcome/join_member/SSE10001/L", text(main, R.id.tvLeftReferralLink));
        assertEquals("https://referral-portal.example/welcome/join_member/SSE10001/R", text(main, R.id.tvRightReferralLink));
        // The welcome letter is loaded into the WebView as HTML data, and the page holds the
        // member's name.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data.contains("<h2>Welcome Letter</h2>") && page.data.contains("Dear <b>Ravi Kumar</b>"));
    }

    @Test
    public void shareSendsTheLeftOrRightLink() {
        MainActivity main = home();
        String[] sides = {"L", "R"};
        int[] buttons = {R.id.tvShareReferralLeft, R.id.tvShareReferralRight};
        for (int i = 0; i < 2; i++) {
            click(main, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so the second pass sees the
            // right button's chooser, not the left's again.
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the ACTION_SEND intent, whose plain text is the link for that
            // side.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("https://referral-portal.example/welcome/join_member/SSE10001/" + sides[i],
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /**
     * Robolectric has no print service (PrintManager.print returns null without a job) and its
     * WebView makes no print adapter, so these two record what the app hands them.
     */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static, so the values outlive the shadow instance and the test reads them after the
         * click; they carry over between tests, hence the reset before clicking.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            // Null, as PrintManager.print gives under Robolectric, so the app sees no job either
            // way.
            return null;
        }
    }

    @Implements(WebView.class)
    public static class PrintableWebView extends ShadowWebView {
        /**
         * Robolectric injects the WebView this shadow belongs to, so the adapter can be traced
         * back to the page it was made from.
         */
        @RealObject
        WebView real;

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String name) {
            // Replaces the WebView's own method for this test so that a print adapter exists; the
            // name passed is kept for checking.
            return new PageAdapter(real, name);
        }
    }

    /** A print adapter that knows the page and name it was made for. */
    static class PageAdapter extends PrintDocumentAdapter {
        final WebView page;
        final String name;

        PageAdapter(WebView page, String name) {
            this.page = page;
            this.name = name;
        }

        /**
         * The layout and write callbacks do nothing: the test only checks which page and name the
         * adapter holds, and nothing is printed.
         */
        @Override
        public void onLayout(PrintAttributes o, PrintAttributes n, CancellationSignal c, LayoutResultCallback r, Bundle b) {
        }

        @Override
        public void onWrite(PageRange[] p, ParcelFileDescriptor d, CancellationSignal c, WriteResultCallback r) {
        }
    }

    /**
     * The Config installs both shadows for this test alone, so other tests keep Robolectric's own
     * WebView and PrintManager.
     */
    @Test
    @Config(shadows = {RecordingPrintManager.class, PrintableWebView.class})
    public void printMakesAWelcomeLetterJobFromTheWebPage() {
        MainActivity main = home();
        RecordingPrintManager.jobName = null;
        click(main, R.id.tvPrint);
        assertEquals("Welcome Letter", RecordingPrintManager.jobName);
        PageAdapter adapter = (PageAdapter) RecordingPrintManager.adapter;
        // The same WebView that Home loaded is the one handed to the print service.
        assertSame(main.findViewById(R.id.webView), adapter.page);
        assertEquals("Welcome Letter", adapter.name);
        assertTrue(shadowOf(adapter.page).getLastLoadDataWithBaseURL().data.contains("Ravi Kumar"));
    }

    @Test
    public void supportListsQueriesAndAddsANewOne() {
        MainActivity main = login();
        click(main, R.id.support);
        TableLayout table = main.findViewById(R.id.table_main);
        // Three rows: the header plus the two seeded queries; the table fills after the reply, so
        // wait for it.
        await(() -> table.getChildCount() == 3);
        // Header cells are padded with a space on each side.
        assertEquals(List.of(" Sl.No ", " Title ", " Message ", " Date ", " Status "), row(table, 0));
        assertEquals(List.of("1", "Bank update", "Please verify my new bank account.", "2024-05-02", "Open"), row(table, 1));
        assertEquals("Payout delay", row(table, 2).get(1));

        type(main, R.id.etTitle, "Topup missing");
        type(main, R.id.etMessage, "My topup of today is not shown.");
        click(main, R.id.tvSubmit);
        assertEquals("Query submitted", awaitToast());
        await(() -> table.getChildCount() == 4);
        // The new query takes row 1, so queries are newest first; its date is not checked.
        List<String> added = row(table, 1);
        assertEquals(List.of("Topup missing", "My topup of today is not shown.", "Open"),
                List.of(added.get(1), added.get(2), added.get(4)));
        // Both fields are cleared after a submit; concatenating them checks both at once.
        assertEquals("", text(main, R.id.etTitle) + text(main, R.id.etMessage));
    }

    @Test
    public void supportEmptyFieldsShowTheirErrors() {
        MainActivity main = login();
        click(main, R.id.support);
        TableLayout table = main.findViewById(R.id.table_main);
        // Wait for the first list to load so its reply cannot land after the checks below.
        await(() -> table.getChildCount() == 3);
        click(main, R.id.tvSubmit);
        assertEquals("Please Enter Title", ShadowToast.getTextOfLatestToast());
        type(main, R.id.etTitle, "Topup missing");
        click(main, R.id.tvSubmit);
        assertEquals("Please Enter Message", ShadowToast.getTextOfLatestToast());

        // Nothing was sent: opening the tab again lists the same two queries.
        click(main, R.id.support);
        TableLayout again = main.findViewById(R.id.table_main);
        // Waiting for any row rather than for three, then counting, lets an extra row show as a
        // failure instead of a wait.
        await(() -> again.getChildCount() > 0);
        assertEquals(3, again.getChildCount());
    }

    @Test
    public void teamTabListsTheWholeTeam() {
        MainActivity main = login();
        click(main, R.id.team);
        TableLayout table = main.findViewById(R.id.table_main);
        await(() -> table.getChildCount() > 0);
        // 21 rows: the header and the 20 members of the seeded team.
        assertEquals(21, table.getChildCount());
        assertEquals(List.of(" Sl.No ", " User Id ", " Name ", " Sponsor Id ", " Sponsor Name ", " Joining Date "), row(table, 0));
        // Rows run from the latest joining date down, each with the member's sponsor.
        assertEquals(List.of("1", "SSE10021", "Asha Bhat", "SSE10003", "Priya Nair", "2024-05-03"), row(table, 1));
        assertEquals(List.of("20", "SSE10002", "Amit Shah", "SSE10001", "Ravi Kumar", "2024-01-10"), row(table, 20));
    }

    @Test
    public void popupsListOldestFirst() {
        MainActivity main = login();
        click(main, R.id.imgNotification);
        PopupNotification popups = started(main, PopupNotification.class);
        await(() -> popups.rvNotification.getChildCount() > 0);
        String[] titles = {"Welcome", "Fund approved", "Scooty achieved", "Payout released"};
        // The four seeded notifications, oldest first, each a row of the list with its title, date
        // and text.
        assertEquals(titles.length, popups.rvNotification.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) popups.rvNotification.getChildAt(i).findViewById(R.id.tvPopupTitle)).getText());
        }
        assertEquals("2024-01-05 09:00:00", ((TextView) popups.rvNotification.getChildAt(0).findViewById(R.id.tvPopupDate)).getText());
        assertEquals("Welcome aboard! Complete your profile.",
                ((TextView) popups.rvNotification.getChildAt(0).findViewById(R.id.tvPopupDesc)).getText());
        // With items, the list shows and the no-data image stays hidden.
        assertEquals(View.VISIBLE, popups.rvNotification.getVisibility());
        assertEquals(View.GONE, popups.imgNoData.getVisibility());
    }

    @Test
    public void popupsLostReplyHidesTheLoader() {
        MainActivity main = login();
        click(main, R.id.imgNotification);
        // beforeReply holds the API's lock while the screen starts, so its call cannot be
        // answered, then cancels it as on a lost network; the failure must still dismiss the
        // loading dialog, which is the latest dialog.
        beforeReply(true, () -> started(main, PopupNotification.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void popupsWithoutMemberDataShowTheNoDataImage() {
        MainActivity main = login();
        // The stored member is no longer known to the API, so the profile comes back without data.
        MySharedpreferences.getInstance().save(main, ConstantValues.ProfileId, "999");
        click(main, R.id.imgNotification);
        PopupNotification popups = started(main, PopupNotification.class);
        // The reply without data arrives later, so wait for the no-data image; the list stays
        // hidden and holds no rows.
        await(() -> popups.imgNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, popups.rvNotification.getVisibility());
        assertNull(popups.rvNotification.getChildAt(0));
    }
}
