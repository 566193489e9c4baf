/*
 * Covers the Login screen: a good login saves the member's profile values and opens MainActivity,
 * a bad one or empty fields stay put, the forgotten password dialog checks the id with the API,
 * and logout from the Account tab asks first and clears the stored values only on confirm. The
 * stored helper reads those values as the app does, through MySharedpreferences with the
 * application context, so an absent key reads as "".
 */
package com.project.ssecomotors.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.project.ssecomotors.R;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, reset a forgotten password, log out.
 */
public class LoginTest extends AppTest {

    static String stored(String key) {
        Context app = RuntimeEnvironment.getApplication();
        return MySharedpreferences.getInstance().get(app, key);
    }

    @Test
    public void knownMemberLandsOnMainWithProfileSaved() {
        login();
        // The seeded member's profile id is 1; the user id stored is the one typed.
        assertEquals("1", stored(ConstantValues.ProfileId));
        assertEquals(USER, stored(ConstantValues.UserId));
        assertFalse(stored(ConstantValues.Name).isEmpty());
        assertFalse(stored(ConstantValues.Email).isEmpty());
        assertFalse(stored(ConstantValues.Mobile).isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.etUserId, USER);
        type(login, R.id.etPassword, "wrong");
        click(login, R.id.tvLogin);
        assertEquals("Invalid User Id or Password", awaitToast());
        // getNextStartedActivity is null when Login started nothing, so a rejected login neither
        // navigates nor saves a profile id.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", stored(ConstantValues.ProfileId));
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndSendNothing() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.tvLogin);
        // Validation toasts come straight from the click with no call to the API, so the latest
        // toast is read without waiting; User Id is checked before Password.
        assertEquals("Please Enter User Id", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etUserId, USER);
        click(login, R.id.tvLogin);
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordDialog() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.tvForgetPassword);
        // The dialog's views are reached through Login's own fields rather than by id.
        login.tvSend.performClick();
        assertEquals("Please Enter User Id", ShadowToast.getTextOfLatestToast());

        // Clearing the toast record makes awaitToast wait for the reply to this send instead of
        // returning the earlier toast.
        ShadowToast.reset();
        login.etUserIdDialog.setText("SSE99999");
        login.tvSend.performClick();
        assertEquals("Invalid User Id", awaitToast());
        // An unknown id keeps the dialog open for another try; a known one closes it.
        assertTrue(login.dialogForgetPwd.isShowing());

        ShadowToast.reset();
        login.etUserIdDialog.setText(USER);
        login.tvSend.performClick();
        assertTrue(awaitToast().startsWith("Password sent"));
        assertFalse(login.dialogForgetPwd.isShowing());
    }

    @Test
    public void logoutClearsStoredValuesAndShowsLogin() {
        MainActivity main = login();
        click(main, R.id.account);
        click(main, R.id.llLogout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The click's effects are queued on the main looper, so idle runs them before anything is
        // checked.
        idle();
        assertFalse(confirm.isShowing());
        // Cancelling keeps the stored profile and starts nothing.
        assertEquals("1", stored(ConstantValues.ProfileId));
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.llLogout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming empties the stored values, starts Login and finishes MainActivity.
        assertEquals("", stored(ConstantValues.ProfileId));
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
