/*
 * Holds the fund request report rows that Gson parses from a reply.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the fund request report.
 */
public class FundReportResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * The amount arrives as text like the other fields. Each field keeps the reply's key
         * spelling exactly, because Gson maps keys to fields by name.
         */
        private String m_top_reqdate, tr09_req_amount, tr09_req_recipt, tr09_req_trid,
                m_top_status_desc;

        public String getM_top_reqdate() { return m_top_reqdate; }
        public String getTr09_req_amount() { return tr09_req_amount; }
        public String getTr09_req_recipt() { return tr09_req_recipt; }
        public String getTr09_req_trid() { return tr09_req_trid; }
        public String getM_top_status_desc() { return m_top_status_desc; }
    }
}
