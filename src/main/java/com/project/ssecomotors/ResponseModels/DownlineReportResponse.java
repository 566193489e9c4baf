/*
 * Holds the downline report rows that the Team tab draws, one row per team member with ids, name,
 * dates and sponsor.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the downline report.
 */
public class DownlineReportResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * Team draws every field except topdate. Gson maps each field to the JSON key of the same
         * name.
         */
        private String name, userid, doj, topdate, sponsorname, sponsorid;

        public String getName() { return name; }
        public String getUserid() { return userid; }
        public String getDoj() { return doj; }
        public String getTopdate() { return topdate; }
        public String getSponsorname() { return sponsorname; }
        public String getSponsorid() { return sponsorid; }
    }
}
