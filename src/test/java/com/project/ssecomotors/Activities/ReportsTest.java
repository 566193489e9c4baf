/*
 * Tests the report screens opened from the Account tab against the seeded data: row counts, row
 * contents, paging and date filtering. rows, row and page read the shared table_main layout, where
 * child 0 is the header. open taps an account row and waits for the header to appear, pick sets a
 * date field through its DatePickerDialog, and search sets both dates and waits for the filtered
 * row count. Pages hold 15 rows, and Next and Prev move between them.
 */
package com.project.ssecomotors.Activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Adapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.project.ssecomotors.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * The report screens opened from the Account tab, their 15-row pages and their
 * date range.
 */
public class ReportsTest extends AppTest {

    /** The number of data rows shown (-1 before the first reply). */
    static int rows(Activity a) {
        // Subtracts the header row, so an empty table gives -1 and a table holding only the header
        // gives 0.
        return ((TableLayout) a.findViewById(R.id.table_main)).getChildCount() - 1;
    }

    /** Checks that the table shows the rows numbered from to to. */
    static void page(Activity a, int from, int to) {
        // For example, page(a, 16, 19) expects 4 rows, with the first numbered "16" and the last
        // "19".
        assertEquals(to - from + 1, rows(a));
        assertEquals("" + from, row(a, 1).get(0));
        assertEquals("" + to, row(a, rows(a)).get(0));
    }

    /** Taps an Account row of the main screen and waits for the report it opens. */
    static <T extends Activity> T open(MainActivity main, int accountRow, Class<T> cls) {
        click(main, accountRow);
        T a = started(main, cls);
        // Zero or more rows means the header is in place, so the first reply has been drawn.
        await(() -> rows(a) >= 0);
        return a;
    }

    /**
     * Logs in and switches to the Account tab before opening the report.
     */
    static <T extends Activity> T open(int accountRow, Class<T> cls) {
        MainActivity main = login();
        click(main, R.id.account);
        return open(main, accountRow, cls);
    }

