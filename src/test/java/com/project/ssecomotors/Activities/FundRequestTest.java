/*
 * Drives the FundRequest screen: its paged table of requests, the add form with its validation
 * order, and a receipt picked through the image chooser. Before each test two content providers
 * are registered under the authorities receipts and documents, so the URI handed back as the
 * chooser's result resolves to a readable PNG, once with a file path and once with only a display
 * name. Opening the screen and checking a page go through open and page, shared with ReportsTest.
 */
package com.project.ssecomotors.Activities;

import static com.project.ssecomotors.Activities.ReportsTest.open;
import static com.project.ssecomotors.Activities.ReportsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.project.ssecomotors.R;
import com.project.ssecomotors.RestAPI.BaseService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.List;

/**
 * The fund request table and adding a request with a picked receipt image.
 */
public class FundRequestTest extends AppTest {

    /** The gallery: one picture, content://receipts/1, stored at /sdcard/DCIM/receipt_1.png. */
    public static class Receipts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the URI or projection, one row with only the DATA column; the add test
            // expects tvImage to show this path's file name, receipt_1.png.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{"/sdcard/DCIM/receipt_1.png"});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Each call writes a fresh 4x4 PNG to a temp file removed at JVM exit and opens it
                // read-only; the IOException is wrapped because this override declares no checked
                // exception.
                File f = File.createTempFile("receipt", ".png");
                f.deleteOnExit();
                try (FileOutputStream out = new FileOutputStream(f)) {
                    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A document provider: the same picture, with a name but no file path (no DATA column). */
    public static class Documents extends Receipts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only DISPLAY_NAME and no DATA; the test still expects image:42 from the URI on
            // screen, not receipt_2.png.
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{"receipt_2.png"});
            return c;
        }
    }

    @Before
    public void gallery() {
        // These authorities are the hosts of the content URIs that pickReceipt hands back.
        Robolectric.setupContentProvider(Receipts.class, "receipts");
        Robolectric.setupContentProvider(Documents.class, "documents");
    }

    /** Taps Choose and picks the gallery's picture in the image chooser it opens. */
    static void pickReceipt(FundRequest a) {
        pickReceipt(a, "content://receipts/1");
    }

    static void pickReceipt(FundRequest a, String uri) {
        click(a, R.id.tvChoose);
        // Choose must have started an activity for result; the checks below confirm it asked for
        // any image through ACTION_GET_CONTENT.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        // receiveResult delivers RESULT_OK with the picked URI as data to the screen, as the
        // gallery would.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    @Test
    public void addWithAmountReceiptAndTransactionIdAddsARow() {
        FundRequest a = open(R.id.llFundRequest, FundRequest.class);
        page(a, 1, 10);
        // Row 0 is the header, so row 1 is the first request; after an add this seeded row moves
        // to row 2, so the newest request is listed first.
        assertEquals(List.of("1", "2024-05-20", "1000", "recipt_1_16.jpg", "TXN240520", "Pending"), row(a, 1));

        click(a, R.id.rlOpenFundReqLayout);
        type(a, R.id.etAmount, "750");
        pickReceipt(a);
        assertEquals("receipt_1.png", text(a, R.id.tvImage));
        type(a, R.id.etTxnId, "TXN999");
        click(a, R.id.tvAddFund);
        assertEquals("Fund request submitted", awaitToast());
        // The success toast can come before the table is reloaded, so wait for the new transaction
        // id to reach row 1.
        await(() -> row(a, 1).get(4).equals("TXN999"));
        List<String> added = row(a, 1);
        assertEquals(List.of("1", LocalDate.now().toString(), "750"), added.subList(0, 3));
        // Only the receipt name's prefix is fixed; its suffix is not checked.
        assertTrue(added.get(3).startsWith("recipt_1_"));
        assertEquals("Pending", added.get(5));
        assertEquals("2024-05-20", row(a, 2).get(1));
        // After success the receipt name and the transaction id fields are cleared.
        assertEquals("", text(a, R.id.tvImage));
        assertEquals("", text(a, R.id.etTxnId));
    }

    @Test
    public void receiptFromADocumentProviderIsNamedByItsUri() {
        FundRequest a = open(R.id.llFundRequest, FundRequest.class);
        click(a, R.id.rlOpenFundReqLayout);
        type(a, R.id.etAmount, "750");
        pickReceipt(a, "content://documents/document/image%3A42");
        assertEquals("image:42", text(a, R.id.tvImage));
        type(a, R.id.etTxnId, "TXN999");
        click(a, R.id.tvAddFund);
        assertEquals("Fund request submitted", awaitToast());
    }

    @Test
    public void emptyFieldsShowTheirErrorsInOrder() {
        FundRequest a = open(R.id.llFundRequest, FundRequest.class);
        click(a, R.id.rlOpenFundReqLayout);
        click(a, R.id.tvAddFund);
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etAmount, "750");
        click(a, R.id.tvAddFund);
        assertEquals("Please Upload Receipt", ShadowToast.getTextOfLatestToast());
        pickReceipt(a);
        click(a, R.id.tvAddFund);
        assertEquals("Please Enter Transaction Id", ShadowToast.getTextOfLatestToast());
    }

    /** 26 requests: the first page holds 10 rows, then Next steps 15 (11-25, then the last one). */
    @Test
    public void pagesFirstTenThenStepsOfFifteen() throws IOException {
        // Ten more requests, sent to the stand-in as the Add button sends them, make 26 rows.
        for (int i = 0; i < 10; i++) {
            // Each is a form POST, as setDoOutput makes it, to the app's endpoint path;
            // getResponseCode sends it and must return 200 before the next one.
            URL add = new URL(BaseService.BASE_URL + "insert_fund_requset");
            HttpURLConnection c = (HttpURLConnection) add.openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("profile_id=1&txtamount=100&txttrid=T" + i).getBytes());
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        }
        FundRequest a = open(R.id.llFundRequest, FundRequest.class);
        page(a, 1, 10);
        click(a, R.id.cvNext);
        page(a, 11, 25);
        click(a, R.id.cvNext);
        page(a, 26, 26);
        // Newest first, so the one row of the last page is the oldest request, TXN240104 from the
        // seed.
        assertEquals("TXN240104", row(a, 1).get(4));
        // Next past the last row leaves the page at 26 to 26; Prev on the first page likewise
        // stays at 1 to 10.
        click(a, R.id.cvNext);
        page(a, 26, 26);
        click(a, R.id.cvPrev);
        page(a, 11, 25);
        click(a, R.id.cvPrev);
        page(a, 1, 10);
        click(a, R.id.cvPrev);
        page(a, 1, 10);
    }
}
