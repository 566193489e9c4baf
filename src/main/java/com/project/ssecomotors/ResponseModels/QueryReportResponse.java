/*
 * Holds the member's support queries that the Support tab lists, parsed from a reply.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's support queries.
 */
public class QueryReportResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * Support draws these four in this order, after a serial number counted from 1.
         */
        private String title, message, date, status;

        public String getTitle() { return title; }
        public String getMessage() { return message; }
        public String getDate() { return date; }
        public String getStatus() { return status; }
    }
}
