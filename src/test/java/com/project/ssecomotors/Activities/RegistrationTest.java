/*
 * Covers signing up a new member, reached both from the login screen's Sign Up link and from the
 * account menu. One test fills the form, reads the generated user id and password from the success
 * dialog, logs in with them and finds the new member in the sponsor's direct referrals. The other
 * taps Register after each step of filling the form to check that each required field is checked
 * in a fixed order. It also checks that a rejected sponsor id blocks sending.
 */
package com.project.ssecomotors.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TableLayout;

import com.project.ssecomotors.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sign up a new member, from Login's Sign Up or Account's row.
 */
public class RegistrationTest extends AppTest {

    /** Waits for the states, then for the cities of the placeholder picked first. */
    static void awaitStates(Registration reg) {
        // Both adapters are set once the form has loaded its states and the city placeholder list.
        await(() -> reg.spinnerState.getAdapter() != null && reg.spinnerCity.getAdapter() != null);
        // Four entries: the placeholder plus three states.
        assertEquals(4, reg.spinnerState.getAdapter().getCount());
    }

    /** Picks the state and the city at these spinner positions. */
    static void pickPlace(Registration reg, int state, int city) {
        reg.spinnerState.setSelection(state);
        idle();
        // A count above one means the picked state's real cities have replaced the single
        // placeholder entry.
        await(() -> reg.spinnerCity.getAdapter().getCount() > 1);
        reg.spinnerCity.setSelection(city);
        idle();
    }

    @Test
    public void signUpCreatesAMemberWhoCanLogIn() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.tvSignUp);
        // The Registration screen that tapping Sign Up started from the login screen.
        Registration reg = started(login, Registration.class);
        awaitStates(reg);
        type(reg, R.id.etSponsorId, USER);
        await(() -> text(reg, R.id.tvSponsorName).equals("Ravi Kumar"));
        assertEquals("Valid Sponsor Id", text(reg, R.id.tvStatus));
        click(reg, R.id.rbLeft);
        type(reg, R.id.etName, "Gita Rao");
        type(reg, R.id.etEmail, "gita@example.com");
        type(reg, R.id.etMobile, "9820000099");
        // State 1 and city 2 give Mumbai, as the city list checked next shows.
        pickPlace(reg, 1, 2);
        assertEquals(List.of("Select City", "Pune", "Mumbai", "Nagpur"), List.of(reg.spinnerCity.getAdapter().getItem(0),
                reg.spinnerCity.getAdapter().getItem(1), reg.spinnerCity.getAdapter().getItem(2), reg.spinnerCity.getAdapter().getItem(3)));
        click(reg, R.id.tvRegister);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        String shown = shadowOf(info).getMessage().toString();
        // Takes the user id (SSE followed by digits) and the numeric password out of the dialog
        // text, for the login below.
        Matcher m = Pattern.compile("User Id: (SSE\\d+)\\s*Password: (\\d+)").matcher(shown);
        assertTrue(shown, shown.startsWith("Registration successful") && m.find());
        // Confirming the dialog closes the registration screen.
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(reg.isFinishing());

        MainActivity main = login(m.group(1), m.group(2));
        await(() -> !text(main, R.id.tvName).isEmpty());
        assertEquals("Gita Rao", text(main, R.id.tvName));
        // No street address is entered at sign up, so the address starts with ", " before Mumbai
        // and Maharashtra.
        assertEquals("gita@example.com 9820000099 , Mumbai, Maharashtra SSE10001",
                text(main, R.id.tvEmail) + " " + text(main, R.id.tvMobile) + " " + text(main, R.id.tvwlAddress)
                        + " " + text(main, R.id.tvwlSponsorId));

        DirectReferral referrals = fromAccount(R.id.llDirectReferral, DirectReferral.class);
        TableLayout table = referrals.findViewById(R.id.table_main);
        await(() -> table.getChildCount() > 1);
        // The new member is the first referral, joined today on the Left side picked above; only
        // the first six cells are compared.
        assertEquals(List.of("1", m.group(1), "Gita Rao", "9820000099", LocalDate.now().toString(), "Left"),
                row(table, 1).subList(0, 6));
    }

    @Test
    public void checksRunInOrderAndAnInvalidSponsorBlocksRegister() {
        Registration reg = fromAccount(R.id.llSignup, Registration.class);
        awaitStates(reg);
        String[] messages = {"Please Enter Sponsor Id", "Please Enter Valid Sponsor Id", "Please Select Position",
                "Please Enter Name", "Please Enter Email", "Please Enter Mobile", "Please Select State", "Please Select City"};
        // fills[i] satisfies the check behind messages[i], so each tap of Register reaches the
        // next check.
        Runnable[] fills = {
                () -> {
                    type(reg, R.id.etSponsorId, "SSE99999");
                    await(() -> reg.tvStatus.getVisibility() == View.VISIBLE);
                    assertEquals("Invalid Sponsor Id", text(reg, R.id.tvStatus));
                    assertEquals("", text(reg, R.id.tvSponsorName));
                },
                () -> {
                    type(reg, R.id.etSponsorId, USER);
                    await(() -> text(reg, R.id.tvStatus).equals("Valid Sponsor Id"));
                },
                () -> click(reg, R.id.rbRight),
                () -> type(reg, R.id.etName, "Gita Rao"),
                () -> type(reg, R.id.etEmail, "gita@example.com"),
                () -> type(reg, R.id.etMobile, "9820000099"),
                () -> pickPlace(reg, 2, 0)};
        // There are eight messages but seven fills: the last fill picks a state and leaves the
        // city at position 0, so the final tap stops at the city check.
        for (int i = 0; i < messages.length; i++) {
            click(reg, R.id.tvRegister);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < fills.length) {
                fills[i].run();
            }
        }
        // Nothing was sent: Registration never showed its loader.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Each shown dialog's base context is compared with the registration screen, so a
            // loader shown by it would fail the test.
            assertNotSame(reg, ((ContextWrapper) d.getContext()).getBaseContext());
        }

        // Emptying the sponsor id clears its status and name; a sponsor id found invalid again
        // blocks Register once more.
        type(reg, R.id.etSponsorId, "");
        // With the sponsor id empty, the status line is hidden and the name is blank.
        assertEquals(View.GONE, reg.tvStatus.getVisibility());
        assertEquals("", text(reg, R.id.tvSponsorName));
        type(reg, R.id.etSponsorId, "SSE99999");
        await(() -> text(reg, R.id.tvStatus).equals("Invalid Sponsor Id"));
        // City position 1 is a real city, so only the invalid sponsor id is left to block
        // Register.
        reg.spinnerCity.setSelection(1);
        idle();
        click(reg, R.id.tvRegister);
        assertEquals("Please Enter Valid Sponsor Id", ShadowToast.getTextOfLatestToast());
        // The rejected Register did not close the screen.
        assertFalse(reg.isFinishing());
    }
}
