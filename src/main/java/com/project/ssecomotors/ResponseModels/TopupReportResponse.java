/*
 * Holds the top-up report rows parsed from a reply: member, package and fee, and date.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the top-up reports.
 */
public class TopupReportResponse {

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() { return data; }

    /** One row. */
    public static class Data {
        /**
         * m_pack_fee arrives as text. Each row names its package by m_pack_name, not by an id.
         */
        private String or_m_user_id, or_m_name, m_pack_name, m_pack_fee, tr_date;

        public String getOr_m_user_id() { return or_m_user_id; }
        public String getOr_m_name() { return or_m_name; }
        public String getM_pack_name() { return m_pack_name; }
        public String getM_pack_fee() { return m_pack_fee; }
        public String getTr_date() { return tr_date; }
    }
}
