/*
 * Holds the payout release report rows parsed from a reply: user, name, amount, description, date
 * and status.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the payout release report.
 */
public class PayoutReleaseResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * The amount and date stay as text. Gson fills each field from the key of the same name.
         */
        private String name, userid, amount, desc, date, status;

        public String getName() { return name; }
        public String getUserid() { return userid; }
        public String getAmount() { return amount; }
        public String getDesc() { return desc; }
        public String getDate() { return date; }
        public String getStatus() { return status; }
    }
}
