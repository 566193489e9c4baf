/*
 * Exercises the member topup screen through its widgets and checks that a topup reaches both topup
 * report screens. open starts the screen from the account menu and waits until the package spinner
 * is filled. The tests type a user id, wait for the name lookup, pick a package and tap the topup
 * button, checking the toast at each step. firstRow then reads the first data row of a report
 * table so it can be compared as one joined string.
 */
package com.project.ssecomotors.Activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.project.ssecomotors.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * A member tops up another member, which the topup reports then show.
 */
public class MemberTopupTest extends AppTest {

    /** Opens the topup screen and waits for its packages. */
    static MemberTopup open(MainActivity main) {
        MemberTopup m = fromAccount(main, R.id.llMemberTopup, MemberTopup.class);
        // Waiting for all four entries lets pick select a position that exists; position 2 is
        // later asserted to be "Gold".
        await(() -> m.spinnerPkg.getCount() == 4);
        idle();
        return m;
    }

    /** The cells of the first data row of a report, joined by "|". */
    static String firstRow(TopupReports r) {
        TableLayout table = r.findViewById(R.id.table_main);
        // Child 0 of the table is its header row, so a count above one means at least one data row
        // has been added.
        await(() -> table.getChildCount() > 1);
        TableRow row = (TableRow) table.getChildAt(1);
        StringBuilder s = new StringBuilder();
        // Cell 0 is skipped, and each remaining cell gets a trailing "|", so a row of five
        // compared cells ends with "|".
        for (int i = 1; i < row.getChildCount(); i++) {
            s.append(((TextView) row.getChildAt(i)).getText()).append('|');
        }
        return s.toString();
    }

    @Test
    public void topupShowsInBothTopupReports() {
        MainActivity main = login();
        MemberTopup m = open(main);
        assertEquals("Gold", m.spinnerPkg.getItemAtPosition(2));
        type(m, R.id.etUserId, "SSE10019");
        await(() -> text(m, R.id.tvUserName).equals("Lata Kulkarni"));
        assertEquals("Valid Sponsor Id", text(m, R.id.tvStatus));
        pick(m, R.id.spinnerPkg, 2);
        click(m, R.id.tvMemberTopup);
        // The toast joins the package name, its amount and the user id, so it confirms which
        // package was picked.
        assertEquals("Topup of Gold (2500) done for SSE10019", awaitToast());
        // A successful topup empties the user id field and hides the status line, ready for the
        // next member.
        assertEquals("", text(m, R.id.etUserId));
        assertEquals(View.GONE, m.tvStatus.getVisibility());

        // The topup was just made, so its date is today's; the trailing "|" matches the separator
        // firstRow adds after the last cell.
        String row = "SSE10019|Lata Kulkarni|Gold|2500|" + LocalDate.now() + "|";
        // The same row must head both reports, so the new topup appears first in each of them.
        assertEquals(row, firstRow(fromAccount(main, R.id.llTopupReport, TopupReports.class)));
        assertEquals(row, firstRow(fromAccount(main, R.id.llTopupByReport, TopupReports.class)));
    }

    @Test
    public void topupNeedsUserIdValidIdAndPackage() {
        MemberTopup m = open(login());
        // Checks run in order: an empty id first, then an id the lookup rejected, then a missing
        // package.
        click(m, R.id.tvMemberTopup);
        assertEquals("Please Enter User Id", ShadowToast.getTextOfLatestToast());

        type(m, R.id.etUserId, "SSE99999");
        await(() -> text(m, R.id.tvStatus).equals("Invalid Sponsor Id"));
        assertEquals("", text(m, R.id.tvUserName));
        click(m, R.id.tvMemberTopup);
        assertEquals("Please Enter Valid User Id", ShadowToast.getTextOfLatestToast());

        type(m, R.id.etUserId, "SSE10019");
        await(() -> text(m, R.id.tvStatus).equals("Valid Sponsor Id"));
        click(m, R.id.tvMemberTopup);
        assertEquals("Please Select Package", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topupWithoutThePackageListAsksForAPackage() {
        MainActivity main = login();
        // The screen is opened through beforeReply with true; with a valid user id, the topup is
        // still refused with the package message.
        MemberTopup m = beforeReply(true, () -> fromAccount(main, R.id.llMemberTopup, MemberTopup.class));
        type(m, R.id.etUserId, "SSE10019");
        await(() -> text(m, R.id.tvStatus).equals("Valid Sponsor Id"));
        click(m, R.id.tvMemberTopup);
        assertEquals("Please Select Package", ShadowToast.getTextOfLatestToast());
    }
}
