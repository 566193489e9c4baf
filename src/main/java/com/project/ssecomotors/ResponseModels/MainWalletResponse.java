/*
 * Holds the main wallet report rows parsed from a reply, each with a date, user, description and
 * amounts.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the main wallet report.
 */
public class MainWalletResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * Credit and debit are separate text fields on each row. Nothing here nets them against
         * each other or keeps a running balance.
         */
        private String date, userid, name, desc, credit, debit;

        public String getDate() { return date; }
        public String getUserid() { return userid; }
        public String getName() { return name; }
        public String getDesc() { return desc; }
        public String getCredit() { return credit; }
        public String getDebit() { return debit; }
    }
}
