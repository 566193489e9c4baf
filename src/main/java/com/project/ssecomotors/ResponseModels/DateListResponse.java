/*
 * Holds the closing dates parsed from a reply, one text field per row.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * List of matching closing dates.
 */
public class DateListResponse {

    /**
     * Starts empty, so a reply with no data key gives zero rows.
     */
    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        private String tr_closing_date;

        public String getTr_closing_date() { return tr_closing_date; }
    }
}