    /** Picks a date in the DatePickerDialog that the date field opens. */
    static void pick(Activity a, int field, int year, int month, int day) {
        click(a, field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so month 4 of "2024-4-1" is passed as 3.
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the range and searches, waiting for the table to show the number of rows given. */
    static void search(Activity a, String start, String end, int expectedRows) {
        // Dates are "year-month-day" without zero padding, and the date fields must then show
        // exactly the same text.
        String[] s = start.split("-"), e = end.split("-");
        pick(a, R.id.tvStart, Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
        pick(a, R.id.tvEnd, Integer.parseInt(e[0]), Integer.parseInt(e[1]), Integer.parseInt(e[2]));
        assertEquals(start, text(a, R.id.tvStart));
        assertEquals(end, text(a, R.id.tvEnd));
        click(a, R.id.tvSearch);
        await(() -> rows(a) == expectedRows);
    }

    @Test
    public void topupReportAndTopupByReportEachShowTheirOwnRowsFifteenAtATime() {
        MainActivity main = login();
        click(main, R.id.account);
        TopupReports a = open(main, R.id.llTopupReport, TopupReports.class);
        assertEquals("Topup Report", text(a, R.id.tvTitle));
        // There are 19 topup rows: page one holds 1 to 15, Next shows 16 to 19, and Prev returns
        // to page one.
        page(a, 1, 15);
        assertEquals(List.of("1", "SSE10020", "Nitin Jain", "Silver", "1000", "2024-04-29"), row(a, 1));
        click(a, R.id.cvNext);
        page(a, 16, 19);
        assertEquals(List.of("19", "SSE10001", "Ravi Kumar", "Diamond", "5000", "2024-01-06"), row(a, 4));
        click(a, R.id.cvPrev);
        page(a, 1, 15);

        TopupReports by = open(main, R.id.llTopupByReport, TopupReports.class);
        assertEquals("Topup By Report", text(by, R.id.tvTitle));
        page(by, 1, 15);
        assertEquals(List.of("1", "SSE10018", "Suresh Babu", "Silver", "1000", "2024-04-16"), row(by, 1));
        click(by, R.id.cvNext);
        page(by, 16, 18);
        click(by, R.id.cvPrev);
        page(by, 1, 15);
        // April 2024 leaves three rows in the Topup By report, numbered again from 1.
        search(by, "2024-4-1", "2024-4-30", 3);
        assertEquals(List.of("3", "SSE10016", "Kiran Reddy", "Gold", "2500", "2024-04-04"), row(by, 3));
    }

    @Test
    public void directReferralReport() {
        DirectReferral a = open(R.id.llDirectReferral, DirectReferral.class);
        page(a, 1, 15);
        assertEquals(List.of("2", "SSE10018", "Suresh Babu", "9820000018", "2024-04-15", "Left", "2024-04-16", "1000"),
                row(a, 2));
    }

    @Test
    public void downlineTeamReport() {
        Downline a = open(R.id.llDownlineTeam, Downline.class);
        page(a, 1, 15);
        assertEquals(List.of("2", "Nitin Jain/SSE10020", "2024-04-27", "2024-04-29", "Amit Shah/SSE10002"), row(a, 2));
    }

    @Test
    public void matchingIncomeForTheChosenClosingDate() {
        MatchingIncome a = open(R.id.llMatchingIncome, MatchingIncome.class);
        await(() -> a.spinnerDate.getAdapter() != null);
        Adapter dates = a.spinnerDate.getAdapter();
        // 19 entries: the "Select Date" placeholder plus 18 closing dates, the oldest first.
        assertEquals(19, dates.getCount());
        assertEquals("Select Date", dates.getItem(0));
        assertEquals("2024-01-14", dates.getItem(1));
        // Before a date is chosen the table already holds rows, the first with closing date
        // 2024-05-05.
        page(a, 1, 15);
        assertEquals("2024-05-05", row(a, 1).get(2));

        // Position 9 is the closing date 2024-03-10, as asserted next.
        a.spinnerDate.setSelection(9);
        idle();
        assertEquals("2024-03-10", a.spinnerDate.getSelectedItem());
        click(a, R.id.tvSearch);
        // Searching that one closing date leaves a single row.
        await(() -> rows(a) == 1);
        assertEquals(List.of("1", "SSE10001", "2024-03-10", "0", "0", "8", "7", "1", "0", "7", "5", "1000"), row(a, 1));
    }

    @Test
    public void directIncomeReport() {
        DirectIncome a = open(R.id.llDirectIncome, DirectIncome.class);
        page(a, 1, 15);
        assertEquals(List.of("1", "2024-04-29", "SSE10020", "Nitin Jain", "50", "Level 2 income"), row(a, 1));
    }

    @Test
    public void mainWalletLedger() {
        MainWallet a = open(R.id.llMainWallet, MainWallet.class);
        page(a, 1, 15);
        assertEquals(List.of("1", "2024-05-05", "SSE10001", "Ravi Kumar", "Weekly payout", "0", "600"), row(a, 1));
        assertEquals(List.of("4", "2024-04-28", "SSE10001", "Ravi Kumar", "Matching income", "600", "0"), row(a, 4));
    }

    @Test
    public void payoutReleaseReport() {
        PayoutRelease a = open(R.id.llPayoutRelease, PayoutRelease.class);
        page(a, 1, 15);
        assertEquals(List.of("3", "Ravi Kumar/SSE10001", "400", "Weekly payout", "2024-04-21", "Paid"), row(a, 3));
    }

    @Test
    public void bonanzaAchieversPendingInRedOthersInGreen() {
        BonanzaAchiever a = open(R.id.llBonanzaAchiever, BonanzaAchiever.class);
        page(a, 1, 15);
        assertEquals(List.of("7", USER, "Ravi Kumar", "Motorbike", "50", "48", "2024-03-08", "Pending"), row(a, 7));
        assertEquals(List.of("8", USER, "Ravi Kumar", "Goa Trip", "45", "48", "2024-03-01", "Achieved"), row(a, 8));
        TableLayout t = a.findViewById(R.id.table_main);
        // Child 7 is data row 7 because child 0 is the header; cell 7 is its status cell.
        TextView pending = (TextView) ((TableRow) t.getChildAt(7)).getChildAt(7);
        TextView achieved = (TextView) ((TableRow) t.getChildAt(8)).getChildAt(7);
        assertEquals(a.getColor(R.color.red), pending.getCurrentTextColor());
        assertEquals(a.getColor(R.color.green), achieved.getCurrentTextColor());
    }

    /** Next tapped on a report before its first reply does nothing; the reply shows page one. */
    @Test
    public void nextBeforeTheFirstReplyKeepsPageOne() {
        MainActivity main = login();
        click(main, R.id.account);
        Map<Integer, Class<? extends Activity>> screens = Map.of(R.id.llDownlineTeam, Downline.class,
                R.id.llMatchingIncome, MatchingIncome.class, R.id.llMainWallet, MainWallet.class,
                R.id.llPayoutRelease, PayoutRelease.class, R.id.llBonanzaAchiever, BonanzaAchiever.class,
                R.id.llTopupReport, TopupReports.class, R.id.llFundRequest, FundRequest.class);
        // For each report, Next is tapped before the first reply; when the rows arrive, the first
        // one is still numbered 1.
        screens.forEach((accountRow, cls) -> {
            Activity a = beforeReply(false, () -> {
                click(main, accountRow);
                Activity opened = started(main, cls);
                click(opened, R.id.cvNext);
                return opened;
            });
            await(() -> rows(a) > 0);
            assertEquals("1", row(a, 1).get(0));
        });
    }

    /** 50 ledger rows: Next steps 15 rows up to the last 5 and stops there; Prev steps back to 1-15. */
    @Test
    public void pagingWindowsFirstNextLastBack() {
        // Prev on page one stays on rows 1 to 15.
        MainWallet a = open(R.id.llMainWallet, MainWallet.class);
        click(a, R.id.cvPrev);
        page(a, 1, 15);
        click(a, R.id.cvNext);
        page(a, 16, 30);
        click(a, R.id.cvNext);
        page(a, 31, 45);
        click(a, R.id.cvNext);
        page(a, 46, 50);
        assertEquals(List.of("50", "2024-01-12", "SSE10002", "Amit Shah", "Level 1 income", "250", "0"), row(a, 5));
        // Next on the last page, rows 46 to 50, stays there.
        click(a, R.id.cvNext);
        page(a, 46, 50);
        click(a, R.id.cvPrev);
        page(a, 31, 45);
        // Two taps of Prev from 31 to 45 go back through 16 to 30 to page one.
        click(a, R.id.cvPrev);
        click(a, R.id.cvPrev);
        page(a, 1, 15);
    }

    /** A picked range narrows the rows and starts again at page one; a range without rows shows the header only. */
    @Test
    public void dateRangeNarrowsTheRowsOrLeavesAnEmptyReport() {
        DirectReferral a = open(R.id.llDirectReferral, DirectReferral.class);
        // The second page holds 16 to 18, so there are 18 referrals; the search below goes back to
        // page one with only March's five.
        click(a, R.id.cvNext);
        page(a, 16, 18);
        search(a, "2024-3-1", "2024-3-31", 5);
        assertEquals("SSE10015", row(a, 1).get(1));
        assertEquals("SSE10011", row(a, 5).get(1));

        // A range with no data leaves only the header row, whose second cell is " Login Id ".
        search(a, "2030-1-1", "2030-1-31", 0);
        assertEquals(" Login Id ", row(a, 0).get(1));
    }
}
