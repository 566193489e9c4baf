/*
 * Holds the direct referral report rows parsed from a reply: user id, name, mobile, dates,
 * position and amount.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the direct referral report.
 */
public class DirectReferralResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * All seven fields are kept as text as received. doj and topdate are not parsed into dates
         * here, and Gson matches each field by its exact key name.
         */
        private String userid, name, mobile, doj, position, topdate, topamount;

        public String getUserid() { return userid; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getDoj() { return doj; }
        public String getPosition() { return position; }
        public String getTopdate() { return topdate; }
        public String getTopamount() { return topamount; }
    }
}
