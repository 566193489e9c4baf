/*
 * Checks the profile screens reached from the account menu: the profile view, profile editing,
 * password change and bank details. Each test reads what a screen loads, changes fields, taps the
 * update button and checks the toast. It then reopens the main screen, the login screen or the
 * profile view to see that the change took effect. requires and picked are shared helpers for the
 * field-by-field checks and for reading spinner selections.
 */
package com.project.ssecomotors.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.project.ssecomotors.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * View the profile, edit it, change the password, update the bank details.
 */
public class ProfileTest extends AppTest {

    /**
     * Spinner.getSelectedItem gives null when nothing is selected, so the string comparisons that
     * use it are written as "expected".equals(...) to avoid calling a method on null.
     */
    static Object picked(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItem();
    }

    /** Empties each field in turn, taps the button and expects its message; then puts it back. */
    static void requires(Activity a, int button, int[] ids, String... messages) {
        // ids and messages pair by index, so messages must be at least as long as ids or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) {
            // Only one field is empty at each tap, because the previous one was restored, so each
            // toast can only come from the field under test.
            String kept = text(a, ids[i]);
            type(a, ids[i], "");
            click(a, button);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(a, ids[i], kept);
        }
    }

    @Test
    public void viewProfileShowsSponsorPositionDatesAndBank() {
        Profile p = fromAccount(R.id.llViewProfile, Profile.class);
        // The profile fills in after its data arrives; an empty bank name means it has not arrived
        // yet.
        await(() -> !text(p, R.id.tvBankName).isEmpty());
        assertEquals("1990-05-14", text(p, R.id.tvDOB));
        assertEquals("2024-01-05", text(p, R.id.tvJoiningDate));
        assertEquals("HDFC Bank", text(p, R.id.tvBankName));
        assertEquals("Pune Camp", text(p, R.id.tvBranchName));
        assertEquals("50100012345678", text(p, R.id.tvAccountNo));
        assertEquals("HDFC0000123", text(p, R.id.tvIFSC));
        assertEquals("ABCPK1234D", text(p, R.id.tvPancard));

        // The seeded member is the root; SSE10020 has a sponsor apart from its upliner.
        Profile q = fromAccount(login("SSE10020", PASSWORD), R.id.llViewProfile, Profile.class);
        await(() -> !text(q, R.id.tvSponsorId).isEmpty());
        assertEquals("SSE10002", text(q, R.id.tvSponsorId));
        assertEquals("Amit Shah", text(q, R.id.tvSponsorName));
        assertEquals("Left", text(q, R.id.tvPosition));
        assertEquals("SSE10016", text(q, R.id.tvUplinerId));
        assertEquals("2024-04-27", text(q, R.id.tvJoiningDate));
    }

    @Test
    public void editProfileLoadsAndUpdatesWhatTheDashboardShows() {
        MainActivity main = login();
        EditProfile e = fromAccount(main, R.id.llEditProfile, EditProfile.class);
        // The city is set after the state's city list loads, so waiting for "Pune" means both
        // spinners hold the stored values.
        await(() -> "Pune".equals(picked(e, R.id.spinnerCity)));
        idle();
        assertEquals("Maharashtra", picked(e, R.id.spinnerState));
        assertEquals("Suresh Kumar", text(e, R.id.etFather));
        assertEquals("1990-05-14", text(e, R.id.tvDOB));
        assertTrue(e.rbMale.isChecked());

        type(e, R.id.etEmail, "ravi.k@example.org");
        type(e, R.id.etAddress, "7 Brigade Road");
        type(e, R.id.etPincode, "560001");
        // Changing the state reloads the city list; the wait makes sure the three new entries are
        // in place before position 2, "Mysuru", is picked.
        pick(e, R.id.spinnerState, 2);
        await(() -> e.spinnerCity.getCount() == 3 && "Mysuru".equals(e.spinnerCity.getItemAtPosition(2)));
        pick(e, R.id.spinnerCity, 2);
        click(e, R.id.tvUpdate);
        assertEquals("Profile updated successfully", awaitToast());
        // A successful update closes the edit screen.
        assertTrue(e.isFinishing());

        // Going back to the home tab reloads the dashboard, which must now show the edited email,
        // address and pincode.
        click(main, R.id.home);
        await(() -> text(main, R.id.tvEmail).equals("ravi.k@example.org"));
        // The dashboard joins address, city and state with ", ".
        assertEquals("7 Brigade Road, Mysuru, Karnataka", text(main, R.id.tvwlAddress));
        assertEquals("560001", text(main, R.id.tvwlPincode));
    }

    @Test
    public void editProfileRequiresEachField() {
        EditProfile e = fromAccount(R.id.llEditProfile, EditProfile.class);
        await(() -> "Pune".equals(picked(e, R.id.spinnerCity)));
        idle();
        // The five text fields are checked in this order, each while the others hold their loaded
        // values.
        requires(e, R.id.tvUpdate, new int[] {R.id.etFather, R.id.etEmail, R.id.tvDOB, R.id.etAddress, R.id.etPincode},
                "Please Enter Father/Husband Name", "Please Enter Email", "Please Select DOB", "Please Enter Address",
                "Please Enter Pincode");
        // With no radio button checked, the gender check fires.
        e.rgGender.clearCheck();
        click(e, R.id.tvUpdate);
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());
        // Gender is set again so that the next tap reaches the city check.
        e.rbFemale.setChecked(true);
        pick(e, R.id.spinnerCity, 0);
        click(e, R.id.tvUpdate);
        assertEquals("Please Select City", ShadowToast.getTextOfLatestToast());
        // With both the state and the city at their placeholders, the state message is the one
        // shown, so state is checked before city.
        pick(e, R.id.spinnerState, 0);
        click(e, R.id.tvUpdate);
        assertEquals("Please Select State", ShadowToast.getTextOfLatestToast());
        // None of the rejected updates closed the screen.
        assertFalse(e.isFinishing());
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        ChangePassword c = fromAccount(R.id.llPassword, ChangePassword.class);
        assertEquals("Update Password", text(c, R.id.tvTitle));
        type(c, R.id.etOldPassword, PASSWORD);
        type(c, R.id.etNewPassword, "newpass9");
        type(c, R.id.etConfirmPassword, "newpass9");
        click(c, R.id.tvUpdate);
        assertEquals("Password changed successfully", awaitToast());
        assertTrue(c.isFinishing());

        // Clears the recorded toasts so that the next toast checked comes from the login attempt
        // and not from the password change.
        ShadowToast.reset();
        Login old = Robolectric.buildActivity(Login.class).setup().get();
        type(old, R.id.etUserId, USER);
        type(old, R.id.etPassword, PASSWORD);
        click(old, R.id.tvLogin);
        // The old password no longer logs in.
        assertEquals("Invalid User Id or Password", awaitToast());
        // The new password is then used to log in.
        login(USER, "newpass9");
    }

    @Test
    public void changePasswordChecksOldNewAndConfirm() {
        ChangePassword c = fromAccount(R.id.llPassword, ChangePassword.class);
        // The new and confirm fields stay disabled until an old password is typed.
        assertFalse(c.etNewPassword.isEnabled() || c.etConfirmPassword.isEnabled());
        type(c, R.id.etOldPassword, "pass123");
        assertTrue(c.etNewPassword.isEnabled() && c.etConfirmPassword.isEnabled());

        // The new and confirm checks set errors on the fields rather than toasts, and they come in
        // order: new, then confirm present, then matching.
        click(c, R.id.tvUpdate);
        assertEquals("Enter new password", c.etNewPassword.getError().toString());
        type(c, R.id.etNewPassword, "newpass9");
        click(c, R.id.tvUpdate);
        assertEquals("Enter confirm password", c.etConfirmPassword.getError().toString());
        type(c, R.id.etConfirmPassword, "newpass8");
        click(c, R.id.tvUpdate);
        assertEquals("Confirm Password not matched", c.etConfirmPassword.getError().toString());
        type(c, R.id.etConfirmPassword, "newpass9");
        click(c, R.id.tvUpdate);
        // "pass123" passes the local checks, but the old-password mismatch is only reported as a
        // toast once the change is sent.
        assertEquals("Old password does not match", awaitToast());
        assertFalse(c.isFinishing());
    }

    @Test
    public void updateBankSavesWhatViewProfileShows() {
        MainActivity main = login();
        EditBank b = fromAccount(main, R.id.llUpdateBank, EditBank.class);
        // The bank spinner is set from the loaded details, so "HDFC Bank" being selected means the
        // form is filled.
        await(() -> "HDFC Bank".equals(picked(b, R.id.spinnerBank)));
        idle();
        assertEquals("123412341234", text(b, R.id.etAadhar));
        assertEquals("Ravi Kumar", text(b, R.id.etAccHolderName));
        assertEquals("50100012345678", text(b, R.id.etAccountNo));

        // Spinner position 3 is the bank that the profile view later shows as "ICICI Bank".
        pick(b, R.id.spinnerBank, 3);
        type(b, R.id.etBranch, "Baner");
        type(b, R.id.etIFSC, "ICIC0000999");
        type(b, R.id.etAccountNo, "000999111");
        click(b, R.id.tvUpdate);
        assertEquals("Bank details updated successfully", awaitToast());
        assertTrue(b.isFinishing());

        Profile p = fromAccount(main, R.id.llViewProfile, Profile.class);
        await(() -> !text(p, R.id.tvBankName).isEmpty());
        assertEquals("ICICI Bank", text(p, R.id.tvBankName));
        assertEquals("Baner", text(p, R.id.tvBranchName));
        assertEquals("ICIC0000999", text(p, R.id.tvIFSC));
        assertEquals("000999111", text(p, R.id.tvAccountNo));
        // The PAN was not edited, so it keeps its loaded value.
        assertEquals("ABCPK1234D", text(p, R.id.tvPancard));
    }

    @Test
    public void updateBankLostProfileHidesTheLoader() {
        MainActivity main = login();
        // The bank screen is opened through beforeReply with true; after that the latest dialog,
        // the loader, must not be left showing.
        beforeReply(true, () -> fromAccount(main, R.id.llUpdateBank, EditBank.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateBankRequiresEachField() {
        EditBank b = fromAccount(R.id.llUpdateBank, EditBank.class);
        await(() -> "HDFC Bank".equals(picked(b, R.id.spinnerBank)));
        idle();
        requires(b, R.id.tvUpdate, new int[] {R.id.etAadhar, R.id.etPAN, R.id.etBranch, R.id.etAccHolderName, R.id.etIFSC,
                R.id.etAccountNo}, "Please Enter Aadhar", "Please Enter PAN", "Please Enter Branch",
                "Please Enter Account Holder Name", "Please Enter IFSC", "Please Enter Account Number");
        // The bank placeholder is checked only after the text fields, and its message is the last
        // one asserted.
        pick(b, R.id.spinnerBank, 0);
        click(b, R.id.tvUpdate);
        assertEquals("Please Select Bank", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isFinishing());
    }
}
